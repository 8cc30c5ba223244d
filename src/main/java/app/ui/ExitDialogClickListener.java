/*
 * Dismisses the dialog passed in at construction and plays the button click through GameUtils; no
 * other action follows the click.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.ui.effects.GameUtils;

import com.velbenia.hindiwordsearch.GameEnActivity;

public class ExitDialogClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    /**
     * Each instance is bound to one dialog and reads nothing else from the activity.
     */
    public ExitDialogClickListener(GameEnActivity gameEnActivity, Dialog dialog) {
        this.activity = gameEnActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        GameUtils.playButtonClick(view, this.activity);
    }
}
