/*
 * Handles the reveal-first-letter choice. It dismisses the dialog, plays the click and logs an
 * analytics event for the language, then tries to spend 15 coins on the first placed word that is
 * neither found nor already hinted. That word's board cell is looked up by its x and y, coloured
 * red, marked blinking, given a tag counter and handed to animateWordCell. Coins live in the
 * coins_left int preference, which defaults to 100, and the on-screen count is updated with it.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.effects.GameUtils;
import app.ui.effects.WordItem;

import com.velbenia.hindiwordsearch.GameEnActivity;
import com.velbenia.hindiwordsearch.R;

public class RevealLetterClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    public RevealLetterClickListener(GameEnActivity gameEnActivity, Dialog dialog) {
        this.activity = gameEnActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        GameUtils.playButtonClick(view, this.activity);
        // Any language other than exactly "en" is logged as Hindi.
        if (this.activity.language.equals("en")) {
            this.activity.analytics.logEvent("english_reveal_first_letter", null);
        } else {
            this.activity.analytics.logEvent("hindi_reveal_first_letter", null);
        }
        GameEnActivity gameEnActivity = this.activity;
        // Revealing a first letter costs 15 coins
        int intPref = GameUtils.getIntPref(gameEnActivity, "coins_left", 100) - 15;
        // Coins are written only when the result is not negative and a word is revealed; with 14
        // or fewer, the no-coins dialog shows and nothing changes.
        if (intPref >= 0) {
            int i = 0;
            while (true) {
                // The loop ends either at the first qualifying word or after the last entry; null
                // entries are skipped.
                if (i >= gameEnActivity.placedWords.size()) {
                    break;
                }
                WordItem wordItem = gameEnActivity.placedWords.get(i);
                // Setting hinted here makes the next reveal skip this word.
                if (wordItem != null && !wordItem.found && !wordItem.hinted) {
                    GameUtils.putIntPref(gameEnActivity, "coins_left", intPref);
                    ((TextView) gameEnActivity.findViewById(R.id.tv_CoinsLeft)).setText(Integer.toString(intPref));
                    wordItem.hinted = true;
                    // boardLayout's children are rows indexed by y, each a LinearLayout whose
                    // children are cells indexed by x.
                    wordItem.view = ((LinearLayout) gameEnActivity.boardLayout.getChildAt(wordItem.y)).getChildAt(wordItem.x);
                    wordItem.blinking = true;
                    ((TextView) wordItem.view.findViewById(R.id.letter)).setTextColor(ContextCompat.getColor(gameEnActivity, R.color.colorRed));
                    // The tag counts reveals on the cell: a missing or zero tag becomes 1, and an
                    // existing 2 becomes 3.
                    Integer num = (Integer) wordItem.view.getTag();
                    if (num == null || num.intValue() == 0) {
                        num = 1;
                    } else {
                        num = num + 1;
                    }
                    wordItem.view.setTag(num);
                    // A delay of 0 starts the cell animation at once, unlike the 300 used by
                    // RevealAnimationListener.
                    gameEnActivity.animateWordCell(wordItem, wordItem.view, 0);
                    // If no word qualifies, no coins are spent and nothing is revealed.
                    break;
                }
                i++;
            }
        } else {
            // Starting from the default 100 coins, six reveals leave 10 and the seventh reaches
            // this dialog, since 10 - 15 = -5.
            gameEnActivity.showNoCoinsDialog();
        }
    }
}
