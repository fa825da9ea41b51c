package com.syremex.keyboard.sdk.usecase

import com.syremex.keyboard.sdk.oj.MessagingTransport

/** Ask AI in the keyboard: its stream runs on [transport], which also holds the call to stop. */
class WriteUseCase(val transport: MessagingTransport) {
    val repository: MessagingTransport get() = transport
}
