package com.google.android.ads.nativetemplates;

// Stand-in for the native ad template view (not rebuilt): shows the ad's headline as the
// placeholder ad, on the style's background.

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.c.b.a.a.a_2;
import c.c.b.d.a.x.k;

import com.google.android.gms.ads.MobileAds;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(a_2 style) {
        setBackground(style.a);
    }

    /**
     * Only the headline is shown here, while the library's template fills more fields.
     */
    public void setNativeAd(k nativeAd) {
        TextView headline = MobileAds.placeholder(getContext());
        headline.setText(nativeAd.b());
        removeAllViews();
        addView(headline);
    }
}
