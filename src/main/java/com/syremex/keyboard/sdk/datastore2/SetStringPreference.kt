package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.Settings2
import com.syremex.keyboard.sdk.settings4.copy

/**
 * The value is written to fcmToken; no other setting is changed here.
 */
internal class SetStringPreference(private val value: String) {
    operator fun invoke(settings: Settings2): Settings2 {
        return settings.copy { fcmToken = value }
    }
}
