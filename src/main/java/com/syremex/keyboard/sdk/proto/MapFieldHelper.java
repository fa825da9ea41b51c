/*
 * Static helpers for map fields held as ImmutableMap values passed as Object: merging, freezing,
 * testing mutability and making empty maps. mergeMap copies a frozen target before writing, so it
 * never changes a frozen map in place.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.callbacks.CommonHelpers;
import java.util.Iterator;
import java.util.Map;

public final class MapFieldHelper {
    /**
     * Returns the first map unchanged when the second is empty; otherwise returns a mutable map
     * holding both maps' entries, either the first map itself or a copy of it.
     */
    public static ImmutableMap mergeMap(Object obj, Object obj2) {
        ImmutableMap immutableMap = (ImmutableMap) obj;
        ImmutableMap immutableMap2 = (ImmutableMap) obj2;
        if (!immutableMap2.isEmpty()) {
            if (!immutableMap.mutable) {
                if (immutableMap.isEmpty()) {
                    immutableMap = new ImmutableMap();
                } else {
                    immutableMap = new ImmutableMap(immutableMap);
                }
            }
            immutableMap.checkMutable();
            if (!immutableMap2.isEmpty()) {
                immutableMap.putAll(immutableMap2);
            }
        }
        return immutableMap;
    }

    public static void throwUnsupported(Object obj) {
        CommonHelpers.requireNullObject(obj);
        throw new NoSuchMethodError();
    }

    /**
     * Returns normally only when the map has no entries; any entry leads to NoSuchMethodError.
     */
    public static void checkEmpty(Object obj, Object obj2) {
        ImmutableMap immutableMap = (ImmutableMap) obj;
        CommonHelpers.requireNullObject(obj2);
        if (immutableMap.isEmpty()) {
            return;
        }
        Iterator it = immutableMap.entrySet().iterator();
        if (!it.hasNext()) {
            return;
        }
        Map.Entry entry = (Map.Entry) it.next();
        entry.getKey();
        entry.getValue();
        throw new NoSuchMethodError();
    }

    public static ImmutableMap emptyMap() {
        ImmutableMap empty = ImmutableMap.EMPTY;
        // Always returns a new map; it copies EMPTY only when EMPTY holds entries.
        return empty.isEmpty() ? new ImmutableMap() : new ImmutableMap(empty);
    }

    public static void makeImmutable(Object obj) {
        ((ImmutableMap) obj).mutable = false;
    }

    public static ImmutableMap asMapField(Object obj) {
        return (ImmutableMap) obj;
    }

    public static boolean isImmutable(Object obj) {
        return !((ImmutableMap) obj).mutable;
    }
}
