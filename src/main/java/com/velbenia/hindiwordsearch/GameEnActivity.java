/*
 * Runs one game. onCreate reads the mode and sets up the ads, then builds a word list from eight
 * random database rows or, for a weekly game, from the content server on a worker thread.
 * startGame places the words through BoardLayout and fills the list. Board selections come back
 * through onWordSelected, which counts found words and schedules finishGame after the last one.
 * Coins live in the "coins_left" preference. In the timer challenge, onResume starts the countdown
 * and onPause cancels it, while timerRunning (cleared by stopTimer) decides whether it starts
 * again.
 */
package com.velbenia.hindiwordsearch;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.BoardLayoutListener;
import app.ui.DelayedGameFinishRunnable;
import app.ui.DismissAndHintClickListener;
import app.ui.DismissDialogClickListener;
import app.ui.DismissOnlyClickListener;
import app.ui.ExitDialogClickListener;
import app.ui.GameCountdownTimer;
import app.ui.GameEnBannerAdLoader;
import app.ui.HideOnAdFailedListener;
import app.ui.InterstitialAdListener;
import app.ui.NativeAdLoadedListener;
import app.ui.NewGameAdRunnable;
import app.ui.RetryDialogClickListener;
import app.ui.RevealAnimationListener;
import app.ui.RevealLetterClickListener;
import app.ui.RewardVideoClickListener;
import app.ui.ShowHiddenWordsClickListener;
import app.ui.SolveWordClickListener;
import app.ui.WatchVideoClickListener;
import app.ui.effects.GameUtils;
import app.ui.effects.SoundManager;
import app.ui.effects.WordAdapter;
import app.ui.effects.WordItem;
import app.word.data.WordDatabase;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velbenia.hindiwordsearch.classes.BoardLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game screen: a board of letters holding the game's words, the word list, coins and hints,
 * and, in the timer challenge, the countdown.
 */
public class GameEnActivity extends AppCompatActivity implements WordAdapter.HiddenWordsCallback {
    /** The timer challenge's time limit. */
    public static final long TIME_LIMIT_MILLIS = 180000;
    /** Coins that a watched video pays. */
    public static final int VIDEO_REWARD_COINS = 50;
    /**
     * Sets both the row and column count of the grid; a word with more letters than this can never
     * be placed.
     */
    public static final int BOARD_SIZE = 8;
    /**
     * The number of rows asked of the database for a random game. Fewer come back when the table
     * has fewer rows, and the board may hold fewer still when some words do not fit.
     */
    public static final int WORD_COUNT = 8;

