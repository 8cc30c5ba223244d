/*
 * Dismisses the activity's backDialog and plays the button click, without the back press that
 * DismissAndHintClickListener adds afterwards.
 */
package app.ui;

import android.view.View;

import app.ui.effects.GameUtils;

import com.velbenia.hindiwordsearch.GameEnActivity;

public class DismissOnlyClickListener implements View.OnClickListener {
    public final GameEnActivity activity;

    public DismissOnlyClickListener(GameEnActivity gameEnActivity) {
        this.activity = gameEnActivity;
    }

    public void onClick(View view) {
        this.activity.backDialog.dismiss();
        GameUtils.playButtonClick(view, this.activity);
    }
}
