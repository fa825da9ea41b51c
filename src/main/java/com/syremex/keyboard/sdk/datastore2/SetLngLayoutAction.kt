/*
 * Appends a layout value to the stored layout string and returns the updated preferences copy.
 */
package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.UserPreferences
import com.syremex.keyboard.sdk.settings4.copy

class SetLngLayoutAction (private val lngLayout: String) {

    suspend operator fun invoke(settings: UserPreferences): UserPreferences {
        return settings.copy {
            // An empty store takes the value alone; otherwise values are slash-joined, so "en"
            // plus "de" gives "en/de".
            if (this.lngLayout.isEmpty()) {
                this.lngLayout = this@SetLngLayoutAction.lngLayout
            } else {
                this.lngLayout += "/${this@SetLngLayoutAction.lngLayout}"
            }
        }
    }
}
