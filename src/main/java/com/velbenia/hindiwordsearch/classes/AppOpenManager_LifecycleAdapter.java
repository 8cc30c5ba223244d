/*
 * Routes process lifecycle events to AppOpenManager in the shape of GeneratedAdapter. Only
 * ON_START is handled, and it calls the receiver's onStart.
 */
package com.velbenia.hindiwordsearch.classes;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // AppOpenManager has no ON_ANY handler, so the onAny pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, onStart is only called the first time for this event
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                {
                    mReceiver.onStart();
                }
            }
            return;
        }
    }
}
