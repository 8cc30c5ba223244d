/*
 * Tests of the meaning dialog that tapping a word opens, and of the completed screen that lists
 * the meanings. The expected meaning is read straight from the HWSData2.db database the app keeps
 * on the device, so the query depends on the game's language: HiWords.EnglishMeaning for Hindi
 * words, EnWords.HindiMeaning for English ones. Row 2 of a fresh Hindi game is masked, with every
 * second letter replaced by "?", until the show-hidden-words button reveals it.
 */
package com.velbenia.hindiwordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import app.ui.effects.GameUtils;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeaningsTest {
    static Dialog tapWord(ListView list, int row) {
        // The idle lets the list lay out its rows first; getChildAt returns null for a row not yet
        // built.
        Play.idle(100);
        list.getChildAt(row).performClick();
        return Play.dialog();
    }

    /** The meaning as the shipped database holds it. */
    static String meaning(GameEnActivity game, String sql, String word) {
        // Opened read-only and closed with its cursor by try-with-resources; if no row matches the
        // word, moveToFirst fails and getString throws, failing the test.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(game.getDatabasePath("HWSData2.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor cursor = db.rawQuery(sql, new String[] {word})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void tappingAWordShowsItsEnglishMeaning() {
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        String word = game.placedWords.get(0).word;
        Dialog dialog = tapWord(game.wordList, 0);
        assertEquals(word, Play.text(dialog, R.id.tv_MeaningTitle));
        assertEquals(meaning(game, "SELECT EnglishMeaning FROM HiWords WHERE HindiWord = ?", word),
                Play.text(dialog, R.id.tv_MeaningMessage));
        // Unmasked rows hide the show-hidden-words button.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_MeaningShowHiddenWords).getVisibility());
        dialog.findViewById(R.id.iv_MeaningClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inEnglishTheGamesWordsAreEnglishAndTheirMeaningsHindi() {
        // Started directly rather than through the menu, because the Hindi menu's play button sets
        // the language preference back to "hi".
        GameUtils.putStringPref(RuntimeEnvironment.getApplication(), "language", "en");
        GameEnActivity game = Play.start(GameEnActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameEnActivity.class));
        String word = game.placedWords.get(0).word;
        // English words are stored in upper case.
        assertEquals(word.toUpperCase(), word);
        assertEquals(meaning(game, "SELECT HindiMeaning FROM EnWords WHERE EnglishWord = ?", word),
                Play.text(tapWord(game.wordList, 0), R.id.tv_MeaningMessage));
    }

    @Test
    public void row2ShowsItsWordMaskedWithTheShowHiddenWordsButton() {
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        // Masking counts graphemes, so a Devanagari letter and its marks form one cell; letters a,
        // b, c, d, e mask to "a?c?e".
        String[] letters = GameUtils.splitGraphemes(game.placedWords.get(2).word);
        String masked = "";
        for (int i = 0; i < letters.length; i++) {
            masked += i % 2 == 0 ? letters[i] : "?";
        }
        Dialog dialog = tapWord(game.wordList, 2);
        assertEquals(masked, Play.text(dialog, R.id.tv_MeaningTitle));
        assertEquals("छिपे शब्द दिखाएँ", Play.text(dialog, R.id.btn_MeaningShowHiddenWords));
        dialog.findViewById(R.id.btn_MeaningShowHiddenWords).performClick();
        assertFalse(dialog.isShowing());
        // Reopening row 2 after the button shows the whole word.
        assertEquals(game.placedWords.get(2).word, Play.text(tapWord(game.wordList, 2), R.id.tv_MeaningTitle));
    }

    @Test
    public void completedScreenListsTheWordsWithTheirMeaningsAndHidesAFailedAd() {
        // With the ad load failing, the completed screen hides its native ad layout.
        MobileAds.failLoadsForTest = true;
        GameEnActivity game = Play.openGame(R.id.btn_PlayHi);
        Play.findAll(game);
        // The finished game only records the intent for MeaningsActivity; the test starts that
        // activity itself.
        MeaningsActivity done = Play.start(MeaningsActivity.class, shadowOf(game).getNextStartedActivity());
        ListView list = done.findViewById(R.id.lv_Meanings);
        // The completed screen lists one row per placed word.
        assertEquals(game.placedWords.size(), list.getCount());
        String word = game.placedWords.get(2).word;
        Dialog dialog = tapWord(list, 2);
        assertEquals(word, Play.text(dialog, R.id.tv_MeaningTitle));
        assertEquals(meaning(game, "SELECT EnglishMeaning FROM HiWords WHERE HindiWord = ?", word),
                Play.text(dialog, R.id.tv_MeaningMessage));
        assertEquals(View.GONE, done.findViewById(R.id.nativeAdLayout).getVisibility());
    }
}
