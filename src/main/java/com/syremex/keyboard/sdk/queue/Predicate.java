/*
 * Adds a boolean test on a value of type T to the h interface.
 */
package com.syremex.keyboard.sdk.queue;

import com.syremex.keyboard.sdk.on.h;

public interface Predicate<T> extends h {
    boolean test(T t);
}
