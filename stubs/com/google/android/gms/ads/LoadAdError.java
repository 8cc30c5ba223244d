package com.google.android.gms.ads;

// Stand-in for the ad SDK's load error (not rebuilt).
public class LoadAdError {
    public final int code;

    public LoadAdError(int code) {
        this.code = code;
    }
}
