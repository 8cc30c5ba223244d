package app.ui;

import com.velbenia.hindiwordsearch.WeeklyGameActivity;

/**
 * Empty callback; the activity passed to the constructor is not kept.
 */
public class WeeklyGameAdListener implements c.c.b.d.a.z.c_2 {
    public void a(c.c.b.d.a.z.b_2 status) {
    }

    public WeeklyGameAdListener(WeeklyGameActivity weeklyGameActivity) {
    }
}
