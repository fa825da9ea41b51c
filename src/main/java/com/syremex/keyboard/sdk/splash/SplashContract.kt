package com.syremex.keyboard.sdk.splash

import com.syremex.keyboard.sdk.composables.UiAction
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.composables.UiEvent

/** What the splash screen sends to SplashViewModel. */
sealed interface SplashEvent : UiAction

data object LoadInitData : SplashEvent

data object ObserverServerState : SplashEvent

data object ObserverTutorialOpen : SplashEvent

/** Sent once the splash has shown for its time. */
data object StartSplashTimer : SplashEvent

data object StopActivity : SplashEvent

/** The splash screen's only state. */
data object SplashUiState : UiCommand

/** Effects the splash screen acts on (SplashEffectCollector). */
sealed interface SplashState : UiEvent

/** Opens home. */
data object LaunchAction : SplashState

/** Opens the tutorials. */
data object RetryAction : SplashState

/** Opens the paywall. */
data object ReloadAction : SplashState
