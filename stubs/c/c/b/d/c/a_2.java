package c.c.b.d.c;

// Stand-in for the ad SDK's logger (not rebuilt): W2 logs a warning.

import android.util.Log;

public class a_2 {
    public static void W2(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
