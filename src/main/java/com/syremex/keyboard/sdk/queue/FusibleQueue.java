/*
 * Extends SimpleQueue with requestFusion, which takes one int and returns another int.
 */
package com.syremex.keyboard.sdk.queue;

public interface FusibleQueue<T> extends SimpleQueue<T> {
    int requestFusion(int i);
}
