package com.syremex.keyboard.sdk.settings3

import com.syderix.valratra.feature.setting.SettingViewModel
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.result.AskAiResultState
import com.syremex.keyboard.sdk.result.ErrorResult
import com.syremex.keyboard.sdk.result.SuccessResult
import com.syremex.keyboard.sdk.settings4.UserPreferences
import com.syremex.keyboard.sdk.settings5.ThemeMode
import com.syremex.keyboard.sdk.valratra.ConfigResponse
import com.syremex.keyboard.sdk.valratra.LoadResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.appearance

/** The settings screen's state from the user's load, the stored theme, the config and the user id. */
class InitialLoadCoroutine(private val model: SettingViewModel) : suspend (AskAiResultState, ThemeMode) -> UiCommand {
    override suspend fun invoke(load: AskAiResultState, theme: ThemeMode): UiCommand {
        val config = model.userDataRepository.fetchData() as ConfigResponse
        val userHashId = model.userDataRepository.loadUserHashId() as String
        return when (load) {
            is SuccessResult -> Success(load.data as LoadResponse, config, userHashId, theme)
            is ErrorResult -> Failure(load.message, config, userHashId, theme)
            else -> SettingsInitial
        }
    }
}

/** The stored theme. */
fun Flow<UserPreferences>.mapSettings(): Flow<ThemeMode> = map { it.appearance().themeMode }

/** Before the user's load has answered. */
data object SettingsInitial : ScreenRoute

/** The error row's button. */
data object ErrorSettingsRoute : NavRoute

/** The state-change row (the app's state page). */
data object StateChangeRoute : NavRoute
