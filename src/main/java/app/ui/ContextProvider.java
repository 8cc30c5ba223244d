/*
 * Holds a Context in a public field and adds no methods.
 */
package app.ui;

import android.content.Context;

import c.d.g3;

public class ContextProvider implements g3.t {
    public Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
