/*
 * Shared transition helpers: optional effects created reflectively once, when the object is first
 * used, a default effects instance, and a visibility setter for lists of views.
 */
package com.syremex.keyboard.sdk.transition

import android.view.View

object TransitionUtils {

    @JvmField
    val optionalEffects: OptionalTransitionEffects? = try {
        com.syremex.keyboard.sdk.i6.m::class.java.getDeclaredConstructor().newInstance() as OptionalTransitionEffects
    } catch (e: Exception) {
        // The optional effects stay unavailable if they cannot be instantiated.
        null
    }

    @JvmField
    val defaultEffects = DefaultTransitionEffects()

    @JvmStatic
    fun setViewsVisibility(views: ArrayList<View?>, visibility: Int) {
        for (i in views.indices) {
            // A null entry throws NullPointerException, leaving later views unchanged.
            val view = views[i]!!
            view.visibility = visibility
        }
    }
}
