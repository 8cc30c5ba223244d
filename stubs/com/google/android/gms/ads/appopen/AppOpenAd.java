package com.google.android.gms.ads.appopen;

// Stand-in for the ad SDK's app-open ad (not rebuilt): a load answers at once, show() shows the
// full-screen placeholder.

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback callback;

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError error) {
        }
    }

    /**
     * Answers at once and ignores the context, unit id, request and orientation, while the SDK
     * loads over the network and calls back later.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback callback) {
        if (MobileAds.failLoadsForTest) {
            callback.onAppOpenAdFailedToLoad(new LoadAdError(3));
        } else {
            callback.onAppOpenAdLoaded(new AppOpenAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        MobileAds.showFullScreen(activity, callback::onAdDismissedFullScreenContent);
    }
}
