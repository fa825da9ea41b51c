package com.syremex.keyboard.sdk.settings4

/**
 *
 * SDK internal to Configuration object builder wrapper.
 *
 * @param builder a [SettingsBuilder] configuration builder object.
 */

internal class ConfigBuilder(private val builder: SettingsBuilder) {

    fun build2(): Settings2 {
        // Throws ClassCastException if the builder does not produce a Settings2.
        return builder.build() as Settings2
    }
}
