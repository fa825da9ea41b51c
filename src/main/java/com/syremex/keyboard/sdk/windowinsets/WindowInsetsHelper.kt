/*
 * Reads the insets from the WindowManager's current window metrics and wraps them as
 * WindowInsetsCompat with no view attached; the non-null assertion throws if the service is
 * absent.
 */
package com.syremex.keyboard.sdk.windowinsets

import android.content.Context
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat

internal object WindowInsetsHelper {
    fun getCurrentWindowInsets(context: Context): WindowInsetsCompat {
        val windowMetrics = context.getSystemService(WindowManager::class.java)!!.currentWindowMetrics
        val windowInsets: WindowInsets = windowMetrics.windowInsets
        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null)
    }
}
