package com.syremex.keyboard.sdk.settings4

import com.syremex.keyboard.sdk.datastore2.AuthToken
import com.syremex.keyboard.sdk.datastore2.DarkThemeConfig

/**
 * The Kotlin builder DSL over [SettingsBuilder] that the update actions write to, in the form
 * protoc's Kotlin plugin gives a message: `settings.copy { fcmToken = token }`.
 */
class UserPreferencesDsl(val builder: SettingsBuilder) {
    private val current: UserPreferences get() = builder.build()

    var login: AuthToken
        get() = current.login
        set(value) = builder.setLogin(value)
    var lngLayout: String
        get() = builder.lngLayout
        set(value) = builder.setLngLayout(value)
    var fcmToken: String
        get() = current.fcmToken
        set(value) = builder.setFcmToken(value)
    var secretToken: String
        get() = current.secretToken
        set(value) = builder.setSecretToken(value)
    var config: String
        get() = current.config
        set(value) = builder.setConfig(value)
    var firstTimeLaunch: Boolean
        get() = current.firstTimeLaunch
        set(value) = builder.setFirstTimeLaunch(value)
    var darkThemeConfig: DarkThemeConfig
        get() = current.darkThemeConfig
        set(value) = builder.setDarkThemeConfig(value)

    fun build(): UserPreferences = builder.build()
}

/** A copy of these settings with the DSL's changes. */
fun UserPreferences.copy(block: UserPreferencesDsl.() -> Unit): UserPreferences = UserPreferencesDsl(toBuilder()).apply(block).build()
