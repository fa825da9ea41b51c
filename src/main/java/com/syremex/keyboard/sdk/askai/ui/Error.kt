/*
 * Effect carrying a message string that collectEvents shows as a short toast.
 */
package com.syremex.keyboard.sdk.askai.ui

data class Error(
    val error: String
) : AskAiEffect
