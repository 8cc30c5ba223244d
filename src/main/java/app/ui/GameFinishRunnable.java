/*
 * Runnable that calls GameEnActivity.finishGame on the stored activity; SolveWordClickListener
 * posts it with a 500 ms delay.
 */
package app.ui;

import com.velbenia.hindiwordsearch.GameEnActivity;

public class GameFinishRunnable implements Runnable {
    public final GameEnActivity activity;

    public GameFinishRunnable(GameEnActivity gameEnActivity) {
        this.activity = gameEnActivity;
    }

    public void run() {
        GameEnActivity.finishGame(this.activity);
    }
}
