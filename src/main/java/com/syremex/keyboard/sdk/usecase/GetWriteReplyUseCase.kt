package com.syremex.keyboard.sdk.usecase

import com.syremex.keyboard.sdk.oj.MessagingTransport

/** The write and reply e-mail calls: the streaming transport their stream sources run on. */
class GetWriteReplyUseCase(val delegate: MessagingTransport) {
    val transport: MessagingTransport get() = delegate
}
