package com.syremex.keyboard.sdk.windowinsets

import android.content.Context
import android.view.WindowInsets
import android.view.WindowManager
import com.syremex.keyboard.sdk.j4.q2

internal object WindowInsetsHelper {
    fun getCurrentWindowInsets(context: Context): q2 {
        // currentWindowMetrics exists only from Android API 30, so callers must run on API 30 or
        // later.
        val windowMetrics = context.getSystemService(WindowManager::class.java).currentWindowMetrics
        val windowInsets: WindowInsets = windowMetrics.windowInsets
        return q2.i(null, windowInsets)
    }
}
