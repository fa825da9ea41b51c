package com.syremex.keyboard.sdk.queue;

/**
 * Adds no methods; it only marks a SimpleQueue as a view.
 */
public interface QueueView<T> extends SimpleQueue<T> {
}
