/*
 * Insertion-ordered map that can be frozen: clear, put, putAll and remove call checkMutable, which
 * throws UnsupportedOperationException once mutable is false, and EMPTY is a shared map frozen at
 * class setup. put and putAll reject null keys and values by calling getClass on them. equals and
 * hashCode compare byte array values by content, not identity, so two maps holding equal bytes
 * under equal keys are equal and hash alike.
 */
package com.syremex.keyboard.sdk.proto;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableMap
extends LinkedHashMap {
    public static final ImmutableMap EMPTY;
    public boolean mutable = true;

    static {
        EMPTY = new ImmutableMap();
        EMPTY.mutable = false;
    }

    public ImmutableMap() {
    }

    /**
     * Byte arrays hash from their length, times 31 plus each byte, with 0 mapped to 1: {1, 2}
     * gives 2, then 63, then 1955. Other objects use hashCode, except UnmodifiableValue, which
     * throws.
     */
    public static int hashCodeOf(Object object) {
        if (object instanceof byte[]) {
            byte[] bytes = (byte[])object;
            Charset charset = ProtoUtil.UTF_8;
            int n = bytes.length;
            int n2 = n;
            for (int i = 0; i < 0 + n; ++i) {
                n2 = n2 * 31 + bytes[i];
            }
            return n2 == 0 ? 1 : n2;
        }
        if (object instanceof UnmodifiableValue) {
            throw new UnsupportedOperationException();
        }
        return object.hashCode();
    }

    public final void checkMutable() {
        if (this.mutable) {
            return;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.checkMutable();
        super.clear();
    }

    @Override
    public Set entrySet() {
        if (this.isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Map) {
            Map map = (Map)object;
            if (this == map) {
                return true;
            }
            if (this.size() != map.size()) {
                return false;
            }
            Iterator iterator = this.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object other = map.get(entry.getKey());
                // Arrays.equals is used only when both sides are byte arrays; otherwise the
                // entry's own value decides through equals.
                boolean bl = value instanceof byte[] && other instanceof byte[]
                        ? Arrays.equals((byte[])value, (byte[])other) : value.equals(other);
                if (!bl) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Sums key hash XOR value hash per entry, so the result does not depend on iteration
        // order.
        int n = 0;
        Iterator iterator = this.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            int keyHash = hashCodeOf(entry.getKey());
            n += hashCodeOf(entry.getValue()) ^ keyHash;
        }
        return n;
    }

    @Override
    public Object put(Object object, Object object2) {
        this.checkMutable();
        Charset charset = ProtoUtil.UTF_8;
        // getClass throws NullPointerException on a null key or value before anything is stored.
        object.getClass();
        object2.getClass();
        return super.put(object, object2);
    }

    @Override
    public void putAll(Map map) {
        this.checkMutable();
        // Every key and value is null-checked first, so a bad entry fails before super.putAll adds
        // any of them.
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Object object2 = iterator.next();
            Charset charset = ProtoUtil.UTF_8;
            object2.getClass();
            map.get(object2).getClass();
        }
        super.putAll(map);
    }

    @Override
    public Object remove(Object object) {
        this.checkMutable();
        return super.remove(object);
    }

    /**
     * The copy starts mutable whatever the source was; EMPTY is frozen only through its static
     * block.
     */
    public ImmutableMap(Map map) {
        super(map);
    }
}
