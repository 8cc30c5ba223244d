/*
 * Tests of the weekly game list and of a weekly game, against WeeklyContentServer run locally on a
 * free port and set as the JVM's HTTP proxy, so the app's plain HTTP requests reach it. The app
 * fetches on another thread and posts the result to the UI thread, so the tests wait with
 * Play.waitUntil before asserting. Pages of PAGE_SIZE games are added as the list comes to rest at
 * its end, and the expected words and meanings are read from the server's own data file.
 */
package com.velbenia.hindiwordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.ui.effects.WordItem;

import com.sun.net.httpserver.HttpServer;

import content.WeeklyContentServer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Against the content server's stand-in, which the app reaches as its HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyGamesTest {
    HttpServer server;

    @Before
    public void startStandIn() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        server = WeeklyContentServer.start(0, WeeklyContentServer.DATA_FILE);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopStandIn() {
        server.stop(0);
        // Clearing the proxy properties keeps later tests' HTTP requests off the stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static WeeklyGameActivity openList() throws InterruptedException {
        WeeklyGameActivity list = Play.start(WeeklyGameActivity.class, Play.fromMenu(R.id.btn_WeeklyGameHi));
        // The adapter is set only once the first page has been posted to the UI thread.
        Play.waitUntil(() -> list.gameListView.getAdapter() != null);
        Play.idle(100);
        return list;
    }

    @Test
    public void listShowsTheFirstPageOfGames() throws Exception {
        WeeklyGameActivity list = openList();
        assertEquals(WeeklyContentServer.PAGE_SIZE, list.gameListView.getCount());
        assertEquals("जानवर 1", ((TextView) list.gameListView.getChildAt(0).findViewById(R.id.tv_WeeklyGameNumber)).getText());
        assertFalse(list.loadingDialog.isShowing());
    }

    @Test
    public void restingOnTheLastRowAddsTheNextPageUpToThePageLimit() throws Exception {
        WeeklyGameActivity list = openList();
        // Scroll state 0 is SCROLL_STATE_IDLE, the list coming to rest, which loads the next page.
        shadowOf(list.gameListView).getOnScrollListener().onScrollStateChanged(list.gameListView, 0);
        Play.waitUntil(() -> list.gameListView.getCount() == 2 * WeeklyContentServer.PAGE_SIZE);
        assertEquals(2 * WeeklyContentServer.PAGE_SIZE, list.gameListView.getCount());

        // At page 6 no further page is fetched; the sleep gives any background request time to
        // finish before the idle runs what it posted.
        list.pageNumber = 6;
        shadowOf(list.gameListView).getOnScrollListener().onScrollStateChanged(list.gameListView, 0);
        Thread.sleep(300);
        Play.idle(100);
        assertEquals(6, list.pageNumber);
    }

    @Test
    public void aTappedGameIsPlayedWithItsWordsAndTheServersMeanings() throws Exception {
        WeeklyGameActivity list = openList();
        // Row 1 is the game with ID "102" in the data file.
        list.gameListView.performItemClick(list.gameListView.getChildAt(1), 1, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("102", intent.getStringExtra("GameID"));
        GameEnActivity game = Play.start(GameEnActivity.class, intent);
        // The game fetches its words on another thread.
        Play.waitUntil(() -> !game.placedWords.isEmpty());

        // Entry 1 of "games" is game 102; each of its "Words" has a "Word" and a "Meaning".
        JSONArray words = new JSONObject(new String(Files.readAllBytes(Paths.get(WeeklyContentServer.DATA_FILE)),
                "UTF-8")).getJSONArray("games").getJSONObject(1).getJSONArray("Words");
        assertEquals(words.length(), game.placedWords.size());
        WordItem first = game.placedWords.get(0);
        // The placed words' order may differ from the file's, so the first placed word is looked
        // up by its text.
        for (int i = 0; i < words.length(); i++) {
            if (words.getJSONObject(i).getString("Word").equals(first.word)) {
                assertEquals(words.getJSONObject(i).getString("Meaning"),
                        Play.text(MeaningsTest.tapWord(game.wordList, 0), R.id.tv_MeaningMessage));
                return;
            }
        }
        throw new AssertionError(first.word + " is not a word of game 102");
    }

    @Test
    public void withTheStandInStoppedTheListStaysEmptyAndSaysSo() throws Exception {
        // Stopping the server before the list opens makes the first request fail.
        server.stop(0);
        WeeklyGameActivity list = openList();
        assertEquals(0, list.gameListView.getCount());
        assertFalse(list.loadingDialog.isShowing());
        assertEquals(list.getString(R.string.games_not_loaded), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A weekly game started while the server is down shows the same toast as the list.
        Play.start(GameEnActivity.class, new Intent().putExtra("time_mode", "no_timer").putExtra("GameID", "102"));
        Play.waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(list.getString(R.string.games_not_loaded), ShadowToast.getTextOfLatestToast());
    }
}
