package com.google.android.gms.ads.initialization;

// Stand-in for the ad SDK's start status (not rebuilt): the stand-in is always ready.
public class InitializationStatus {
}
