/*
 * Click handler that dismisses its own dialog and plays the button click via GameUtils; nothing
 * else in the game is changed.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.ui.effects.GameUtils;

import com.velbenia.hindiwordsearch.GameEnActivity;

public class RetryDialogClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    /**
     * The dialog is supplied by the caller, and only that dialog is dismissed on click.
     */
    public RetryDialogClickListener(GameEnActivity gameEnActivity, Dialog dialog) {
        this.activity = gameEnActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        GameUtils.playButtonClick(view, this.activity);
    }
}
