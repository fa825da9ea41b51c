package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.UserPreferences

class EnableDefaultsAction {

    suspend operator fun invoke(settings: UserPreferences): UserPreferences {
        // Wipes every stored setting and the login, then flags logout.
        return settings.toBuilder().apply {
            clear()
            clearLogin()
            setLogout(true)
        }.build()
    }
}
