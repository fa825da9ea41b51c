/*
 * Wraps the view model as a plain function, so routes chosen in the UI reach handleEvents.
 */
package com.syremex.keyboard.sdk.settings3

import com.syderix.valratra.feature.setting.SettingViewModel

class SettingEventDispatcher(private val viewModel: SettingViewModel) : (NavRoute) -> Unit {
    override fun invoke(event: NavRoute) {
        viewModel.handleEvents(event)
    }
}
