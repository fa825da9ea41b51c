package com.syremex.keyboard.sdk.settings3

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * A null dialogRequest does nothing and leaves loadingState unchanged.
 */
internal fun reviewFlowCoroutine(
    dialogRequest: ReviewInfo?,
    dialogHandler: ReviewManager,
    context: Context,
    loadingState: MutableState<Boolean>
) {
    dialogRequest?.let {
        // Throws ClassCastException unless context is an Activity. Play review shows the dialog
        // through its wrapper activity; a skipped request completes without starting it.
        dialogHandler.launchReviewFlow(context as Activity, it)
        // Runs on both paths, right after the flow is launched, not when the dialog finishes.
        loadingState.value = false
    }
}
