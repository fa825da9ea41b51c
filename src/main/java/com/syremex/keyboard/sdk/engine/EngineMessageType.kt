package com.syremex.keyboard.sdk.engine

/**
 * The kinds of message the engine sends through onMessageReceived, by their number.
 */
enum class EngineMessageType {
    KOVALGO,
    WEBPAGES,
    LIVE_MESSAGE,
    ENGINE,
}