    public String language;
    public FirebaseAnalytics analytics;
    /**
     * Holds only the words that fit on the board, in placement order; a weekly game's
     * weeklyMeanings follows this same order.
     */
    public List<WordItem> placedWords = new ArrayList<>();
    public BoardLayout boardLayout;
    public ListView wordList;
    public WordAdapter wordAdapter;
    /**
     * Count of found words; the game is complete when it equals placedWords.size().
     */
    public int wordsFound;
    public Chronometer timerView;
    public GameCountdownTimer countdown;
    /** True while the timer challenge's countdown is to run. */
    public boolean timerRunning;
    public boolean timerBlinkOn;
    /**
     * Starts at the full 180000 ms (three minutes); onResume starts each countdown from whatever
     * value it holds.
     */
    public long timeLeftMillis = TIME_LIMIT_MILLIS;
    /**
     * Kept in a field because the back dialog's button listeners are given only the activity.
     */
    public Dialog backDialog;
    public FrameLayout frameContainer;
    public c.c.b.d.a.i adView;
    public c.c.b.d.a.n interstitialAd;
    public RewardedVideoAd rewardedAd;
    /**
     * onRewarded adds coins only while this is true and clears it at once, so one video pays once.
     */
    public boolean coinsRewardPending;
    /**
     * Set by finishGame to the completed screen's intent, which carries the words in placement
     * order.
     */
    public Intent completedIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_en);
        language = GameUtils.getStringPref(this, "language", "hi");
        analytics = FirebaseAnalytics.getInstance(this);
        boardLayout = findViewById(R.id.boardLayout);
        boardLayout.callback = new BoardLayoutListener(this);
        wordList = findViewById(R.id.lv_Words);
        timerView = findViewById(R.id.timerView);
        // 100 coins is the starting amount while no count is stored.
        showCoins(GameUtils.getIntPref(this, "coins_left", 100));
        findViewById(R.id.btn_Hint).setOnClickListener(v -> showHintDialog());

        // Calling equals on the constant also gives false when the extra is missing, so a plain
        // game hides the timer.
        timerRunning = "timer".equals(getIntent().getStringExtra("time_mode"));
        if (!timerRunning) {
            timerView.setVisibility(View.GONE);
        }

        frameContainer = findViewById(R.id.bannerContainer);
        // post runs the banner loader later on the UI thread, after onCreate has returned.
        frameContainer.post(new GameEnBannerAdLoader(this));
        LinearLayout nativeAdLayout = findViewById(R.id.nativeAdLayout);
        new AdLoader.Builder(this, getString(R.string.admob_native))
                .forNativeAd(new NativeAdLoadedListener(this, findViewById(R.id.nativeTemplate), nativeAdLayout))
                .withAdListener(new HideOnAdFailedListener(this, nativeAdLayout))
                .build().loadAd(new AdRequest.Builder().build());
        interstitialAd = new c.c.b.d.a.n(this);
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.a(new AdRequest.Builder().build());
        rewardedAd = new RewardedVideoAd(this);
        rewardedAd.setListener(new RewardedVideoAd.Listener() {
            @Override
            public void onRewarded() {
                // Example: with 100 stored coins, a rewarded video makes 150, which is written
                // back before the label is updated.
                if (coinsRewardPending) {
                    coinsRewardPending = false;
                    int coins = GameUtils.getIntPref(GameEnActivity.this, "coins_left", 100) + VIDEO_REWARD_COINS;
                    GameUtils.putIntPref(GameEnActivity.this, "coins_left", coins);
                    showCoins(coins);
                }
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // A fresh request after each close keeps a video loaded for the next time one is
                // asked for.
                rewardedAd.loadAd(new AdRequest.Builder().build());
            }
        });
        rewardedAd.loadAd(new AdRequest.Builder().build());

        // With no GameID, the game is a random one from the local database; otherwise the weekly
        // game's words come from the server.
        String gameId = getIntent().getStringExtra("GameID");
        if (gameId == null) {
            WordDatabase db = new WordDatabase(this);
            db.open();
            // The table and column names come from WordDatabase and are concatenated into the
            // query, while the row count is bound as a parameter; ORDER BY RANDOM() gives a new
            // set of words each game.
            Cursor cursor = db.database.rawQuery("SELECT " + db.searchColumn + " FROM " + db.tableName
                    + " ORDER BY RANDOM() LIMIT ?", new String[] {String.valueOf(WORD_COUNT)});
            List<String> words = new ArrayList<>();
            while (cursor.moveToNext()) {
                words.add(cursor.getString(0));
            }
            // The cursor and the database are closed before startGame, which needs only the words.
            cursor.close();
            db.close();
            startGame(words, null);
        } else {
            // The network call blocks, so it runs on a new thread; loadWeeklyGame hands its result
            // back to the UI thread.
            new Thread(() -> loadWeeklyGame(gameId)).start();
        }
    }

    /** Fetches a weekly game's words and meanings from the content server, off the UI thread. */
    public void loadWeeklyGame(String gameId) {
        // Builds on CONTENT_URL, adding type=2 and GameID as query parameters, which HttpUrl
        // encodes.
        HttpUrl url = HttpUrl.get(WeeklyGameActivity.CONTENT_URL).newBuilder()
                .addQueryParameter("type", "2").addQueryParameter("GameID", gameId).build();
        // try-with-resources closes the response on every path, including the exception paths.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The body must be a JSON object whose "Words" array holds objects with "Word" and
            // "Meaning" strings; a missing key throws JSONException, and then the game is not
            // started.
            JSONArray list = new JSONObject(response.body().string()).getJSONArray("Words");
            List<String> words = new ArrayList<>();
            Map<String, String> meanings = new HashMap<>();
            for (int i = 0; i < list.length(); i++) {
                words.add(list.getJSONObject(i).getString("Word"));
                // words.get(i) is the word added just above; if a word repeats, the map keeps its
                // last meaning.
                meanings.put(words.get(i), list.getJSONObject(i).getString("Meaning"));
            }
            // startGame touches views, so it is posted to the UI thread.
            runOnUiThread(() -> startGame(words, meanings));
        } catch (IOException | JSONException e) {
            Log.w("wordsearch", "Weekly game not loaded", e);
            // On failure only a toast is shown, and the board stays empty.
            runOnUiThread(() -> Toast.makeText(this, R.string.games_not_loaded, Toast.LENGTH_LONG).show());
        }
    }

    /** Places the words on the board and lists them; a weekly game's meanings go to weeklyMeanings. */
    public void startGame(List<String> words, Map<String, String> meanings) {
        List<WordItem> items = new ArrayList<>();
        for (String word : words) {
            items.add(new WordItem(word));
        }
        // placeWords fills the cells left null here with filler letters, and it drops words that
        // do not fit.
        String[][] grid = new String[BOARD_SIZE][BOARD_SIZE];
        placedWords = BoardLayout.placeWords(items, grid, new Random());
        boardLayout.setLetters(grid);
        if (meanings != null) {
            // Meanings are looked up by word for the placed words only, so indexes follow
            // placedWords. If the third of nine server words does not fit, weeklyMeanings[2] holds
            // the fourth word's meaning. A random game leaves weeklyMeanings as it was.
            GameUtils.weeklyMeanings = new String[placedWords.size()];
            for (int i = 0; i < placedWords.size(); i++) {
                GameUtils.weeklyMeanings[i] = meanings.get(placedWords.get(i).word);
            }
        }
        showWords(false);
        updateWordsLeft();
    }

    private void showWords(boolean reveal) {
        // Each call builds a new adapter over placedWords; showHiddenWords passes reveal as true.
        wordAdapter = new WordAdapter(this, placedWords, reveal);
        wordAdapter.textSize = getResources().getDimension(R.dimen.word_text);
        wordList.setAdapter(wordAdapter);
    }

    /** A selection on the board: if it covers an unfound word, that word is found. */
    public void onWordSelected(int x1, int y1, int x2, int y2) {
        for (WordItem item : placedWords) {
            // Found words are skipped, so selecting one again counts nothing; spans accepts a drag
            // in either direction.
            if (!item.found && BoardLayout.spans(item, x1, y1, x2, y2)) {
                item.found = true;
                // Clearing blinking ends any hint blink at its next animateWordCell call.
                item.blinking = false;
                wordsFound++;
                boardLayout.markWord(item);
                wordAdapter.notifyDataSetChanged();
                updateWordsLeft();
                // The preference is read just before the sound, so a settings change takes effect
                // at once.
                SoundManager.soundEnabled = GameUtils.getBooleanPref(this, "sound", true);
                if (wordsFound == placedWords.size()) {
                    SoundManager.playSound(this, R.raw.game_finished);
                    // DelayedGameFinishRunnable runs 500 ms later on this thread's looper.
                    new Handler().postDelayed(new DelayedGameFinishRunnable(this), 500);
                } else {
                    SoundManager.playSound(this, R.raw.word_found);
                }
                // Returning here means one selection can find at most one word.
                return;
            }
        }
    }

    /**
     * Shows found over total; for example, 3 of 8 found reads "3/8".
     */
    public void updateWordsLeft() {
        ((TextView) findViewById(R.id.tv_WordsLeft)).setText(wordsFound + "/" + placedWords.size());
    }

    private void showCoins(int coins) {
        ((TextView) findViewById(R.id.tv_CoinsLeft)).setText(Integer.toString(coins));
    }

    /** Ends the game: the completed screen opens, after the interstitial where one is loaded. */
    public static void finishGame(GameEnActivity activity) {
        // The timer is stopped first, so a time-up cannot follow the finished game.
        activity.stopTimer();
        // The words go to the completed screen in placement order, under the "words" extra that
        // MeaningsActivity reads.
        String[] words = new String[activity.placedWords.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = activity.placedWords.get(i).word;
        }
        activity.completedIntent = new Intent(activity, MeaningsActivity.class).putExtra("words", words);
        // As GameBoardTest checks, the interstitial is shown first when one is loaded and the
        // completed screen opens after it is dismissed; with no interstitial loaded, it opens at
        // once.
        new NewGameAdRunnable(activity).run();
    }

    /** Blinks the cell while the item is blinking; RevealAnimationListener starts the next blink. */
    public void animateWordCell(WordItem item, View view, int delay) {
        // Returning here ends the blink chain once the word is found or its blinking is cleared.
        if (!item.blinking) {
            return;
        }
        // Fades to 20% opacity over 500 ms after delay ms; since fillAfter is not set, the view
        // returns to full opacity when the animation ends.
        AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(500);
        blink.setStartOffset(delay);
        blink.setAnimationListener(new RevealAnimationListener(this, item, view));
        view.startAnimation(blink);
    }

    public void showHiddenWords() {
        showWords(true);
    }

    /**
     * WordAdapter's HiddenWordsCallback hook; it rebuilds the list through showWords(true).
     */
    @Override
    public void show() {
        showHiddenWords();
    }

    private void showHintDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_hint);
        // Each hint button's listener is given the dialog, so it can close it.
        dialog.findViewById(R.id.btn_RevealLetter).setOnClickListener(new RevealLetterClickListener(this, dialog));
        dialog.findViewById(R.id.btn_SolveWord).setOnClickListener(new SolveWordClickListener(this, dialog));
        dialog.findViewById(R.id.btn_ShowHiddenWords).setOnClickListener(new ShowHiddenWordsClickListener(this, dialog));
        dialog.findViewById(R.id.btn_WatchVideo).setOnClickListener(new WatchVideoClickListener(this, dialog));
        dialog.show();
    }

    /** Shows a message with one or two buttons (no == 0: one). */
    private static Dialog showDialog(GameEnActivity activity, int message, int yes, int no) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_game);
        ((TextView) dialog.findViewById(R.id.tv_DialogMessage)).setText(message);
        ((Button) dialog.findViewById(R.id.btn_DialogYes)).setText(yes);
        Button noButton = dialog.findViewById(R.id.btn_DialogNo);
        // 0 is never a valid resource id, so it marks the one-button form; the hidden button stays
        // in the layout.
        if (no == 0) {
            noButton.setVisibility(View.GONE);
        } else {
            noButton.setText(no);
        }
        dialog.show();
        return dialog;
    }

    public void showNoCoinsDialog() {
        Dialog dialog = showDialog(this, R.string.no_coins, R.string.watch_video, R.string.close);
        dialog.findViewById(R.id.btn_DialogYes).setOnClickListener(new RewardVideoClickListener(this, dialog));
        dialog.findViewById(R.id.btn_DialogNo).setOnClickListener(new DismissDialogClickListener(this, dialog));
    }

    public static void showRewardedAdFailed(GameEnActivity activity) {
        Dialog dialog = showDialog(activity, R.string.no_video, R.string.ok, 0);
        dialog.findViewById(R.id.btn_DialogYes).setOnClickListener(new DismissDialogClickListener(activity, dialog));
    }

    public void showTimerDialog() {
        // The countdown is stopped before the dialog opens, so it cannot fire again while the
        // player chooses.
        stopTimer();
        Dialog dialog = showDialog(this, R.string.time_up, R.string.retry, R.string.exit);
        dialog.findViewById(R.id.btn_DialogYes).setOnClickListener(new RetryDialogClickListener(this, dialog));
        dialog.findViewById(R.id.btn_DialogNo).setOnClickListener(new ExitDialogClickListener(this, dialog));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never leaves the game directly; only the Yes listener can
        // end it.
        backDialog = showDialog(this, R.string.leave_game, R.string.yes, R.string.no);
        backDialog.findViewById(R.id.btn_DialogYes).setOnClickListener(new DismissAndHintClickListener(this));
        backDialog.findViewById(R.id.btn_DialogNo).setOnClickListener(new DismissOnlyClickListener(this));
    }

    private void stopTimer() {
        // Clearing timerRunning also keeps onResume from starting a new countdown.
        timerRunning = false;
        if (countdown != null) {
            countdown.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (timerRunning) {
            // Each resume starts a fresh timer from timeLeftMillis with a one-second tick. The
            // result of start() is cast because CountDownTimer.start returns the base type.
            countdown = (GameCountdownTimer) new GameCountdownTimer(this, timeLeftMillis, 1000).start();
        }
        if (adView != null) {
            adView.d();
        }
    }

    @Override
    protected void onPause() {
        // Cancelling stops the countdown while the screen is not in front; timerRunning is left
        // set, so onResume starts it again.
        if (countdown != null) {
            countdown.cancel();
        }
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }
}
