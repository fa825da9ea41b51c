/*
 * One-entry map over a two-slot array that holds the key and then the value. Its key, value and
 * entry views all read that same array.
 */
package com.syremex.keyboard.sdk.immutable;

import com.syremex.keyboard.sdk.base.ImmutableMap;

public final class SingletonImmutableMap extends ImmutableMap {
    public final transient Object[] keysAndValues;

    public SingletonImmutableMap(Object[] objArr) {
        super(1);
        this.keysAndValues = objArr;
    }

    @Override // com.syremex.keyboard.sdk.base.ImmutableMap
    public final AlternatingKeyList createValues() {
        // Offset 1 and size 1 select the value slot.
        return new AlternatingKeyList(1, 1, this.keysAndValues);
    }

    @Override // com.syremex.keyboard.sdk.base.ImmutableMap
    public final ImmutableMapEntrySet createEntrySet() {
        return new ImmutableMapEntrySet(this, this.keysAndValues, 1);
    }

    @Override // com.syremex.keyboard.sdk.base.ImmutableMap
    public final ImmutableMapKeySet createKeySet() {
        // Offset 0 and size 1 select the key slot.
        return new ImmutableMapKeySet(this, new AlternatingKeyList(0, 1, this.keysAndValues));
    }

    @Override
    public final Object get(Object obj) {
        Object value;
        if (obj != null) {
            Object[] objArr = this.keysAndValues;
            Object obj2 = objArr[0];
            obj2.getClass();
            // Lookup is a single equals check against the key; a null key or a mismatch returns
            // null.
            if (obj2.equals(obj)) {
                value = objArr[1];
                value.getClass();
            } else {
                value = null;
            }
        } else {
            value = null;
        }
        if (value == null) {
            return null;
        }
        return value;
    }

    @Override
    public final int size() {
        return 1;
    }
}
