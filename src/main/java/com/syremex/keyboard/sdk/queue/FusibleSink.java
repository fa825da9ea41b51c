package com.syremex.keyboard.sdk.queue;

import org.reactivestreams.Subscription;

/**
 * Combines FusibleQueue with Subscription and adds no methods of its own.
 */
public interface FusibleSink<T> extends FusibleQueue<T>, Subscription {
}
