/*
 * Builds a map from keys to copied value collections using a new GroupedMap's entries, dropping
 * keys whose values are empty and counting the values it keeps. The result is a ValuesMultimap, or
 * the shared empty instance when there are no entries.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.base.Supplier;
import com.syremex.keyboard.sdk.collect.CollectionCopies;
import com.syremex.keyboard.sdk.collect.EmptyValuesMultimap;
import com.syremex.keyboard.sdk.collect.EntrySetView;
import com.syremex.keyboard.sdk.collect.GroupedMap;
import com.syremex.keyboard.sdk.collect.MapBuilder;
import com.syremex.keyboard.sdk.collect.ValuesMultimap;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ImmutableMapSupplier implements Supplier
{
    public static final ImmutableMapSupplier INSTANCE;
    
    public final Object get() {
        final Supplier wrapped = SerializableWrappers.WRAPPED;
        final Set set = new GroupedMap().entrySet();
        ValuesMultimap result;
        // With no entries, the shared EmptyValuesMultimap is returned and no map is built.
        if (((AbstractCollection)set).isEmpty()) {
            result = EmptyValuesMultimap.INSTANCE;
        }
        else {
            final EntrySetView entries = (EntrySetView)set;
            final MapBuilder builder = new MapBuilder(entries.size());
            int totalSize = 0;
            // copy each non-empty value collection into the resulting map
            for (final Map.Entry entry : (Iterable<Map.Entry>)entries) {
                final Object key = entry.getKey();
                final AbstractCollection values = CollectionCopies.copyOf((Collection)entry.getValue());
                // Empty collections are left out, so no key maps to nothing. For a → [1, 2] and b
                // → [], the map holds only a and totalSize is 2.
                if (!values.isEmpty()) {
                    builder.put(key, values);
                    totalSize += values.size();
                }
            }
            result = new ValuesMultimap(builder.build(), totalSize, null);
        }
        return result;
    }
    
    static {
        INSTANCE = new ImmutableMapSupplier();
    }
}
