/*
 * Minimal queue contract: offer adds an item and poll takes one out, with isEmpty and clear as the
 * other operations.
 */
package com.syremex.keyboard.sdk.queue;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll();
}
