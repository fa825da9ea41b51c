/*
 * A Callable that returns V and adds no methods of its own.
 */
package com.syremex.keyboard.sdk.queue;

import java.util.concurrent.Callable;

public interface QueueTask<V> extends Callable<V> {
}
