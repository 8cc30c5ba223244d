/*
 * Shows the finished game's words. The "words" array from finishGame becomes fresh WordItems, none
 * found or solved, listed through a WordAdapter with reveal true, and a native ad is loaded into
 * the template. The activity must be started with that extra; without it the for loop meets a null
 * array.
 */
package com.velbenia.hindiwordsearch;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.MeaningsHideAdListener;
import app.ui.effects.WordAdapter;
import app.ui.effects.WordItem;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

/** The completed screen: every word of the finished game, each tappable for its meaning. */
public class MeaningsActivity extends AppCompatActivity implements WordAdapter.HiddenWordsCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meanings);
        List<WordItem> words = new ArrayList<>();
        for (String word : getIntent().getStringArrayExtra("words")) {
            words.add(new WordItem(word));
        }
        WordAdapter adapter = new WordAdapter(this, words, true);
        adapter.textSize = getResources().getDimension(R.dimen.word_text);
        ((ListView) findViewById(R.id.lv_Meanings)).setAdapter(adapter);

        TemplateView template = findViewById(R.id.nativeTemplate);
        // Each loaded ad is handed straight to the template view, and the listener is given the
        // ad's layout.
        new AdLoader.Builder(this, getString(R.string.admob_native)).forNativeAd(template::setNativeAd)
                .withAdListener(new MeaningsHideAdListener(this, (LinearLayout) findViewById(R.id.nativeAdLayout)))
                .build().loadAd(new AdRequest.Builder().build());
    }

    /** Every word is shown already. */
    @Override
    public void show() {
    }
}
