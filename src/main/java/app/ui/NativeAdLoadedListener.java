/*
 * Receives a loaded native item through m() and shows it in the given TemplateView with a white
 * background style, then reveals the surrounding layout. The TemplateView and layout are passed in
 * at construction, and the activity is used only to read the colour resource.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.velbenia.hindiwordsearch.GameEnActivity;
import com.velbenia.hindiwordsearch.R;

public class NativeAdLoadedListener implements c.c.b.d.a.x.k.a_2 {
    public final GameEnActivity activity;
    public final TemplateView view;
    public final LinearLayout layout;

    /**
     * view and layout must be the template and its container on the same screen, since only they
     * are changed when an item arrives.
     */
    public NativeAdLoadedListener(GameEnActivity gameEnActivity, TemplateView templateView, LinearLayout linearLayout) {
        this.activity = gameEnActivity;
        this.view = templateView;
        this.layout = linearLayout;
    }

    public void m(c.c.b.d.a.x.k nativeAd) {
        c.c.b.a.a.a_2 style = new c.c.b.a.a.a_2();
        style.a = new ColorDrawable(this.activity.getResources().getColor(R.color.colorWhite));
        // The layout becomes visible only when b() is non-empty; otherwise its visibility is left
        // unchanged.
        if (!nativeAd.b().isEmpty()) {
            this.view.setStyles(style);
            this.view.setNativeAd(nativeAd);
            this.layout.setVisibility(View.VISIBLE);
        }
    }
}
