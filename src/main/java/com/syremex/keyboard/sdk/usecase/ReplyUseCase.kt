package com.syremex.keyboard.sdk.usecase

import com.syremex.keyboard.sdk.oj.MessagingTransport

/** Reply to a copied message: its stream runs on [transport], which also holds the call to stop. */
class ReplyUseCase(val transport: MessagingTransport) {
    val repository: MessagingTransport get() = transport
}
