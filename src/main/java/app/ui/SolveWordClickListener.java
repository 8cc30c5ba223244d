package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.ui.effects.GameUtils;
import app.ui.effects.SoundManager;
import app.ui.effects.WordItem;

import com.velbenia.hindiwordsearch.GameEnActivity;
import com.velbenia.hindiwordsearch.R;

/**
 * Spends 20 coins to solve the first unfound word, revealed or not, then finishes the game if that
 * was the last one.
 */
public class SolveWordClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    /**
     * The dialog is the one that offered the choice; it is dismissed before anything else happens.
     */
    public SolveWordClickListener(GameEnActivity gameEnActivity, Dialog dialog) {
        this.activity = gameEnActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        GameUtils.playButtonClick(view, this.activity);
        // Any language value other than "en" is logged under the Hindi event name.
        if (this.activity.language.equals("en")) {
            this.activity.analytics.logEvent("english_solve_full_word", null);
        } else {
            this.activity.analytics.logEvent("hindi_solve_full_word", null);
        }
        GameEnActivity gameEnActivity = this.activity;
        // Solving a full word costs 20 coins
        int intPref = GameUtils.getIntPref(gameEnActivity, "coins_left", 100) - 20;
        // Example: 35 coins leave 15 and the solve goes ahead; with 19 or fewer the result is
        // negative and the no-coins dialog opens instead.
        if (intPref >= 0) {
            GameUtils.putIntPref(gameEnActivity, "coins_left", intPref);
            ((TextView) gameEnActivity.findViewById(R.id.tv_CoinsLeft)).setText(Integer.toString(intPref));
            // solve_full_word is a boolean flag set to true on each paid solve, not a count.
            GameUtils.putBooleanPref(gameEnActivity, "solve_full_word", true);
            boolean solved = false;
            // Because solved is set only inside the if, the break below fires right after the
            // first unfound word and later words stay untouched.
            for (int i = 0; i < gameEnActivity.placedWords.size(); i++) {
                WordItem wordItem = gameEnActivity.placedWords.get(i);
                // Words already marked by a reveal are solved too, and stop blinking.
                if (wordItem != null && !wordItem.found) {
                    wordItem.hinted = true;
                    wordItem.blinking = false;
                    // wordsFound is compared with placedWords.size() below, so it must rise
                    // exactly once per word; the found check above makes sure it does.
                    gameEnActivity.wordsFound++;
                    wordItem.found = true;
                    // The board, the word list adapter and the words-left display are each told
                    // about the change, in this order.
                    gameEnActivity.boardLayout.markWord(wordItem);
                    gameEnActivity.wordAdapter.notifyDataSetChanged();
                    gameEnActivity.updateWordsLeft();
                    solved = true;
                }
                if (solved) {
                    break;
                }
            }
            // Example: with 8 placed words and 7 already found, solving the last one makes
            // wordsFound 8 and the finish path runs.
            if (gameEnActivity.wordsFound == gameEnActivity.placedWords.size()) {
                SoundManager.soundEnabled = GameUtils.getBooleanPref(gameEnActivity, "sound", true);
                SoundManager.playSound(gameEnActivity, R.raw.game_finished);
                // finishGame runs 500 ms after the sound starts, on the looper of the thread
                // handling the click.
                new Handler().postDelayed(new GameFinishRunnable(gameEnActivity), 500);
            }
        } else {
            gameEnActivity.showNoCoinsDialog();
        }
    }
}
