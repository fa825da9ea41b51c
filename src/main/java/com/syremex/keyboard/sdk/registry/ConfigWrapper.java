/*
 * Holds one RegisteredConfig; ClassMap reads its config field when built from a set of wrappers.
 */
package com.syremex.keyboard.sdk.registry;

import com.syremex.keyboard.sdk.registered.RegisteredConfig;

public final class ConfigWrapper {
    public final RegisteredConfig config;

    public ConfigWrapper(RegisteredConfig config) {
        this.config = config;
    }
}
