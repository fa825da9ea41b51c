package com.syremex.keyboard.sdk.backgroundbase

import android.view.View

/** Starts a background when its view gets a window and stops it when the view loses it. */
class AttachListener(private val background: PackageChangeListener) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = background.attach()

    override fun onViewDetachedFromWindow(v: View) = background.detach()
}
