package com.syremex.keyboard.sdk.webview

import com.syremex.keyboard.sdk.composables.UiAction
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.composables.UiEvent

sealed interface WebViewEvent : UiAction

/** Asks the screen to load its page again. */
data object WebEvent : WebViewEvent

sealed interface WebViewState : UiCommand

/** The state before the page's arguments are read. */
data object WebState : WebViewState

/** Tells the screen to load its page. */
data object OnLoadWebView : UiEvent
