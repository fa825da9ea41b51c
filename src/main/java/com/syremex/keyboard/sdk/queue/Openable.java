/*
 * Declares a single method, openIterator, which returns an e.
 */
package com.syremex.keyboard.sdk.queue;

import com.syremex.keyboard.sdk.on.e;

public interface Openable {
    e openIterator();
}
