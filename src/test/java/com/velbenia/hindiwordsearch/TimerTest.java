/*
 * Tests of the timer game's countdown: the mm:ss label, the red colour below 15 seconds, the
 * time-up dialog at zero, and stopping while the game is paused. The first and third tests run
 * time forward with Play.idle; the second calls countdown.onTick directly with chosen remaining
 * times to test the formatting and the colour threshold without waiting.
 */
package com.velbenia.hindiwordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    @Test
    public void timerCountsDownTurnsRedUnder15SecondsAndShowsTimeUpAtZero() {
        GameEnActivity game = Play.openGame(R.id.btn_TimerChallengeHi);
        int red = ContextCompat.getColor(game, R.color.colorRed);
        Play.idle(10000);
        assertEquals("02:49", game.timerView.getText().toString());
        // Moves on to 20 seconds before the limit, where the label is not yet red.
        Play.idle(GameEnActivity.TIME_LIMIT_MILLIS - 10000 - 20000);
        assertNotEquals(red, game.timerView.getCurrentTextColor());
        // 6 seconds more leaves 14 seconds, below the threshold.
        Play.idle(6000);
        assertEquals(red, game.timerView.getCurrentTextColor());
        // 15 seconds more passes zero, which shows the time-up dialog.
        Play.idle(15000);
        assertEquals(game.getString(R.string.time_up), Play.text(Play.dialog(), R.id.tv_DialogMessage));
        Play.dialog().findViewById(R.id.btn_DialogNo).performClick();
        assertFalse(Play.dialog().isShowing());
    }

    @Test
    public void timerShowsMinutesAndSecondsAndTurnsRedBelow15Seconds() {
        GameEnActivity game = Play.openGame(R.id.btn_TimerChallengeHi);
        // 75500 ms is 75 whole seconds, shown as 01:15; the half second is dropped.
        game.countdown.onTick(75500);
        assertEquals("01:15", game.timerView.getText().toString());
        // 3661000 ms is 61 minutes and 1 second, shown as 01:01: the minute field wraps at 60.
        game.countdown.onTick(3661000);
        assertEquals("01:01", game.timerView.getText().toString());
        // Exactly 15000 ms is not red but 14999 ms is, so red means strictly below 15 seconds.
        game.countdown.onTick(15000);
        assertNotEquals(ContextCompat.getColor(game, R.color.colorRed), game.timerView.getCurrentTextColor());
        game.countdown.onTick(14999);
        assertEquals(ContextCompat.getColor(game, R.color.colorRed), game.timerView.getCurrentTextColor());
    }

    @Test
    public void timerStopsWhilePausedAndResumesFromTheTimeLeft() {
        // The controller is kept so the test can pause and resume the same activity.
        ActivityController<GameEnActivity> controller =
                Robolectric.buildActivity(GameEnActivity.class, Play.fromMenu(R.id.btn_TimerChallengeHi)).setup();
        Play.idle(10000);
        controller.pause();
        // The 30 seconds spent paused must not count: after resuming, the label reads what it read
        // before the pause.
        Play.idle(30000);
        controller.resume();
        assertEquals("02:49", controller.get().timerView.getText().toString());
    }

    @Test
    public void gameWithoutTimerShowsNoCountdown() {
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        Play.idle(5000);
        assertEquals(View.GONE, game.timerView.getVisibility());
        // In no_timer mode no countdown is ever created.
        assertNull(game.countdown);
    }
}
