package com.google.android.gms.ads;

// Stand-in for the ad SDK's native ad loader (not rebuilt): a load answers at once with a
// placeholder native ad whose headline is "Ad".

import c.c.b.d.a.c_2;
import c.c.b.d.a.x.k;

public class AdLoader {
    private final k.a_2 nativeListener;
    private final c_2 adListener;

    AdLoader(k.a_2 nativeListener, c_2 adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public static class Builder {
        private k.a_2 nativeListener;
        private c_2 adListener;

        public Builder(android.content.Context context, String adUnitId) {
        }

        public Builder forNativeAd(k.a_2 listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(c_2 listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, adListener);
        }
    }

    /**
     * Answers at once on the calling thread, while the SDK's loader fetches over the network and
     * calls back later.
     */
    public void loadAd(AdRequest request) {
        if (MobileAds.failLoadsForTest) {
            adListener.t(3);
        } else {
            nativeListener.m(new k("Ad"));
            adListener.E();
        }
    }
}
