/*
 * Names three ways a call can run: blocking, future or async.
 */
package com.syremex.keyboard.sdk.grpc;

public enum CallType {
    BLOCKING,
    FUTURE,
    ASYNC,
}
