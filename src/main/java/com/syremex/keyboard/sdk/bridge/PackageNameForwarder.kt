/*
 * Event handler that passes the package name of each PackageNameChanged event to the listener
 * currently set in AppIconState; other events and a null listener do nothing.
 */
package com.syremex.keyboard.sdk.bridge

import co.quavinia.syremex.core.bus.events.ServiceEvent
import kotlin.jvm.internal.Lambda

class PackageNameForwarder(val appIconState: AppIconState) : Lambda<Unit>(1), (ServiceEvent) -> Unit {
    override fun invoke(event: ServiceEvent) {
        if (event is ServiceEvent.PackageNameChanged) {
            val currentListener = appIconState.listener
            currentListener?.onPackageChanged(event.packageName)
        }
    }
}
