/*
 * A single shared instance implementing g3.u, holding no state and declaring no methods.
 */
package app.ui;

import c.d.g3;

public final class SharedCallback implements g3.u {
    public static final SharedCallback INSTANCE = new SharedCallback();
}
