package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.compose.ComposeHelpers;
import com.syremex.keyboard.sdk.threads.ThreadChecks;

import java.util.List;

public final class ConfigFlag {

    public static final Object cacheLock = new Object();

    public final String name;
    public final Object defaultValue;
    public final Object fallbackValue;
    public final FlagSupplier supplier;
    public final Object lock = new Object();
    public volatile Object cachedValue = null;

    public ConfigFlag(String name, Object defaultValue, Object fallbackValue, FlagSupplier supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.fallbackValue = fallbackValue;
        this.supplier = supplier;
    }

    /**
     * Resolution order:
     * 1. Override — if set, return it
     * 2. No context set — return the default
     * 3. On the main thread — return the cached value, or the default if none is cached
     * 4. Otherwise — refresh every flag's cache, then read this flag live, or return the default
     */
    public final Object resolve(Object override) {
        // Empty block: waits until no other thread holds lock, then continues without holding it.
        synchronized (lock) {}

        if (override != null) {
            return override;
        }

        if (ComposeHelpers.context == null) {
            return defaultValue;
        }

        synchronized (cacheLock) {
            // Main-thread reads never call a supplier; they see only what the last worker refresh
            // cached.
            if (ThreadChecks.isMainThread()) {
                return cachedValue == null ? defaultValue : cachedValue;
            }
        }

        // Refresh the cached value of every registered flag.
        try {
            // Every registered flag is refreshed, not only this one. A SecurityException stops the
            // loop partway through.
            for (ConfigFlag f : (List<ConfigFlag>) FlagRegistry.allFlags) {
                if (ThreadChecks.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }

                Object value;
                try {
                    // A missing supplier caches null, so later main-thread reads of that flag
                    // return its default.
                    value = (f.supplier != null) ? f.supplier.get() : null;
                } catch (IllegalStateException e) {
                    // A flag that cannot be read is cached as having no value.
                    value = null;
                }

                synchronized (cacheLock) {
                    f.cachedValue = value;
                }
            }
        } catch (SecurityException e) {
            // Caches that were not refreshed keep their previous values.
        }

        if (supplier == null) {
            return defaultValue;
        }
        try {
            // This live read does not update this flag's cachedValue.
            return supplier.get();
        } catch (SecurityException e) {
            return defaultValue;
        } catch (IllegalStateException e) {
            return defaultValue;
        }
    }
}
