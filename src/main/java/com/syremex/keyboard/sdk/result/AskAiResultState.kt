package com.syremex.keyboard.sdk.result

/** The state of an AI request as the panels show it: loading, a result, or an error. */
sealed interface AskAiResultState

/** The request is running; emitted before its first result. */
data object ReadingState : AskAiResultState
