/*
 * Click handler that dismisses the dialog given to its constructor and then plays the button click
 * through GameUtils; it changes no game state.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.ui.effects.GameUtils;

import com.velbenia.hindiwordsearch.GameEnActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    /**
     * The dialog is fixed at construction, so each dialog needs its own listener instance.
     */
    public DismissDialogClickListener(GameEnActivity gameEnActivity, Dialog dialog) {
        this.activity = gameEnActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        GameUtils.playButtonClick(view, this.activity);
    }
}
