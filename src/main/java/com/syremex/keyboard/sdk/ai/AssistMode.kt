package com.syremex.keyboard.sdk.ai

/** The dynamic island's tabs; ReplyHelp is the Reply tab while it shows its how-to. */
enum class AssistMode {
    Improve,
    AskAi,
    ReplyHelp,
    Reply,
}
