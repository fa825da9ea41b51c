/*
 * Invoking it runs one action on a generated email: copy its text to the clipboard, share it
 * through a system chooser, or pass its session id to KeyboardUtils.openFlagResult. The type given
 * at construction picks the branch, and each branch logs its own analytics event. Every branch
 * casts the result to Success.
 */
package com.syremex.keyboard.sdk.compose3

import android.content.Context
import android.content.Intent
import com.syremex.keyboard.sdk.logging.Logger as AnalyticsLogger2
import com.syremex.keyboard.sdk.analytics3.AnalyticsEvent
import com.syremex.keyboard.sdk.bi.ComposeUtils
import com.syremex.keyboard.sdk.functions2.KeyboardUtils
import com.syremex.keyboard.sdk.writereply.WindowState as GenerationResult
import com.syremex.keyboard.sdk.writereply.Success

class GeneratedEmailAction(
    val context: Context,
    val emailResult: GenerationResult,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        when(type) {
            TYPE_COPY -> {
                // The cast throws ClassCastException for any result that is not a Success, and the
                // clipboard label is empty.
                ComposeUtils.copyToClipboard(context, "", (emailResult as Success).data)
                AnalyticsLogger2.logEvent(AnalyticsEvent.copy_generated_email)
            }
            TYPE_SHARE -> {
                AnalyticsLogger2.logEvent(AnalyticsEvent.share_generated_email)
                context.startActivity(
                    Intent.createChooser(
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            // Here type is the Intent's MIME type, because the apply receiver
                            // shadows the class's own type field.
                            type = "text/plain"
                            putExtra(Intent.EXTRA_SUBJECT, "")
                            putExtra(Intent.EXTRA_TEXT, (emailResult as Success).data)
                        },
                        "Share In"
                    )
                )
            }
            // Any other type flags the generated email
            else -> {
                AnalyticsLogger2.logEvent(AnalyticsEvent.flag_generated_email)

                KeyboardUtils.openFlagResult(context, (emailResult as Success).sessionId)
            }
        }
    }

    /**
     * This two-argument form takes its parameters in swapped order and always builds a share
     * action.
     */
    constructor(emailResult: GenerationResult, context: Context) : this(
        context = context,
        emailResult = emailResult,
        type = TYPE_SHARE
    )

    companion object {
        const val TYPE_COPY = 0
        const val TYPE_SHARE = 1
        const val TYPE_FLAG = 2
    }

}
