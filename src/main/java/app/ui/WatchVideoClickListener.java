/*
 * Same flow as RewardVideoClickListener: dismiss the dialog, play the click, log
 * english_watch_video or hindi_watch_video and set coinsRewardPending. It then calls
 * rewardedAd.b() when rewardedAd.a() is true, or showRewardedAdFailed otherwise.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.ui.effects.GameUtils;

import com.velbenia.hindiwordsearch.GameEnActivity;

public class WatchVideoClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    public WatchVideoClickListener(GameEnActivity gameEnActivity, Dialog dialog) {
        this.activity = gameEnActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        GameUtils.playButtonClick(view, this.activity);
        if (this.activity.language.equals("en")) {
            this.activity.analytics.logEvent("english_watch_video", null);
        } else {
            this.activity.analytics.logEvent("hindi_watch_video", null);
        }
        GameEnActivity gameEnActivity = this.activity;
        // coinsRewardPending stays true on the failure branch too, since it is set before the
        // check.
        gameEnActivity.coinsRewardPending = true;
        if (gameEnActivity.rewardedAd.a()) {
            this.activity.rewardedAd.b();
        } else {
            GameEnActivity.showRewardedAdFailed(this.activity);
        }
    }
}
