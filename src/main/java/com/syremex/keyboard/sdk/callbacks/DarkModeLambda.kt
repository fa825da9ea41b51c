/*
 * A function object that serves as the dark-mode detector for system bar styles in kinds 0 and 1,
 * or sets the semantics selected flag in other kinds, using the Boolean fixed at construction.
 */
package com.syremex.keyboard.sdk.callbacks

import android.content.res.Resources
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import kotlin.jvm.internal.Lambda

class DarkModeLambda(
    val kind: Int,
    val value: Boolean,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as Resources).isDarkMode()
            1 -> (p1 as Resources).isDarkMode()
            else -> {
                (p1 as SemanticsPropertyReceiver).selected = value
                Unit
            }
        }
    }

    /**
     * Both branches return the captured value, so the Resources receiver is never read.
     */
    fun Resources.isDarkMode(): Boolean {
        return when (kind) {
            0 -> this@DarkModeLambda.value
            else -> this@DarkModeLambda.value
        }
    }
}
