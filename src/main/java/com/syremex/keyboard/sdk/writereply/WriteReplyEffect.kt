package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.composables.UiEvent

/** What the write/reply view model asks its screen to do (collected by replyStateCollector). */
sealed interface WriteReplyEffect : UiEvent

/** Loading is over: the screen goes on. */
data object OnRetry : WriteReplyEffect
/** Opens the text-preferences sheet. */
data object ShowSheet : WriteReplyEffect
/** Shows the copy dialog. */
data object ShowDialog : WriteReplyEffect
/** Leaves the screen for the paywall. */
data object OnClose : WriteReplyEffect
