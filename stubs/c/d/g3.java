package c.d;

// Stand-in for the push SDK (not rebuilt; shrunk names kept as called): it keeps the context, app
// id, flag and handlers that the app hands it, and sends no push.

import android.content.Context;

public class g3 {
    public interface t {
    }

    public interface u {
    }

    public static Context context;
    public static String appId;
    public static boolean flag;
    public static u n_2;
    public static t o_2;
    /** True once started. */
    public static boolean p;

    public static void A(Context appContext) {
        context = appContext;
        p = true;
    }

    public static void Q(String id) {
        appId = id;
    }

    public static void V(boolean value) {
        flag = value;
    }

    /** Hands the started SDK to the handlers, which declare nothing to call. */
    public static void i() {
    }
}
