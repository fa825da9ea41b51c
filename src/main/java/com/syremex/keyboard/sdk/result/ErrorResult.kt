/*
 * Carries an error outcome as an AskAiResultState: an optional code and exception, plus title,
 * message, button text and button action; toString labels it Error.
 */
package com.syremex.keyboard.sdk.result

data class ErrorResult(
    val code: Int?,
    val exception: Throwable?,
    val title: String,
    val message: String,
    val buttonTitle: String,
    val buttonAction: String
) : AskAiResultState {

    /**
     * Leaves code null and fixes buttonAction to "retry".
     */
    constructor(
        exception: Throwable?,
        title: String,
        message: String,
        buttonTitle: String
    ) : this(null, exception, title, message, buttonTitle, "retry")

    override fun toString(): String =
        "Error(code=$code, exception=$exception, title=$title, message=$message, buttonTitle=$buttonTitle, buttonAction=$buttonAction)"
}
