/*
 * Before MyApplication.onCreate runs, the lifecycle singletons are put back to their state in a
 * new process by reflection, then androidx.startup's provider is created from the manifest's
 * entry, then the ad switches are reset. A missing field or provider entry fails the application
 * start with an IllegalStateException, so no test runs on a half-reset state.
 */
package com.velbenia.hindiwordsearch;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.MobileAds;
import com.velbenia.hindiwordsearch.classes.AppOpenManager;

import java.lang.reflect.Field;

/**
 * The Application of every Robolectric run (robolectric.properties): MyApplication, started as
 * Android starts it. Robolectric creates no content provider that the manifest declares, so this
 * creates androidx.startup's InitializationProvider from the manifest's entry, as the platform
 * does before Application.onCreate(). Robolectric keeps one class loader for all tests, so the
 * process-wide singletons (with the observers of earlier tests) and the stand-ins' switches are
 * first reset, as a new process has them.
 */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            set(AppInitializer.class, null, "sInstance", null);
            // A new registry drops the observers of earlier tests; zero counters with pause and
            // stop marked sent match a process where no activity has started yet.
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            set(ProcessLifecycleOwner.class, owner, "registry", new LifecycleRegistry(owner));
            set(ProcessLifecycleOwner.class, owner, "startedCounter", 0);
            set(ProcessLifecycleOwner.class, owner, "resumedCounter", 0);
            set(ProcessLifecycleOwner.class, owner, "pauseSent", true);
            set(ProcessLifecycleOwner.class, owner, "stopSent", true);
            ProviderInfo info = getPackageManager().getProviderInfo(
                    new ComponentName(this, InitializationProvider.class), PackageManager.GET_META_DATA);
            // attachInfo runs the provider's onCreate, which runs the initializers listed in the
            // meta-data that GET_META_DATA loaded.
            new InitializationProvider().attachInfo(this, info);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Reset before super.onCreate, so MyApplication starts with ads loading and no app-open ad
        // marked as showing.
        MobileAds.failLoadsForTest = false;
        AppOpenManager.isShowingAd = false;
        super.onCreate();
    }

    private static void set(Class<?> type, Object target, String name, Object value)
            throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared by that class itself, and a renamed field
        // throws NoSuchFieldException.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
