package c.c.b.d.a;

// Stand-in for the ad SDK's interstitial (not rebuilt): a(request) loads at once, e() shows the
// full-screen placeholder; field a.e answers p0() "is loaded" while one is loaded.

import android.content.Context;

import c.c.b.d.g.a.sm2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class n {
    public final sm2 a = new sm2();
    private final Context context;
    private c_2 listener;

    public n(Context context) {
        this.context = context;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(AdRequest request) {
        if (MobileAds.failLoadsForTest) {
            listener.t(3);
        } else {
            a.e = () -> true;
            listener.E();
        }
    }

    public void e() {
        a.e = null;
        MobileAds.showFullScreen(context, listener::q);
    }
}
