/*
 * Receives service bus events and checks them against an AppTilesController's state. When the
 * package name changes while an active request holds an app, it collects the host package and
 * content types. A theme update goes on only when updateThemeState returns true and both a theme
 * and an app are present, and every other event is ignored.
 */
package com.syremex.keyboard.sdk.ab

import co.quavinia.syremex.core.bus.events.ServiceEvent
import com.syremex.keyboard.sdk.app.AppInputState

internal class ServiceEventListener(
    private val session: AppTilesController,
) : (ServiceEvent) -> Unit {
    override fun invoke(event: ServiceEvent) {
        when (event) {
            is ServiceEvent.PackageNameChanged -> {
                val request = session.activeRequest
                if (request?.app != null) {
                    // A null mime type list becomes an empty one, so contentTypes is never null.
                    val types = session.hostMimeTypes() ?: emptyList()
                    // The input state is built here but not passed on
                    val appInputState =
                        AppInputState(
                            packageName = session.hostPackageName(),
                            contentTypes = types,
                        )
                }
            }
            is ServiceEvent.CurrentThemeUpdated -> {
                if (session.updateThemeState(event.theme)) {
                    val theme = session.themeState
                    val request = session.activeRequest
                    if (theme != null && request?.app != null) {
                        // Nothing is forwarded for the updated theme
                    }
                }
            }
            else -> Unit
        }
    }
}
