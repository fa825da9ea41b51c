/*
 * Reads key/value flags from a content provider URI on first use, keeps the map and serves lookups
 * from it. getInstance keeps one instance per URI in the static CACHE. Each instance registers a
 * FlagObserver on its URI when constructed, and clearAll unregisters every cached observer and
 * empties the cache. loadFlags fills the volatile flagMap under lock and returns an empty map when
 * the provider cannot be read.
 */
package com.syremex.keyboard.sdk.proto;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import com.syremex.keyboard.sdk.collection.CompactMap;
import com.syremex.keyboard.sdk.dispatch.ContentNamespace;
import com.syremex.keyboard.sdk.flags.FlagObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class ContentFlagMap implements Lookup {
    /**
     * Keyed by Uri and guarded by the ContentFlagMap class monitor, which getInstance locks
     * explicitly and the static synchronized clearAll locks implicitly.
     */
    public static final CompactMap CACHE = new CompactMap();
    public static final String[] COLUMNS = {"key", "value"};
    public final Runnable onChange;
	public volatile Map flagMap;
    public final ContentResolver resolver;
    public final Uri uri;
    public final FlagObserver observer = new FlagObserver(this);
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();

    public ContentFlagMap(ContentResolver contentResolver, Uri contentUri, Runnable changeCallback) {
        Objects.requireNonNull(contentResolver);
        Objects.requireNonNull(contentUri);
        this.resolver = contentResolver;
        this.uri = contentUri;
        this.onChange = changeCallback;
        // Passing false watches only this exact URI, not its descendants. The observer stays
        // registered until clearAll removes it.
        contentResolver.registerContentObserver(contentUri, false, this.observer);
    }

    /**
     * A cached instance is returned as is, and the resolver and callback passed in are then
     * ignored. If construction throws SecurityException, the result is null and nothing is cached.
     */
    public static ContentFlagMap getInstance(ContentResolver contentResolver, Uri contentUri, Runnable changeCallback) {
        ContentFlagMap phenotypeResolver;
		synchronized (ContentFlagMap.class) {
            phenotypeResolver = (ContentFlagMap) CACHE.get(contentUri);
            if (phenotypeResolver == null) {
                try {
                    ContentFlagMap phenotypeResolver2 = new ContentFlagMap(contentResolver, contentUri, changeCallback);
                    try {
                        CACHE.put(contentUri, phenotypeResolver2);
                    } catch (SecurityException e) {
                    }
                    phenotypeResolver = phenotypeResolver2;
                } catch (SecurityException e2) {
                }
            }
        }
        return phenotypeResolver;
    }

	public final Map loadFlags() {
        // Double-checked read: the volatile field is checked without the lock, then again under
        // lock, so only one thread queries the provider.
        Map map = flagMap;
        if (map == null) {
            synchronized (lock) {
                map = flagMap;
                if (map == null) {
                    // Disk reads are allowed for the query only, and the finally restores the
                    // earlier thread policy.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
					    ContentNamespace loader = new ContentNamespace(this, 20);
					    Object result;
                        try {
                            result = loader.queryCursorMap();
                        } catch (SecurityException e) {
                            // Retry with the app's own identity instead of the caller's.
                            long clearCallingIdentity = Binder.clearCallingIdentity();
                            try {
                                result = loader.queryCursorMap();
                            } finally {
                                Binder.restoreCallingIdentity(clearCallingIdentity);
                            }
                        }
                        map = (Map) result;
                    } catch (SecurityException | SQLiteException | IllegalStateException e) {
                        Log.e("ConfigurationContentLdr", "PhenotypeFlag unable to load ContentProvider, using default values");
                        // A failed load leaves flagMap null, so the next call tries again, while
                        // this call returns an empty map.
                        map = null;
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    flagMap = map;
                }
            }

        }

		if (map != null) {
            return map;
        } else {
            return Collections.emptyMap();
        }
    }

	// lookup
    @Override
    public final Object lookup(String key) {
        // A missing key gives null. A non-String value would make the cast throw
        // ClassCastException.
        return (String) this.loadFlags().get(key);
    }

    public static synchronized void clearAll() {
        // Each observer is unregistered before the cache is cleared, so dropped instances stop
        // receiving change notifications.
        for (ContentFlagMap phenotypeResolver : (Iterable<ContentFlagMap>) CACHE.values()) {
            phenotypeResolver.resolver.unregisterContentObserver(phenotypeResolver.observer);
        }
        CACHE.clear();
    }
}
