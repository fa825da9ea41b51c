/*
 * Holds one map, created empty, insertion-ordered, or filled from ConfigWrapper objects.
 */
package com.syremex.keyboard.sdk.registry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public final class ClassMap {
    public final HashMap map;

    public ClassMap() {
        this.map = new HashMap();
    }

    public ClassMap(int i) {
        // The argument is not used; capacity is (int)(8 / 0.75 + 1) = 11.
        this.map = new LinkedHashMap((int) (8 / 0.75f + 1.0f));
    }

    public ClassMap(Set collection) {
        this.map = new HashMap();
        Iterator<ConfigWrapper> it = ((Set<ConfigWrapper>) collection).iterator();
        while (it.hasNext()) {
            ConfigWrapper next = it.next();
            next.getClass();
            // Every wrapper goes under the same CompositionProviders.class key, so the last one
            // iterated wins and the map holds at most one entry.
            this.map.put(CompositionProviders.class, next.config);
        }
    }
}
