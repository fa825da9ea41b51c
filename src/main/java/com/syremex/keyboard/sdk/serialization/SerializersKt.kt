/*
 * Top-level serializer helpers: one pairs key and value serializers into an h0, one wraps a
 * serializer for null values, and one reads t1.a.
 */
package com.syremex.keyboard.sdk.serialization

import com.syremex.keyboard.sdk.eq.b
import com.syremex.keyboard.sdk.iq.e1
import com.syremex.keyboard.sdk.iq.h0
import com.syremex.keyboard.sdk.iq.t1
import com.syremex.keyboard.sdk.kp.k0

public fun <K, V> mapSerializer(
    keySerializer: b<K>,
    valueSerializer: b<V>,
): h0 =
    h0(keySerializer, valueSerializer, 1)

/**
 * Returns this unchanged when descriptor.g() is true and otherwise wraps it in e1; the cast only
 * changes the static type.
 */
public fun <T : Any> b<T>.nullable(): b<T?> =
    when (descriptor.g()) {
        true -> this
        else -> e1(this)
    } as b<T?>

/**
 * The value read from t1.a is discarded; the only effect is whatever reading it triggers.
 */
public fun k0.warmUp() {
    t1.a
}
