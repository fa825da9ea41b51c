package com.syremex.keyboard.sdk.settings3

import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.datastore2.SetDarkThemeConfig
import com.syremex.keyboard.sdk.settings5.ThemeMode
import com.syderix.valratra.feature.setting.SettingViewModel
import kotlinx.coroutines.CoroutineScope

/** Stores the theme the user chose as the dark-theme setting the app and the keyboard read. */
class ApplyThemeCoroutine(
    val model: SettingViewModel,
    val theme: ThemeMode,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = model.userDataRepository.holder as AnyWritePreferences
        preferences.userPreferences.updateData(SetDarkThemeConfig(theme)::invoke)
    }
}
