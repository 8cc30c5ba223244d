/*
 * Dismisses its dialog and plays the click, then logs english_show_hidden_words when language is
 * "en" and hindi_show_hidden_words otherwise. Last, it calls showHiddenWords on the activity. No
 * coins are read or spent here, unlike the reveal and solve listeners.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.ui.effects.GameUtils;

import com.velbenia.hindiwordsearch.GameEnActivity;

public class ShowHiddenWordsClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    public ShowHiddenWordsClickListener(GameEnActivity gameEnActivity, Dialog dialog) {
        this.activity = gameEnActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        GameUtils.playButtonClick(view, this.activity);
        if (this.activity.language.equals("en")) {
            this.activity.analytics.logEvent("english_show_hidden_words", null);
        } else {
            this.activity.analytics.logEvent("hindi_show_hidden_words", null);
        }
        this.activity.showHiddenWords();
    }
}
