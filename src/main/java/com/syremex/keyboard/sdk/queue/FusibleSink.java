package com.syremex.keyboard.sdk.queue;

import com.syremex.keyboard.sdk.or.c;

/**
 * Combines FusibleQueue with c and adds no methods of its own.
 */
public interface FusibleSink<T> extends FusibleQueue<T>, c {
}
