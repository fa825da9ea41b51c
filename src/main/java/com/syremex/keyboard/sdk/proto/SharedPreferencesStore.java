/*
 * Exposes a SharedPreferences file as a key lookup, backed by a lazily built snapshot of all its
 * entries. The constructor registers a change listener on the preferences. unregisterAll tears
 * down the static registry of stores at once, detaching each store's listener before emptying the
 * registry.
 */
package com.syremex.keyboard.sdk.proto;

import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class SharedPreferencesStore implements Lookup {
    public static final com.syremex.keyboard.sdk.collection.ArrayBackedMap instances = new com.syremex.keyboard.sdk.collection.ArrayBackedMap();
    /**
     * Volatile, so a map published under the lock is visible to readers that skip the lock.
     */
    public volatile Map cache;
    public final PrefsChangeListener listener;
    public final Object lock;
    public final ArrayList pendingListeners;
    public final SharedPreferences preferences;
    public final Runnable reloadTask;

    public SharedPreferencesStore(SharedPreferences sharedPreferences) {
        PrefsChangeListener prefsChangeListener = new PrefsChangeListener(this);
        this.listener = prefsChangeListener;
        this.lock = new Object();
        this.pendingListeners = new ArrayList();
        this.preferences = sharedPreferences;
        this.reloadTask = Incrementer.INSTANCE;
        sharedPreferences.registerOnSharedPreferenceChangeListener(prefsChangeListener);
    }

    public static synchronized void unregisterAll() {
        synchronized (SharedPreferencesStore.class) {
            Iterator it = ((com.syremex.keyboard.sdk.collection.MapValues) instances.values()).iterator();
            while (it.hasNext()) {
                SharedPreferencesStore sharedPreferencesStore = (SharedPreferencesStore) it.next();
                // Each listener is detached before the registry is cleared, so the cleared stores
                // stop getting change callbacks.
                sharedPreferencesStore.preferences.unregisterOnSharedPreferenceChangeListener(sharedPreferencesStore.listener);
            }
            instances.clear();
        }
    }

    @Override // com.syremex.keyboard.sdk.proto.Lookup
    public final Object lookup(String str) {
        // Double-checked loading: the unlocked read serves the common case, and the second read
        // under the lock stops two threads from both calling getAll.
        Map map = this.cache;
        if (map == null) {
            synchronized (this.lock) {
                map = this.cache;
                if (map == null) {
                    // Reading all preferences touches disk once; the result is cached.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        Map<String, ?> all = this.preferences.getAll();
                        this.cache = all;
                        // The thread policy is restored on both the success path and the exception
                        // path, so the relaxed disk-read policy does not outlast this call.
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                        map = all;
                    } catch (Throwable th) {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                        throw th;
                    }
                }
            }
        }
        // A null snapshot makes every key read as absent.
        if (map != null) {
            return map.get(str);
        }
        return null;
    }
}
