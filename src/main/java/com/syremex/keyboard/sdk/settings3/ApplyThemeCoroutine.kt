package com.syremex.keyboard.sdk.settings3

import com.syremex.keyboard.sdk.datastore2.AnyWritePreferences
import com.syremex.keyboard.sdk.datastore2.SetDarkThemeConfig
import com.syremex.keyboard.sdk.preferences.DarkThemeConfig
import com.syremex.keyboard.sdk.theme.ThemeMode
import com.syderix.valratra.feature.setting.SettingViewModel

class ApplyThemeCoroutine(
    val model: SettingViewModel,
    val theme: ThemeMode,
    completion: com.syremex.keyboard.sdk.ap.a<*>?
) : com.syremex.keyboard.sdk.cp.j(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the data store update starts, 1 once it has been handed over.
     */
    var label = 0

    override fun create(value: Any?, completion: com.syremex.keyboard.sdk.ap.a<*>): com.syremex.keyboard.sdk.ap.a<*> {
        return ApplyThemeCoroutine(model, theme, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as com.syremex.keyboard.sdk.ap.a<*>) as ApplyThemeCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = com.syremex.keyboard.sdk.bp.a.COROUTINE_SUSPENDED
        val state = label
        // State 1 means the data store call has returned; nothing is left to run.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            com.syremex.keyboard.sdk.wo.r.b(result)
        } else {
            com.syremex.keyboard.sdk.wo.r.b(result)
            val repo = model.userDataRepository

            // stored dark theme setting for the chosen theme
            val config = when (theme) {
                ThemeMode.FOLLOW_SYSTEM -> DarkThemeConfig.FOLLOW_SYSTEM
                ThemeMode.LIGHT -> DarkThemeConfig.LIGHT
                ThemeMode.DARK -> DarkThemeConfig.DARK
                else -> throw com.syremex.keyboard.sdk.wo.n()
            }
            // Set before the call so a resumption after suspending lands in state 1.
            label = 1

            val preferences = repo.holder as AnyWritePreferences
            val update = SetDarkThemeConfig(config, null)
            var outcome = preferences.dataStore.a(update, this)
            if (outcome != suspended) {
                outcome = Unit
            }
            // Returning the suspended marker leaves the data store to resume this coroutine later.
            if ((if (outcome != suspended) Unit else outcome) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
