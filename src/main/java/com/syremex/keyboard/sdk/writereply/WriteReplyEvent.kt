package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.composables.UiAction

/** What the write/reply screen asks its view model to do. */
sealed interface WriteReplyEvent : UiAction

data object OnOpenTransformSetting : WriteReplyEvent
data object OnOpenPaywall : WriteReplyEvent
data object OnCopyAction : WriteReplyEvent
data class OnTextSelectedEvent(val index: Int) : WriteReplyEvent
data object OnViewAction : WriteReplyEvent
data object OnReGenerate : WriteReplyEvent
data object OnLoadUpComplete : WriteReplyEvent
