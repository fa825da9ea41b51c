/*
 * Mutable holder for a tag, a position and a cached value, all starting at 0, 0 and null, tied to
 * a non-null source that is either an ExtensionRegistryLite or an EmptyRegistry.
 */
package com.syremex.keyboard.sdk.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class ValueHolder {
    public int tag;
    public long position;
    public Object cachedValue;
    public final Object source;

    public ValueHolder(ExtensionRegistryLite source) {
        // getClass throws NullPointerException on a null source, so source is never null.
        source.getClass();
        this.source = source;
    }
    public ValueHolder(EmptyRegistry source) {
        source.getClass();
        this.source = source;
    }
}
