/*
 * Builds a new banner for the weekly game screen each time it runs. It stores a new instance in
 * the activity's adView, gives it the admob_banner unit id and makes it the only child of
 * bannerContainer. It then sizes it from the container width in dp and passes a freshly built
 * AdRequest to b(). It touches views, so it has to run on the UI thread after bannerContainer
 * exists.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.Display;

import com.velbenia.hindiwordsearch.R;
import com.velbenia.hindiwordsearch.WeeklyGameActivity;

import com.google.android.gms.ads.AdRequest;

public class BannerAdLoader implements Runnable {
    public final WeeklyGameActivity activity;

    public BannerAdLoader(WeeklyGameActivity weeklyGameActivity) {
        this.activity = weeklyGameActivity;
    }

    public void run() {
        WeeklyGameActivity weeklyGameActivity = this.activity;
        weeklyGameActivity.adView = new c.c.b.d.a.i(weeklyGameActivity);
        weeklyGameActivity.adView.setAdUnitId(weeklyGameActivity.getString(R.string.admob_banner));
        // Clearing the container first keeps a second run from stacking another banner beside the
        // first.
        weeklyGameActivity.bannerContainer.removeAllViews();
        weeklyGameActivity.bannerContainer.addView(weeklyGameActivity.adView);
        Display defaultDisplay = weeklyGameActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // Adaptive banner width in dp, falling back to the screen width before layout
        float width = (float) weeklyGameActivity.bannerContainer.getWidth();
        if (width == 0.0f) {
            width = (float) displayMetrics.widthPixels;
        }
        // Pixels divided by density give dp, truncated to int: a 1080-pixel width at density 2.75
        // gives 392.
        weeklyGameActivity.adView.setAdSize(c.c.b.d.a.g_2.b(weeklyGameActivity, (int) (width / density)));
        weeklyGameActivity.adView.b(new AdRequest.Builder().build());
    }
}
