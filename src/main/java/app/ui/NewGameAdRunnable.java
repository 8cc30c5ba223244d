/*
 * When run, shows the activity's interstitial if it is ready, and otherwise opens completedIntent
 * straight away with no transition. Readiness comes from p0() on the e field of the interstitial's
 * a field. A null interstitial, a null e or a RemoteException all count as not ready, so the game
 * still moves on to the completed screen.
 */
package app.ui;

import android.os.RemoteException;

import c.c.b.d.g.a.sm2;
import c.c.b.d.g.a.uk2;

import com.velbenia.hindiwordsearch.GameEnActivity;

public class NewGameAdRunnable implements Runnable {
    public final GameEnActivity activity;

    public NewGameAdRunnable(GameEnActivity gameEnActivity) {
        this.activity = gameEnActivity;
    }

    public void run() {
        c.c.b.d.a.n interstitial = this.activity.interstitialAd;
        boolean loaded;
        // Asks the ad service whether the interstitial is ready to be shown
        if (interstitial != null) {
            sm2 manager = interstitial.a;
            try {
                uk2 service = manager.e;
                if (service != null) {
                    loaded = service.p0();
                } else {
                    loaded = false;
                }
            } catch (RemoteException e) {
                // The exception is logged and treated as not ready rather than propagated.
                c.c.b.d.c.a_2.W2("#007 Could not call remote method.", e);
                loaded = false;
            }
        } else {
            loaded = false;
        }
        if (loaded) {
            // Returning here keeps the completed screen from opening in the same run as e().
            this.activity.interstitialAd.e();
            return;
        }
        this.activity.startActivity(this.activity.completedIntent);
        this.activity.overridePendingTransition(0, 0);
    }
}
