/*
 * A single function object whose kind selects the work. Kind 0 applies edge-to-edge system bar
 * styles to a MainActivity, kind 1 never returns normally, and any other kind picks one of two
 * fields from a list item. target and value are fixed at construction and read on every invoke.
 */
package com.syremex.keyboard.sdk.callbacks

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.MainActivity
import android.content.res.Resources
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import kotlin.jvm.internal.Lambda
import com.syremex.keyboard.sdk.compose5.x

class DarkModeEffectLambda(
    val kind: Int,
    val target: Any?,
    val value: Boolean,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Applies the status bar and navigation bar styles to the activity
     */
    constructor(activity: MainActivity, value: Boolean) : this(0, activity, value)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val activity = target as MainActivity
                // Both bar styles get their dark-mode answer from DarkModeLambda, which returns
                // the captured value whatever the Resources hold. The unchecked cast works because
                // kinds 0 and 1 return a Boolean. The status bar passes 0, a fully transparent
                // colour, for both scrims.
                @Suppress("UNCHECKED_CAST")
                SystemBarStyle.auto(
                    0,
                    0,
                    DarkModeLambda(0, value) as (Resources) -> Boolean,
                ).also { statusBarStyle ->
                    activity.enableEdgeToEdge(
                        statusBarStyle,
                        SystemBarStyle.auto(
                            ScrimColors.light,
                            ScrimColors.dark,
                            DarkModeLambda(1, value) as (Resources) -> Boolean,
                        ),
                    )
                }

                DisposableNoOp(0)
            }
            1 -> {
                // Fails on any argument: a cast error for non-null, otherwise a NullPointerException
                p1 as Nothing?
                throw NullPointerException()
            }
            else -> {
                // p1 must be a Number used as a list index, so 2 with value true yields the o
                // field of item 2. An index outside the list throws.
                val index = (p1 as Number).toInt()
                val item = (target as List<*>)[index] as x
                if (value) item.o else item.p
            }
        }
    }
}
