/*
 * Builds the banner for the game screen each time it runs. It stores a new instance in the
 * activity's adView, sets the admob_banner unit id and makes it the only child of frameContainer.
 * It then sizes it in dp from that container's width and hands a newly built AdRequest to b().
 * Since it edits views, it must run on the UI thread once frameContainer exists.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.Display;

import com.velbenia.hindiwordsearch.GameEnActivity;
import com.velbenia.hindiwordsearch.R;

import com.google.android.gms.ads.AdRequest;

public class GameEnBannerAdLoader implements Runnable {
    public final GameEnActivity activity;

    public GameEnBannerAdLoader(GameEnActivity gameEnActivity) {
        this.activity = gameEnActivity;
    }

    public void run() {
        GameEnActivity gameEnActivity = this.activity;
        gameEnActivity.adView = new c.c.b.d.a.i(gameEnActivity);
        gameEnActivity.adView.setAdUnitId(gameEnActivity.getString(R.string.admob_banner));
        // Removing earlier children keeps repeated runs from leaving more than one banner in the
        // frame.
        gameEnActivity.frameContainer.removeAllViews();
        gameEnActivity.frameContainer.addView(gameEnActivity.adView);
        Display defaultDisplay = gameEnActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // Adaptive banner width in dp, falling back to the screen width before layout
        float width = (float) gameEnActivity.frameContainer.getWidth();
        if (width == 0.0f) {
            width = (float) displayMetrics.widthPixels;
        }
        // Example: a 720-pixel width at density 2.0 gives 360 dp; the division result is truncated
        // to int.
        gameEnActivity.adView.setAdSize(c.c.b.d.a.g_2.b(gameEnActivity, (int) (width / density)));
        gameEnActivity.adView.b(new AdRequest.Builder().build());
    }
}
