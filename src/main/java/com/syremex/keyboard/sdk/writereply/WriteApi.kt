/*
 * Declares a WriteReplyEvent carrying a single text string.
 */
package com.syremex.keyboard.sdk.writereply

data class WriteApi(val text: String) : WriteReplyEvent
