/*
 * Tests of the Hindi mode menu, ModeHiActivity, through Play.fromMenu, which clicks one control
 * and returns the intent it started without launching it. They check the target activity, the
 * "time_mode" extra, the static GameUtils.weeklyGame flag, the language preference the play button
 * writes, the share chooser, and the rate button's fallback from the store app to the web page.
 */
package com.velbenia.hindiwordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.ui.effects.GameUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModeMenuTest {
    @Test
    public void playOpensAGameWithoutTimerInHindi() {
        // Set to true first so the assert below shows that the play button clears it.
        GameUtils.weeklyGame = true;
        Intent intent = Play.fromMenu(R.id.btn_PlayHi);
        assertEquals(GameEnActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("no_timer", intent.getStringExtra("time_mode"));
        assertFalse(GameUtils.weeklyGame);
        // The play button also stores "hi" as the language preference.
        assertEquals("hi", GameUtils.getStringPref(RuntimeEnvironment.getApplication(), "language", null));
        // This screen is narrower than 1080 px: the timer label is padded.
        assertEquals(20, Robolectric.setupActivity(ModeHiActivity.class).findViewById(R.id.tv_TimerChallengeHi).getPaddingRight());
    }

    @Test
    public void timerChallengeOpensATimerGame() {
        Intent intent = Play.fromMenu(R.id.btn_TimerChallengeHi);
        assertEquals(GameEnActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("timer", intent.getStringExtra("time_mode"));
    }

    @Test
    public void weeklyGameOpensTheWeeklyList() {
        Intent intent = Play.fromMenu(R.id.btn_WeeklyGameHi);
        assertEquals(WeeklyGameActivity.class.getName(), intent.getComponent().getClassName());
        // Only the weekly game button sets the flag that the play button clears.
        assertTrue(GameUtils.weeklyGame);
    }

    @Test
    public void shareSendsTheAppsStoreLinkThroughAChooser() {
        Intent chooser = Play.fromMenu(R.id.iv_ModeHiShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("play.google.com/store/apps/details?id=com.velbenia.hindiwordsearch"));
    }

    @Test
    public void rateOpensTheStorePageOrElseTheWebPage() {
        // By default Robolectric records a started intent whether or not any app resolves it, so
        // the store link is taken as is.
        assertEquals("market://details?id=com.velbenia.hindiwordsearch",
                Play.fromMenu(R.id.iv_ModeHiRate).getDataString());

        // No store app: only a browser answers the web link.
        String web = "https://play.google.com/store/apps/details?id=com.velbenia.hindiwordsearch";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the store link fails and only the browser registered above
        // answers the web link the menu falls back to.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ModeHiActivity menu = Robolectric.setupActivity(ModeHiActivity.class);
        menu.findViewById(R.id.iv_ModeHiRate).performClick();
        assertEquals(web, shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
