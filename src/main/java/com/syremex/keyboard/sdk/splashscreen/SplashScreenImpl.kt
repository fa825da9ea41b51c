/*
 * Overrides both base methods. applySplashScreen applies only the post-splash theme and attaches
 * hierarchyListener to the window's decor view. setKeepOnScreenCondition keeps at most one
 * PreDrawListener, with mode 1, registered through preDrawListener.
 */
package com.syremex.keyboard.sdk.splashscreen

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.syremex.keyboard.sdk.callbacks.w

class SplashScreenImpl(
    activity: Activity,
) : SplashScreenBase(activity) {
    val hierarchyListener = SplashViewListener(this, activity)
    var preDrawListener: PreDrawListener? = null
    override fun applySplashScreen() {
        val theme = activity.theme
        val tmpTypedValue = TypedValue()
        applyPostSplashTheme(theme, tmpTypedValue)
        val container = activity.window.decorView as ViewGroup
        container.setOnHierarchyChangeListener(hierarchyListener)
    }

    override fun setKeepOnScreenCondition(keepOnScreenCondition: w) {
        this.keepOnScreenCondition = keepOnScreenCondition
        val rootContentView = activity.findViewById<View>(android.R.id.content)
        val observer = rootContentView.viewTreeObserver
        preDrawListener?.let { listener ->
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            }
        }
        val listener = PreDrawListener(this, rootContentView, 1)
        preDrawListener = listener
        observer.addOnPreDrawListener(listener)
    }
}
