package com.syremex.keyboard.sdk.keyboard

import co.quavinia.syremex.core.bus.events.ServiceEvent
import co.quavinia.syremex.core.keyboard.KeyboardConfiguration
import co.quavinia.syremex.core.keyboard.KeyboardManager

/**
 * Event handler listening to window inset changes to update the keyboard dimensions.
 */
internal class InsetsChangeHandler(val keyboard: KeyboardManager) : (ServiceEvent) -> Unit {

    override fun invoke(serviceEvent: ServiceEvent) {

        if (serviceEvent !is ServiceEvent.WindowInsetsChanged) {
            // ignore other events
            return
        }

        // update the data capture bottom inset when it differs from the window insets
        (serviceEvent.windowInsets.bottom).let {
            (keyboard.getActivatedConfiguration().dataCapture as? KeyboardConfiguration.DataCaptureMode.SessionBased)
                ?.configuration?.let { config ->
                if (config.screenHeightBottomOffsetPixels.toInt() != it) {

                    // Only session-based data capture with a configuration is reconfigured, and
                    // only when the bottom offset differs from the window's bottom inset.
                    config.setBottomInset(it)
                    keyboard.getActivatedConfiguration().let { configuration ->
                        keyboard.apiManager.session.configureDataCapture(configuration)
                    }
                }
            } ?: Unit
        }

        // Runs for every inset change, whether or not data capture was reconfigured.
        keyboard.keyboardController.updateDimensions(
            keyboard.getActivatedConfiguration()
        )
    }
}
