/*
 * Helpers the tests use to act as a player: start activities through Robolectric, click the app's
 * own controls, drag over the board with synthesized touch events and let time pass on the main
 * looper. idle moves the main looper's clock by a given time and runs what falls due, so posted
 * work and timers run only when a test asks; waitUntil instead polls for work done on another
 * thread. dialog and text read what the latest dialog or a screen shows.
 */
package com.velbenia.hindiwordsearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import app.ui.effects.GameUtils;
import app.ui.effects.WordItem;

import com.velbenia.hindiwordsearch.classes.BoardLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What a player does in the tests: open screens from the app's own controls, drag, tap, wait. */
final class Play {
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its views are laid out
        // before the test touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a control of the mode menu and returns the intent it started. */
    static Intent fromMenu(int controlId) {
        // A fresh menu each call; getNextStartedActivity returns the recorded intent, or null if
        // the click started nothing.
        ModeHiActivity menu = Robolectric.setupActivity(ModeHiActivity.class);
        menu.findViewById(controlId).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    static GameEnActivity openGame(int controlId) {
        // Starting the game from the menu's own intent gives it the same extras, such as
        // "time_mode", as a real start.
        return start(GameEnActivity.class, fromMenu(controlId));
    }

    /** Drags a finger over the board from the word's first cell to its last. */
    static void drag(GameEnActivity game, WordItem item) {
        // last is the number of steps from the first cell to the last; a 4-letter word at (2, 5)
        // with DX 1 and DY 0 ends at (5, 5).
        int last = GameUtils.splitGraphemes(item.word).length - 1;
        touch(game.boardLayout, MotionEvent.ACTION_DOWN, item.x, item.y);
        touch(game.boardLayout, MotionEvent.ACTION_MOVE, item.x + BoardLayout.DX[item.direction] * last,
                item.y + BoardLayout.DY[item.direction] * last);
        touch(game.boardLayout, MotionEvent.ACTION_UP, item.x + BoardLayout.DX[item.direction] * last,
                item.y + BoardLayout.DY[item.direction] * last);
    }

    /** Finds every word of the game, then waits for the finish. */
    static void findAll(GameEnActivity game) {
        for (WordItem item : game.placedWords) {
            drag(game, item);
        }
        idle(600);
    }

    static void touch(BoardLayout board, int action, int x, int y) {
        int size = board.getChildCount();
        long now = SystemClock.uptimeMillis();
        // Touches the centre of cell (x, y), taking the board as size cells per side; with a 900
        // px width and 10 rows, x = 2 lands at 2.5 * 900 / 10 = 225 px.
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, action, (x + 0.5f) * board.getWidth() / size,
                (y + 0.5f) * board.getHeight() / size, 0));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for work on another thread (a server request) and what it posts to the UI thread. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, about 5 seconds; if the condition never holds it
        // returns quietly and the test's own asserts fail.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Runs what the other thread has posted to the UI thread, such as setting an adapter.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
