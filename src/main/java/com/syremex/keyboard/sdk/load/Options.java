/*
 * Holds option-to-value pairs in an index-addressable map and serves as a cache key. Each stored
 * pair is hashed into a digest by its option's updater. Lookups fall back to the option's default.
 * Equality compares the whole map.
 */
package com.syremex.keyboard.sdk.load;

import com.syremex.keyboard.sdk.cachemaps.AnimBuilder;
import com.syremex.keyboard.sdk.collection.MapBase;
import com.syremex.keyboard.sdk.collection.NavGraph;

import java.security.MessageDigest;

public final class Options implements Key {
    public final AnimBuilder values = new AnimBuilder();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks the map by index from 0 to size and passes each option's key bytes and stored
        // value to that option's updater, so the digest depends on both the order and the contents
        // of the map.
        int i = 0;
        while (true) {
            NavGraph navGraph = this.values;
            if (i >= navGraph.size) {
                return;
            }
            Option option = (Option) navGraph.keyAt(i);
            Object value = this.values.valueAt(i);
            KeyUpdater keyUpdater = option.updater;
            // The key bytes are encoded once per option and reused on every later digest.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(Key.CHARSET_UTF8);
            }
            keyUpdater.update(option.cachedKeyBytes, value, messageDigest);
            i++;
        }
    }

    public final <T> T getValue(Option<T> option) {
        MapBase mapBase = this.values;
        // Whether the option is present as a key decides between the stored value and the option's
        // default.
        return mapBase.containsKey(option) ? (T) mapBase.get(option) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            // Two instances are equal only when their maps are equal, and hashCode follows the map
            // as well.
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
