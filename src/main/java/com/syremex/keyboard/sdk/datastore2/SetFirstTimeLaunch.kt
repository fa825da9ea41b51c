package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.Settings2
import com.syremex.keyboard.sdk.settings4.copy

/**
 * Sets firstTimeLaunch to the flag given at construction.
 */
internal class SetFirstTimeLaunch(private val enabled: Boolean) {
    operator fun invoke(settings: Settings2): Settings2 {
        return settings.copy { firstTimeLaunch = enabled }
    }
}
