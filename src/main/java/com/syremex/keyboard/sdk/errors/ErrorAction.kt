package com.syremex.keyboard.sdk.errors

/** What the keyboard's error panel button does, by the server error's buttonAction value. */
enum class ErrorAction(val value: String) {
    SUBSCRIPTION("subscription"),
    RETRY("retry"),
    SUPPORT("support"),
    LOGOUT("logout"),
    BACK_TO_HOME("back_to_home"),
    REPORT_BUG("report_bug"),
    DISMISS("dismiss");

    companion object {
        fun fromValue(value: String?): ErrorAction? = entries.firstOrNull { it.value == value }
    }
}
