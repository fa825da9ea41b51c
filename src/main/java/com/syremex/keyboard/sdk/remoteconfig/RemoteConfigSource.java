/*
 * Contract for a config source: two typed values, a timeout and a suspending fetch.
 */
package com.syremex.keyboard.sdk.remoteconfig;

public interface RemoteConfigSource {
    Boolean getBooleanValue();

    Double getDoubleValue();

    Object fetchConfig(kotlin.coroutines.Continuation completion);

    kotlin.time.Duration getTimeout();
}
