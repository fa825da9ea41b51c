package com.syremex.keyboard.sdk.backgroundbase

import android.view.View
import co.quavinia.syremex.core.themes.KeyboardTheme

/**
 * Base of the keyboard backgrounds: bound to the input view and the theme it draws, started while
 * the view is attached to a window and told when the editor's app changes.
 */
abstract class PackageChangeListener(val view: View, val theme: KeyboardTheme) {
    val attachListener: View.OnAttachStateChangeListener = AttachListener(this)

    abstract fun start()

    abstract fun stop()

    /** Backgrounds that don't follow the current app keep this default and ignore the change. */
    open fun onPackageChanged(packageName: String) = Unit

    fun attach() = start()

    fun detach() = stop()
}
