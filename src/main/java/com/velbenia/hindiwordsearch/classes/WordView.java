/*
 * Renders a WordItem as a list row. Each setWord call sets both the text and the strike-through
 * flag, so a reused view keeps nothing from the item it showed before.
 */
package com.velbenia.hindiwordsearch.classes;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.effects.GameUtils;
import app.ui.effects.WordItem;

/**
 * A row of the word list: the item's word, struck through once found. Rows 2, 4 and 6 show it
 * masked (every second letter as "?") until it is solved or found.
 */
public class WordView extends TextView {
    public WordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWord(WordItem item) {
        String text = item.word;
        if (!item.solved && !item.found && (item.row == 2 || item.row == 4 || item.row == 6)) {
            String[] letters = GameUtils.splitGraphemes(item.word);
            StringBuilder masked = new StringBuilder();
            for (int i = 0; i < letters.length; i++) {
                // Letters are counted as graphemes, so "किताब" (कि, ता, ब) shows as "कि?ब".
                masked.append(i % 2 == 0 ? letters[i] : "?");
            }
            text = masked.toString();
        }
        setText(text);
        // OR sets and AND-NOT clears only the strike-through bit, leaving the other paint flags as
        // they are.
        setPaintFlags(item.found ? getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                : getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
