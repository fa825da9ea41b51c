package com.syremex.keyboard.sdk.writereply

import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.result.ErrorResult

/** What the write/reply screen shows: its input ([Init]), a streamed result, loading or an error. */
sealed interface WindowState : UiCommand

/** Before the config is read. */
data object WindowStateIdle : WindowState

/** A request is on its way. */
data object LoadingWindowState : WindowState

data class ErrorWindowState(val error: ErrorResult) : WindowState

/** The generated text so far and the id of the answer (for flagging it). */
data class ResultWindowState(val value: String, val id: String) : WindowState
