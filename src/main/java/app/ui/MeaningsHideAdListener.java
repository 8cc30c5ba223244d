package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.velbenia.hindiwordsearch.MeaningsActivity;

public class MeaningsHideAdListener extends c.c.b.d.a.c_2 {
    public final LinearLayout layout;

    public MeaningsHideAdListener(MeaningsActivity meaningsActivity, LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    /**
     * When t() is called, View.GONE hides the layout so it takes no space.
     */
    public void t(int i) {
        this.layout.setVisibility(View.GONE);
    }
}
