package com.syremex.keyboard.sdk.home

import com.syremex.keyboard.sdk.composables.UiAction

/** What the home screen sends; CollectHomeEvents routes the same events to their screens. */
sealed interface ScreenEvent : UiAction

data object SettingsClicked : ScreenEvent

data object SetupClicked : ScreenEvent

data object UpgradeClicked : ScreenEvent

data object TryKeyboardClicked : ScreenEvent

data object AskAiClicked : ScreenEvent

data object WriteEmailClicked : ScreenEvent

/** The terms dialog was dismissed: the terms are accepted on the server. */
data object TosDismissed : ScreenEvent

/**
 * Home's content: loading, the user's subscription with the config's links, or an error. It is the
 * store's state, and reaches the store as an event (StoreCollectJob), which the screen's
 * dispatcher passes over.
 */
sealed interface HomeResult : ScreenEvent, com.syremex.keyboard.sdk.composables.UiCommand

data object Loading : HomeResult
