/*
 * Listens for shared-preference changes on behalf of a SharedPreferencesStore. Under the store's
 * lock field it drops the cached value and runs the store's change callback. It then reads the
 * listener list under a second lock, the store object itself, which it takes only after the first
 * lock is released.
 */
package com.syremex.keyboard.sdk.proto;

import android.content.SharedPreferences;

import com.syremex.keyboard.sdk.internal.Outlines;

import java.util.Iterator;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SharedPreferencesStore store;

    public PrefsChangeListener(SharedPreferencesStore sharedPreferencesStore) {
        this.store = sharedPreferencesStore;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        SharedPreferencesStore store = this.store;
        synchronized (store.lock) {
            store.cache = null;
            store.changeCallback.run();
        }
        synchronized (store) {
            Iterator it = store.listeners.iterator();
            if (it.hasNext()) {
                Outlines.notifyListener(it.next());
                throw null;
            }
        }
    }
}
