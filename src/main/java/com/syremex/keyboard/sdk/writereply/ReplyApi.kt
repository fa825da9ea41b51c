/*
 * Declares a WriteReplyEvent carrying three strings: emailReceive, emailSend and emailContext.
 */
package com.syremex.keyboard.sdk.writereply

data class ReplyApi(
    val emailReceive: String,
    val emailSend: String,
    val emailContext: String
) : WriteReplyEvent
