package app.ui;

import com.velbenia.hindiwordsearch.GameEnActivity;
import com.velbenia.hindiwordsearch.classes.BoardLayout;

/**
 * Keeps the activity for BoardLayout callbacks; no callback methods are overridden here.
 */
public class BoardLayoutListener implements BoardLayout.Callback {
    public final GameEnActivity activity;

    public BoardLayoutListener(GameEnActivity gameEnActivity) {
        this.activity = gameEnActivity;
    }
}
