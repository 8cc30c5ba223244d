/*
 * Listener for the game screen's interstitial. q() opens the activity's completedIntent with no
 * transition animation, and E() does nothing. t(int) logs the failure and requests the
 * interstitial again five seconds later.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.velbenia.hindiwordsearch.GameEnActivity;

public class InterstitialAdListener extends c.c.b.d.a.c_2 {
    public final GameEnActivity activity;

    public InterstitialAdListener(GameEnActivity gameEnActivity) {
        this.activity = gameEnActivity;
    }

    public void q() {
        this.activity.startActivity(this.activity.completedIntent);
        // Passing 0 for both animations turns off the enter and exit transition.
        this.activity.overridePendingTransition(0, 0);
    }

    public void E() {
    }

    public void t(int i) {
        Log.d("wordsearch", "Interstitial failed to load");
        // Retry loading the interstitial after five seconds
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(5000);
                    // The new request goes back through runOnUiThread, so a(...) on interstitialAd
                    // is called on the UI thread.
                    InterstitialAdListener.this.activity.runOnUiThread(new Runnable() {
                        public void run() {
                            InterstitialAdListener.this.activity.interstitialAd.a(new AdRequest.Builder().build());
                        }
                    });
                } catch (InterruptedException e) {
                }
            }
        }).start();
    }
}
