/*
 * Turns the view model's handleEvents into a plain function that takes a SetupEvent.
 */
package com.syremex.keyboard.sdk.setup2

import co.tordara.android.feature.keyboardSetup.KeyboardSetupViewModel

class EventHandlerReference(private val model: KeyboardSetupViewModel): ((SetupEvent) -> Unit) {
    override fun invoke(event: SetupEvent) {
        model.handleEvents(event)
    }
}
