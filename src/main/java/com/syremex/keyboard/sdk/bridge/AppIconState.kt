/*
 * Mutable holder of an enabled flag, an icon and a package-change listener; PackageNameForwarder
 * reads the listener on package events.
 */
package com.syremex.keyboard.sdk.bridge

import android.graphics.drawable.Drawable
import co.quavinia.syremex.core.bus.EventBus
import com.syremex.keyboard.sdk.backgroundbase.PackageChangeListener

class AppIconState(val eventBus: EventBus) {
    var isEnabled: Boolean = false
    var icon: Drawable? = null
    var listener: PackageChangeListener? = null
}
