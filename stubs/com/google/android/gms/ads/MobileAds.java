package com.google.android.gms.ads;

// Stand-in for the ad SDK (not rebuilt): it starts at once, and every ad is a plain placeholder
// that shows the word "Ad".

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set only by a test's own call: every ad load then fails, so the failure listeners run. */
    public static boolean failLoadsForTest;

    /**
     * Calls back at once on the caller's thread, while the SDK's initialize calls back only after
     * its startup finishes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** The placeholder ad: a view that shows the word "Ad". */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /** Shows a full-screen placeholder ad; closing it (a tap, or back) runs onClosed. */
    public static void showFullScreen(Context context, Runnable onClosed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = placeholder(context);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }
}
