/*
 * Runs once per process at application start: it initializes Mobile Ads with a listener that
 * ignores the result, creates the app-open ad manager, then makes a series of calls on g3 and
 * assigns two of its static fields.
 */
package com.velbenia.hindiwordsearch;

import android.app.Application;

import app.ui.ContextProvider;
import app.ui.SharedCallback;

import c.d.g3;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.velbenia.hindiwordsearch.classes.AppOpenManager;

public class MyApplication extends Application {
    public MyApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The completion listener is empty, so nothing waits on or checks the initialization
        // status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // No reference is kept; the instance stays reachable because its constructor registers it
        // for activity callbacks and process lifecycle events.
        new AppOpenManager(this);
        g3.A(this);
        g3.Q("YOUR_APP_ID");
        g3.V(true);
        g3.n_2 = SharedCallback.INSTANCE;
        g3.o_2 = new ContextProvider(this);
        // Run the handler right away if the SDK has already finished starting
        if (g3.p) {
            g3.i();
        }

    }
}
