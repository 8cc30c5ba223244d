/*
 * Robolectric tests of the game screen and of BoardLayout.placeWords. The screen tests open a
 * Hindi game through the Play helpers. They check that placed words sit on the board letter by
 * letter, that dragging over a word finds it exactly once, that finishing leads to the completed
 * screen with or without an interstitial, and that back asks before leaving. The last test runs
 * placement on a small grid with fixed seeds.
 */
package com.velbenia.hindiwordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.effects.GameUtils;
import app.ui.effects.WordItem;

import com.google.android.gms.ads.MobileAds;
import com.velbenia.hindiwordsearch.classes.BoardLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameBoardTest {
    static String cell(GameEnActivity game, int x, int y) {
        LinearLayout row = (LinearLayout) game.boardLayout.getChildAt(y);
        // Letters are read from the view with id letter inside each cell.
        return ((TextView) row.getChildAt(x).findViewById(R.id.letter)).getText().toString();
    }

    @Test
    public void boardHoldsEveryListedWordAtItsPlace() {
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        // All eight random words must fit on the 8×8 board, and the list must show one row per
        // word.
        assertEquals(GameEnActivity.WORD_COUNT, game.placedWords.size());
        assertEquals(game.placedWords.size(), game.wordList.getCount());
        for (WordItem item : game.placedWords) {
            String[] letters = GameUtils.splitGraphemes(item.word);
            for (int i = 0; i < letters.length; i++) {
                // The word is the assertion message, so a failure names the misplaced word.
                assertEquals(item.word, letters[i], cell(game, item.x + BoardLayout.DX[item.direction] * i,
                        item.y + BoardLayout.DY[item.direction] * i));
            }
        }
    }

    @Test
    public void draggingOverAWordFindsItAndAnyOtherSelectionIsCleared() {
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        WordItem item = game.placedWords.get(0);
        Play.drag(game, item);
        assertTrue(item.found);
        assertEquals(1, game.wordsFound);
        assertEquals("1/" + game.placedWords.size(), Play.text(game, R.id.tv_WordsLeft));
        // Idles before reading the list's first row and its strike-through flag.
        Play.idle(100);
        TextView row = (TextView) game.wordList.getChildAt(0);
        assertEquals(item.word, row.getText().toString());
        assertTrue((row.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        LinearLayout cells = (LinearLayout) game.boardLayout.getChildAt(item.y);
        assertEquals(ContextCompat.getColor(game, R.color.colorFound),
                ((ColorDrawable) cells.getChildAt(item.x).getBackground()).getColor());

        // A selection of the first word's cells again, or of a single cell, finds nothing more.
        Play.drag(game, item);
        WordItem other = game.placedWords.get(1);
        // Actions 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP. A tap on one cell selects a
        // single cell whose start and end are the same, so the ends of no longer word match.
        Play.touch(game.boardLayout, 0, other.x, other.y);
        Play.touch(game.boardLayout, 1, other.x, other.y);
        assertEquals(1, game.wordsFound);
        assertFalse(other.found);
    }

    @Test
    public void findingTheLastWordShowsTheInterstitialThenTheCompletedScreen() {
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        Play.findAll(game);
        // The interstitial dialog is showing and no activity has started yet; dismissing it and
        // idling then starts MeaningsActivity.
        assertTrue(Play.dialog().isShowing());
        assertEquals(null, shadowOf(game).getNextStartedActivity());
        Play.dialog().dismiss();
        Play.idle(0);
        assertEquals(MeaningsActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoInterstitialLoadedTheCompletedScreenOpensStraight() {
        // With ad loads failing, finishing the game opens the completed screen with no dialog
        // first.
        MobileAds.failLoadsForTest = true;
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        Play.findAll(game);
        assertEquals(MeaningsActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksFirstThenYesClosesTheGame() {
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        game.onBackPressed();
        // No only closes the dialog and leaves the game running; Yes then finishes the activity.
        game.backDialog.findViewById(R.id.btn_DialogNo).performClick();
        assertFalse(game.backDialog.isShowing());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        game.backDialog.findViewById(R.id.btn_DialogYes).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void placementKeepsWordsInTheGridAndCrossesOnlyOnTheSameLetter() {
        List<WordItem> words = Arrays.asList(new WordItem("ABCDE"), new WordItem("AXYZE"),
                new WordItem("TOOLONGFORIT"), new WordItem("कमल"));
        for (int seed = 0; seed < 50; seed++) {
            String[][] grid = new String[5][5];
            // Fifty fixed seeds make the runs repeatable while covering many layouts.
            List<WordItem> placed = BoardLayout.placeWords(words, grid, new Random(seed));
            assertFalse(placed.contains(words.get(2)));
            for (WordItem item : placed) {
                String[] letters = GameUtils.splitGraphemes(item.word);
                for (int i = 0; i < letters.length; i++) {
                    assertEquals(letters[i], grid[item.y + BoardLayout.DY[item.direction] * i]
                            [item.x + BoardLayout.DX[item.direction] * i]);
                }
            }
            for (String[] row : grid) {
                // With no null left, every empty cell got a filler letter.
                assertFalse(Arrays.asList(row).contains(null));
            }
        }
    }
}
