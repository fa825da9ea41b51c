package com.syremex.keyboard.sdk.askai.ui

/** The server asks for an upgrade (a subscription error): collectEvents confirms by going on. */
data object ConfirmEvent : AskAiEffect
