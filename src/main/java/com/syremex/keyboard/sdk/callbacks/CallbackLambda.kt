/*
 * Maps each main menu row to its screen's route and passes that route to the caller's navigation
 * handler, one call per click.
 */
package com.syremex.keyboard.sdk.callbacks

import com.syremex.keyboard.sdk.dots.MainMenuItem
import com.syremex.keyboard.sdk.settings3.KeyboardSettingRoute
import com.syremex.keyboard.sdk.settings3.LanguageRoute
import com.syremex.keyboard.sdk.settings3.NavRoute
import com.syremex.keyboard.sdk.settings3.StateChangeRoute
import com.syremex.keyboard.sdk.settings3.ThemeRoute

/** Merged click lambdas; kind 12: a setting screen's main menu row hands its route to [onEvent]. */
class CallbackLambda(val kind: Int, val onEvent: (NavRoute) -> Unit) : (MainMenuItem) -> Unit {
    override fun invoke(item: MainMenuItem) {
        // The when has no else branch, so it must cover every MainMenuItem. A new menu item
        // without a route here stops the code compiling.
        onEvent(
            when (item) {
                MainMenuItem.KeyboardSetting -> KeyboardSettingRoute.a
                MainMenuItem.Language -> LanguageRoute.a
                MainMenuItem.KeyboardTheme -> ThemeRoute.a
                MainMenuItem.Subscription -> StateChangeRoute
            }
        )
    }
}
