package c.c.b.d.a;

// Stand-in for the ad SDK's banner view (not rebuilt; shrunk name kept as called): b() loads the
// placeholder banner, a() destroys it, c() and d() pause and resume.

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class i extends FrameLayout {
    private g_2 size;

    public i(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 size) {
        this.size = size;
    }

    public void b(AdRequest request) {
        removeAllViews();
        if (!MobileAds.failLoadsForTest) {
            addView(MobileAds.placeholder(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (size.height * getResources().getDisplayMetrics().density)));
        }
    }

    public void a() {
        removeAllViews();
    }

    public void c() {
    }

    public void d() {
    }
}
