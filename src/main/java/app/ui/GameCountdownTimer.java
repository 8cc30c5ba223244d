/*
 * Drives the game clock shown on the activity. Each tick writes the remaining time as mm:ss into
 * timerView and stores it in timeLeftMillis, and the finish opens the activity's timer dialog.
 * Below 15 seconds the text turns red once, with a reminder sound, and the view flashes by being
 * shown and hidden again 500 ms later. The timer shares timerView, timerBlinkOn and timeLeftMillis
 * with the activity.
 */
package app.ui;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.effects.GameUtils;
import app.ui.effects.SoundManager;

import com.velbenia.hindiwordsearch.GameEnActivity;
import com.velbenia.hindiwordsearch.R;

import java.util.concurrent.TimeUnit;

public class GameCountdownTimer extends CountDownTimer {
    public final GameEnActivity activity;

    public GameCountdownTimer(GameEnActivity gameEnActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = gameEnActivity;
    }

    public void onTick(long millisUntilFinished) {
        // During the last 15 seconds the timer turns red and blinks
        if (millisUntilFinished < 15000L) {
            int redColor = ContextCompat.getColor(this.activity, R.color.colorRed);
            // Comparing with the current colour makes the recolour and the reminder sound happen
            // only on the first tick under 15 seconds, unless something resets the text colour.
            if (this.activity.timerView.getCurrentTextColor() != redColor) {
                this.activity.timerView.setTextColor(redColor);
                // The sound preference, default true, is read again right before playing, so a
                // change made during the game applies.
                SoundManager.soundEnabled = GameUtils.getBooleanPref(this.activity.getApplicationContext(), "sound", true);
                SoundManager.playSound(this.activity, R.raw.timer_reminder);
            }
            // With more than a second left, each tick shows the timer and hides it 500 ms later.
            if (millisUntilFinished > 1000) {
                if (this.activity.timerBlinkOn) {
                    this.activity.timerView.setVisibility(View.VISIBLE);
                    // A Handler built with no arguments uses the calling thread's looper, so the
                    // hide runs on the same thread as the tick, 500 ms later.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            GameCountdownTimer.this.activity.timerView.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                } else {
                    this.activity.timerView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            GameCountdownTimer.this.activity.timerView.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                }
            } else {
                // In the final second the view stays visible, so the last reading is not hidden.
                this.activity.timerView.setVisibility(View.VISIBLE);
            }
            this.activity.timerBlinkOn = !this.activity.timerBlinkOn;
        }
        // Minutes within the hour and seconds within the minute: 75,400 ms gives 1 minute and 75 -
        // 60 = 15 seconds, shown as 01:15, with the sub-second part dropped.
        this.activity.timerView.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        this.activity.timeLeftMillis = millisUntilFinished;
    }

    public void onFinish() {
        // CountDownTimer calls this once on reaching zero, and not at all after cancel().
        this.activity.showTimerDialog();
    }
}
