package c.c.b.d.a;

// Stand-in for the ad SDK's banner size (not rebuilt): b() gives an adaptive size of the given
// width in dp, 50 dp high.

import android.content.Context;

public class g_2 {
    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static g_2 b(Context context, int widthDp) {
        return new g_2(widthDp, 50);
    }
}
