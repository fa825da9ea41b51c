/*
 * Watches the decor view's children and reacts only to a SplashScreenView. On that child it
 * computes the root view's system window insets for an empty insets object against an unbounded
 * Rect, then detaches itself.
 */
package com.syremex.keyboard.sdk.splashscreen

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView

class SplashViewListener(
    val splashScreen: SplashScreenImpl,
    val activity: Activity
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is SplashScreenView) {
            // Asks the root view whether it consumes an empty set of system window insets.
            val insets = WindowInsets.Builder().build()
            val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            if (insets === child.rootView.computeSystemWindowInsets(insets, rect)) {
                rect.isEmpty
            }
            val decorView = activity.window.decorView as ViewGroup
            // With the listener cleared, later children of the decor view, splash views or not,
            // are no longer reported here.
            decorView.setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
    }
}
