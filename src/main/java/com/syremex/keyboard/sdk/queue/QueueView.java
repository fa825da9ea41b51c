package com.syremex.keyboard.sdk.queue;

/**
 * Adds no methods; it only marks a Queue2 as a view.
 */
public interface QueueView<T> extends Queue2<T> {
}
