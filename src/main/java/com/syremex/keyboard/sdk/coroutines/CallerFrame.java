/*
 * Declares one method returning another frame, so frames can chain upward.
 */
package com.syremex.keyboard.sdk.coroutines;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
