/*
 * Holds one AppInstance in a final field, assigned once by the constructor.
 */
package com.syremex.keyboard.sdk.provider;

import com.syremex.keyboard.sdk.app.AppInstance;

public final class ConfigHolder {

    public final AppInstance client;

    public ConfigHolder(AppInstance client) {
        this.client = client;
    }
}
