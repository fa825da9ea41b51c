/*
 * Shared static state: a lock object, and a volatile holder for a schema loader that starts as
 * AbsentValue.INSTANCE.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.ch.AbsentValue;
import com.syremex.keyboard.sdk.ch.OptionalValue;

public abstract class ProtoLocks {
    public static final Object LOCK = new Object();

    public static volatile OptionalValue lazySchemaLoader = AbsentValue.INSTANCE;
}
