package app.ui;

import com.velbenia.hindiwordsearch.GameEnActivity;
import com.velbenia.hindiwordsearch.classes.BoardLayout;

/**
 * Keeps the activity for BoardLayout callbacks and hands each selection on to it.
 */
public class BoardLayoutListener implements BoardLayout.Callback {
    public final GameEnActivity activity;

    public BoardLayoutListener(GameEnActivity gameEnActivity) {
        this.activity = gameEnActivity;
    }

    public void onSelected(int x1, int y1, int x2, int y2) {
        this.activity.onWordSelected(x1, y1, x2, y2);
    }
}
