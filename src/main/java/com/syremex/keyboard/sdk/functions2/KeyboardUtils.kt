package com.syremex.keyboard.sdk.functions2

import android.content.Context
import android.content.Intent

object KeyboardUtils {

    /** Opens the flag dialog (FlagResultDialogActivity) for the result of [sessionId]; also from the keyboard's service. */
    fun openFlagResult(context: Context, sessionId: String) {
        val intent = Intent()
            .setClassName(context, "co.tordara.android.featureValratra.flagResult.FlagResultDialogActivity")
            .putExtra("SESSION_ID_KEY", sessionId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
