/*
 * Shows a full-screen app-open ad when the app process comes to the foreground. The constructor
 * registers the manager for activity callbacks, which keep currentActivity up to date, and for
 * process lifecycle events, which call onStart on ON_START. onStart shows the cached ad if one is
 * fresh and none is showing; otherwise it calls loadAd, whose callback stores the loaded ad and
 * its load time for a later start.
 */
package com.velbenia.hindiwordsearch.classes;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.effects.AppOpenListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.velbenia.hindiwordsearch.MyApplication;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Holds the last successfully loaded ad; it is not cleared here after being shown.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    /**
     * Set when any activity starts or resumes, and passed to show() as the activity that displays
     * the ad.
     */
    public Activity currentActivity;
    /**
     * Static, so it is shared across instances; onStart only reads it, and this class never
     * changes it.
     */
    public static boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds of the last successful load; 0 until an ad arrives.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        // The process lifecycle sends ON_START when the app's first activity starts after the app
        // was in the background, not on every switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Do not load an ad while an unexpired one is available.
        if (isAdAvailable()) {
            return;
        }

        // A fresh callback is made for each load. A failed load is ignored, so appOpenAd keeps its
        // earlier value and the next onStart tries again.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();

                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };

        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // Requests a portrait ad; the result arrives asynchronously in loadCallback.
        AppOpenAd.load(application, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request
                , AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        // A loaded ad is only used within four hours of loading.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            // Full-screen content events for this showing go to a listener that is given this
            // manager.
            AppOpenListener listener = new AppOpenListener(AppOpenManager.this);
            appOpenAd.setFullScreenContentCallback(listener);
            appOpenAd.show(currentActivity);
        }
        else
        {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not the current activity.
        currentActivity = null;
    }
}
