package com.syremex.keyboard.sdk.errors

/** What the button of a server error does, by the error's buttonAction value. */
enum class ButtonActions(val value: String) {
    UPGRADE("subscription"),
    RETRY("retry"),
    BACK_TO_HOME("back_to_home");

    companion object {
        fun fromValue(value: String?): ButtonActions? = entries.firstOrNull { it.value == value }
    }
}
