/*
 * Effect whose error result collectEvents writes into the dialog state to show it.
 */
package com.syremex.keyboard.sdk.askai.ui

import com.syremex.keyboard.sdk.result.ErrorResult

data class ErrorDialog(
    val data: ErrorResult
) : AskAiEffect
