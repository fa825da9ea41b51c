/*
 * A named, typed setting with a default value and a digest updater. Identity rests on the key
 * string alone, so two options with the same key but different defaults or updaters compare equal
 * and hash alike.
 */
package com.syremex.keyboard.sdk.load;

import android.text.TextUtils;

import com.syremex.keyboard.sdk.callbacks.CommonHelpers;
import com.syremex.keyboard.sdk.immutable.NoOpUpdater;

public final class Option<T> {
    public static final NoOpUpdater NO_OP_UPDATER = new NoOpUpdater();

    /**
     * Options.updateDiskCacheKey fills this lazily with the key's UTF-8 bytes. It is volatile so
     * other threads see the array once it is set, and a race only recomputes equal bytes.
     */
    public volatile byte[] cachedKeyBytes;

    public final String key;

    public final T value;

    public final KeyUpdater<T> updater;

    public Option(String str, T t, KeyUpdater<T> keyUpdater) {
        // Rejects null and empty keys, because equality and hashing depend entirely on the key.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.value = t;
        this.updater = keyUpdater;
    }

    /**
     * The arguments come in the order default value, then key. The option gets the shared
     * NO_OP_UPDATER.
     */
    public static <T> Option<T> create(T t, String str) {
        return new Option<>(str, t, NO_OP_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return CommonHelpers.appendStrings(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
