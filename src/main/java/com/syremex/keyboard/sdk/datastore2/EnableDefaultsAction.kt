package com.syremex.keyboard.sdk.datastore2

import com.syremex.keyboard.sdk.settings4.Settings2

class EnableDefaultsAction {

    suspend operator fun invoke(settings: Settings2): Settings2 {
        // Wipes settings and login, then flags logout; other fields are kept.
        return settings.toBuilder().apply {
            clearSettings()
            clearLogin()
            setLogout(true)
        }.build()
    }
}
