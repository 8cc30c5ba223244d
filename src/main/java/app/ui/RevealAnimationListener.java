/*
 * Animation listener that, when an animation ends, calls animateWordCell on the activity with the
 * stored word item, its view and 300 as the last argument. Start and repeat events are ignored.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import app.ui.effects.WordItem;

import com.velbenia.hindiwordsearch.GameEnActivity;

public class RevealAnimationListener implements Animation.AnimationListener {
    public final GameEnActivity activity;
    public final WordItem cell;
    public final View view;

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

    public RevealAnimationListener(GameEnActivity gameEnActivity, WordItem wordItem, View view) {
        this.activity = gameEnActivity;
        this.cell = wordItem;
        this.view = view;
    }

    /**
     * This passes 300, while RevealLetterClickListener passes 0 for the first call.
     */
    public void onAnimationEnd(Animation animation) {
        this.activity.animateWordCell(this.cell, this.view, 300);
    }
}
