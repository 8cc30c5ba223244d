/*
 * Robolectric tests of the game screen's hint dialog, each opening a Hindi game through the mode
 * menu, clicking the hint button and then one action of the dialog. The coin balance lives in the
 * "coins_left" preference, which reads as 100 while unset; gameWithCoins overwrites it before any
 * hint is bought. The coins helper asserts that the on-screen counter equals the preference before
 * returning it, so every balance check also checks the label. The tests expect a reveal to cost
 * 15, a solve 20, showing hidden words nothing, and a video to pay VIDEO_REWARD_COINS only after
 * its dialog closes.
 */
package com.velbenia.hindiwordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.effects.GameUtils;
import app.ui.effects.WordItem;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HintsTest {
    /** Opens the hint dialog from the game screen's hint button and clicks one of its actions. */
    static void hint(GameEnActivity game, int action) {
        game.findViewById(R.id.btn_Hint).performClick();
        // Play.dialog returns the latest dialog shown, which is the hint dialog the click above
        // opened; the idle lets posted UI work run before the caller asserts.
        Play.dialog().findViewById(action).performClick();
        Play.idle(100);
    }

    static GameEnActivity gameWithCoins(int coins) {
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        GameUtils.putIntPref(game, "coins_left", coins);
        return game;
    }

    static int coins(GameEnActivity game) {
        // The default of 100 is the balance a fresh game starts from, so the first reveal below
        // leaves 100 - 15 = 85.
        assertEquals(Play.text(game, R.id.tv_CoinsLeft), "" + GameUtils.getIntPref(game, "coins_left", 100));
        return GameUtils.getIntPref(game, "coins_left", 100);
    }

    @Test
    public void revealLetterCosts15AndBlinksTheFirstWordsFirstCellInRedUntilFound() {
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        hint(game, R.id.btn_RevealLetter);
        assertEquals(85, coins(game));
        WordItem first = game.placedWords.get(0);
        // Board rows are the children of boardLayout indexed by y, and the cells of a row are
        // indexed by x.
        TextView cell = (TextView) ((LinearLayout) game.boardLayout.getChildAt(first.y)).getChildAt(first.x);
        assertEquals(ContextCompat.getColor(game, R.color.colorRed), cell.getCurrentTextColor());
        assertTrue(first.blinking && cell.getAnimation() != null);

        // Word 0 is already hinted, so the second reveal moves on to word 1.
        hint(game, R.id.btn_RevealLetter);
        assertTrue(game.placedWords.get(1).blinking);
        // Finding word 0 by dragging over it must stop its blinking.
        Play.drag(game, first);
        assertFalse(first.blinking);
    }

    @Test
    public void solveWordCosts20AndAlsoSolvesRevealedWordsTillTheLastFinishesTheGame() {
        // 1000 coins cover every paid hint in this test, so no no-coins dialog interrupts it.
        GameEnActivity game = gameWithCoins(1000);
        hint(game, R.id.btn_SolveWord);
        assertEquals(980, coins(game));
        assertTrue(game.placedWords.get(0).found);
        assertEquals(1, game.wordsFound);
        assertEquals("1/" + game.placedWords.size(), Play.text(game, R.id.tv_WordsLeft));
        // One reveal more than there are unfound words: the last has none to reveal and is free.
        for (int i = 0; i < game.placedWords.size(); i++) {
            hint(game, R.id.btn_RevealLetter);
        }
        // Word 0 is already solved, so only size - 1 reveals are paid; with 8 words the balance is
        // 980 - 15 * 7 = 875.
        assertEquals(980 - 15 * (game.placedWords.size() - 1), coins(game));
        for (int i = 1; i < game.placedWords.size(); i++) {
            // Solves words 1 to size - 1, all of them revealed; solving must also stop their
            // blinking.
            hint(game, R.id.btn_SolveWord);
        }
        assertFalse(game.placedWords.get(1).blinking);
        // 600 ms lets the finish after the last word run, which sets completedIntent and shows a
        // dialog.
        Play.idle(600);
        assertTrue(game.completedIntent != null && Play.dialog().isShowing());
    }

    @Test
    public void showHiddenWordsIsFreeAndRevealsTheMaskedRows() {
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        Play.idle(100);
        // Row 2 is the row that a fresh game shows masked with "?".
        String word = game.placedWords.get(2).word;
        assertTrue(((TextView) game.wordList.getChildAt(2)).getText().toString().contains("?"));
        hint(game, R.id.btn_ShowHiddenWords);
        assertEquals(word, ((TextView) game.wordList.getChildAt(2)).getText().toString());
        assertEquals(100, coins(game));
    }

    @Test
    public void aWatchedVideoPaysItsCoinsOnce() {
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        hint(game, R.id.btn_WatchVideo);
        Dialog video = Play.dialog();
        assertEquals(100, coins(game));
        // The reward is paid only when the video dialog closes; coinsRewardPending being cleared
        // is what keeps it from being paid a second time.
        video.dismiss();
        Play.idle(100);
        assertEquals(100 + GameEnActivity.VIDEO_REWARD_COINS, coins(game));
        assertFalse(game.coinsRewardPending);
    }

    @Test
    public void withNoVideoLoadedANoVideoDialogShows() {
        // This switch makes ad loads fail, so no video is ready; TestApplication turns it off
        // again for the next test.
        MobileAds.failLoadsForTest = true;
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        hint(game, R.id.btn_WatchVideo);
        assertEquals(game.getString(R.string.no_video), Play.text(Play.dialog(), R.id.tv_DialogMessage));
        Play.dialog().findViewById(R.id.btn_DialogYes).performClick();
        assertFalse(Play.dialog().isShowing());
        assertEquals(100, coins(game));
    }

    @Test
    public void withTooFewCoinsRevealAndSolveOnlyOfferAVideo() {
        // 10 coins are below both the 15 of a reveal and the 20 of a solve.
        GameEnActivity game = gameWithCoins(10);
        for (int action : new int[] {R.id.btn_RevealLetter, R.id.btn_SolveWord}) {
            hint(game, action);
            assertEquals(game.getString(R.string.no_coins), Play.text(Play.dialog(), R.id.tv_DialogMessage));
            Play.dialog().findViewById(R.id.btn_DialogNo).performClick();
        }
        // Neither refused action charged coins or changed any word's state.
        assertEquals(10, GameUtils.getIntPref(game, "coins_left", 100));
        for (WordItem item : game.placedWords) {
            assertFalse(item.found || item.hinted || item.blinking);
        }
        hint(game, R.id.btn_SolveWord);
        // Accepting the offer starts a video: the reward is marked pending and the video dialog is
        // showing.
        Play.dialog().findViewById(R.id.btn_DialogYes).performClick();
        assertTrue(game.coinsRewardPending && Play.dialog().isShowing());
    }
}
