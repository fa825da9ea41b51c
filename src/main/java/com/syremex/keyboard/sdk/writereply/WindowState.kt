package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.composables.UiCommand

/** What the write/reply screen shows: its input ([Init]), loading, the streamed result ([Success]) or an error ([Failure]). */
sealed interface WindowState : UiCommand

/** Before the config is read. */
data object WindowStateIdle : WindowState

/** A request is on its way. */
data object LoadingWindowState : WindowState
