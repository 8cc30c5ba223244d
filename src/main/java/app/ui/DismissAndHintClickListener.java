/*
 * On a click, dismisses the activity's backDialog and plays the button click. It then sends a back
 * press through the OnBackPressedDispatcher, so whatever back handling the activity registered
 * runs next.
 */
package app.ui;

import android.view.View;

import app.ui.effects.GameUtils;

import com.velbenia.hindiwordsearch.GameEnActivity;

public class DismissAndHintClickListener implements View.OnClickListener {
    public final GameEnActivity activity;

    public DismissAndHintClickListener(GameEnActivity gameEnActivity) {
        this.activity = gameEnActivity;
    }

    public void onClick(View view) {
        this.activity.backDialog.dismiss();
        GameUtils.playButtonClick(view, this.activity);
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
