package com.syremex.keyboard.sdk.remoteconfig;

public interface RemoteConfigSource {
    /**
     * Boxed return types allow null, so callers should check before unboxing.
     */
    Boolean getBooleanValue();

    Double getDoubleValue();

    Object fetchConfig(com.syremex.keyboard.sdk.ap.a completion);

    kotlin.time.a getTimeout();
}
