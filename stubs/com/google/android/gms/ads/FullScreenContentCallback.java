package com.google.android.gms.ads;

// Stand-in for the ad SDK's full-screen ad callback (not rebuilt).
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
