/*
 * Caches one long SharedPreferences value under a fixed key: storage is read only on the first
 * getValue, and every setValue writes through to storage and updates the cache.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.content.SharedPreferences;

import com.syremex.keyboard.sdk.di.SdkHelpers;

public final class CachedLongPreference {
    public final long defaultValue;
    public long cachedValue;
    public boolean loaded;
    public final String key;
    public final AppPreferences storage;

    public CachedLongPreference(AppPreferences appPreferences, String str, long j) {
        this.storage = appPreferences;
        SdkHelpers.checkNotEmpty(str);
        this.key = str;
        this.defaultValue = j;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            AppPreferences appPreferences = this.storage;
            this.cachedValue = appPreferences.getSharedPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    /**
     * apply() commits in the background but updates the in-memory preferences at once, so a first
     * getValue after setValue still reads j.
     */
    public final void setValue(long j) {
        AppPreferences appPreferences = this.storage;
        SharedPreferences.Editor edit = appPreferences.getSharedPreferences().edit();
        edit.putLong(this.key, j);
        edit.apply();
        this.cachedValue = j;
    }
}
