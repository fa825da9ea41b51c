package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.Settings
import com.syremex.keyboard.sdk.settings4.copy

/**
 * Sets firstTimeLaunch to the flag given at construction.
 */
internal class SetFirstTimeLaunch(private val enabled: Boolean) {
    operator fun invoke(settings: Settings): Settings {
        return settings.copy { firstTimeLaunch = enabled }
    }
}
