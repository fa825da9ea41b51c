/*
 * Singleton whose getSdkVersion asks SdkInfo.getVersion on every call rather than caching the
 * result.
 */
package com.syremex.keyboard.sdk.version;

import com.syremex.keyboard.sdk.analytics2.SdkInfo;

public final class SdkVersion {
    public static final SdkVersion INSTANCE = new SdkVersion();

    public final int getSdkVersion() {
        return SdkInfo.getVersion();
    }
}
