/*
 * Dismisses the dialog, plays the click and logs english_watch_video or hindi_watch_video. It then
 * sets coinsRewardPending on the activity and checks rewardedAd.a(): true leads to rewardedAd.b(),
 * false to showRewardedAdFailed.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.ui.effects.GameUtils;

import com.velbenia.hindiwordsearch.GameEnActivity;

public class RewardVideoClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    public RewardVideoClickListener(GameEnActivity gameEnActivity, Dialog dialog) {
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
        // The flag is set before either branch, so it is already true when showRewardedAdFailed
        // runs.
        gameEnActivity.coinsRewardPending = true;
        if (gameEnActivity.rewardedAd.a()) {
            this.activity.rewardedAd.b();
        } else {
            GameEnActivity.showRewardedAdFailed(this.activity);
        }
    }
}
