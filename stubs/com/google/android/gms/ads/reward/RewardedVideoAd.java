package com.google.android.gms.ads.reward;

// Stand-in for the ad SDK's rewarded video (not rebuilt; a() is "loaded", b() is "show"): showing
// it opens the full-screen placeholder, and closing that pays the reward, then reports it closed.

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private final Context context;
    private Listener listener;
    private boolean loaded;

    public abstract static class Listener {
        public void onRewardedVideoAdOpened() {
        }

        public void onRewarded() {
        }

        public void onRewardedVideoAdClosed() {
        }
    }

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Calls no listener method, while the SDK's rewarded video reports each load or failure to its
     * listener.
     */
    public void loadAd(AdRequest request) {
        loaded = !MobileAds.failLoadsForTest;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        listener.onRewardedVideoAdOpened();
        MobileAds.showFullScreen(context, () -> {
            listener.onRewarded();
            listener.onRewardedVideoAdClosed();
        });
    }
}
