package com.syremex.keyboard.sdk.queue;

import com.syremex.keyboard.sdk.qn.b;

/**
 * Combines FusibleQueue with b and adds no methods of its own.
 */
public interface FusibleBuffer<T> extends FusibleQueue<T>, b {
}
