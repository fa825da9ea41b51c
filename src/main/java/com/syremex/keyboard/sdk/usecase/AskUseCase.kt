package com.syremex.keyboard.sdk.usecase

import com.syremex.keyboard.sdk.oj.MessagingTransport

/** The Ask AI chat's calls: the streaming transport its chat stream runs on. */
class AskUseCase(val api: MessagingTransport)
