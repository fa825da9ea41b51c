package com.syremex.keyboard.sdk.settings3

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.syremex.keyboard.sdk.receiver.TaskResultReceiver
import com.syremex.keyboard.sdk.review.DialogHandler
import com.syremex.keyboard.sdk.review.DialogRequest
import com.syremex.keyboard.sdk.review.DialogRequestImpl
import com.syremex.keyboard.sdk.state.ComposeState2
import com.syremex.keyboard.sdk.tasks.ResultCallback
import com.syremex.keyboard.sdk.taskutil.TaskHelper
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

/**
 * A null dialogRequest does nothing and leaves loadingState unchanged.
 */
internal fun reviewFlowCoroutine(
    dialogRequest: DialogRequest?,
    dialogHandler: DialogHandler,
    context: Context,
    loadingState: ComposeState2
) {
    dialogRequest?.let {
        // Throws ClassCastException unless context is an Activity.
        val activity = context as Activity
        // Any DialogRequest other than DialogRequestImpl throws here.
        val dialogRequestImpl = it as DialogRequestImpl
        if (dialogRequestImpl.skipped) {
            // Skipped requests complete with a null result and never start the activity.
            TaskHelper.completed(null)
        } else {
            // Shows the dialog through the Play Core wrapper activity
            with(Intent(activity, PlayCoreDialogWrapperActivity::class.java)) {
                putExtra(
                    "confirmation_intent", dialogRequestImpl.confirmationIntent
                )
                putExtra(
                    "window_flags", activity.window.decorView.windowSystemUiVisibility
                )
                val resultCallback = ResultCallback()
                putExtra("result_receiver", TaskResultReceiver(dialogHandler.resultHandler, resultCallback, 1))
                activity.startActivity(this)
            }
        }
        // Runs on both paths, right after startActivity returns, not when the dialog finishes.
        loadingState.value = false
    }
}
