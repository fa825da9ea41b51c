package com.syremex.keyboard.sdk.settings4

/**
 *
 * SDK internal to Configuration object builder wrapper.
 *
 * @param builder a [SettingsBuilder] configuration builder object.
 */

internal class ConfigBuilder(private val builder: SettingsBuilder) {

    fun build2(): UserPreferences {
        // Throws ClassCastException if the builder does not produce a UserPreferences.
        return builder.build() as UserPreferences
    }
}
