/*
 * When run, passes the stored activity to GameEnActivity.finishGame, so that call can be posted to
 * a Handler for later.
 */
package app.ui;

import com.velbenia.hindiwordsearch.GameEnActivity;

public class DelayedGameFinishRunnable implements Runnable {
    public final GameEnActivity activity;

    public DelayedGameFinishRunnable(GameEnActivity gameEnActivity) {
        this.activity = gameEnActivity;
    }

    public void run() {
        GameEnActivity.finishGame(this.activity);
    }
}
