/*
 * Configuration source that copies the enabled flag from a SettingsData once at construction, so
 * later changes to those settings are not seen.
 */
package com.syremex.keyboard.sdk.settings;

import com.syremex.keyboard.sdk.config.ConfigSource;
import com.syremex.keyboard.sdk.model.SettingsData;

public final class ConfigHolder implements ConfigSource {
    public final boolean enabled;

    public ConfigHolder(SettingsData settings) {
        this.enabled = settings.enabled;
    }
}
