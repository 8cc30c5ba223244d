package c.c.b.a.a;

// Stand-in for the native ad template's style (not rebuilt): a is the background.

import android.graphics.drawable.ColorDrawable;

public class a_2 {
    public ColorDrawable a;
}
