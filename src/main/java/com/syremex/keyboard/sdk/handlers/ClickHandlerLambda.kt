/*
 * Turns a tap on a settings about row into the NavRoute the screen handles. Share, rate, terms and
 * privacy become events carrying links read from the state's config, and terms and privacy also
 * take the item's own title. Support and restore purchase map to fixed route objects.
 */
package com.syremex.keyboard.sdk.handlers

import com.syremex.keyboard.sdk.dots.AboutItem
import com.syremex.keyboard.sdk.settings3.Failure
import com.syremex.keyboard.sdk.settings3.NavRoute
import com.syremex.keyboard.sdk.settings3.PrivacyPolicyEvent
import com.syremex.keyboard.sdk.settings3.RateUsEvent
import com.syremex.keyboard.sdk.settings3.RestoreRoute
import com.syremex.keyboard.sdk.settings3.ScreenRoute
import com.syremex.keyboard.sdk.settings3.ShareAppEvent
import com.syremex.keyboard.sdk.settings3.Success
import com.syremex.keyboard.sdk.settings3.SupportRoute
import com.syremex.keyboard.sdk.settings3.TermsEvent

/**
 * Merged click lambdas; kind 17: a setting screen's about row hands [onEvent] its route, the links
 * taken from the config of [state] (Success or Failure).
 */
class ClickHandlerLambda(val onEvent: (NavRoute) -> Unit, val kind: Int, val state: ScreenRoute) : (AboutItem) -> Unit {
    override fun invoke(item: AboutItem) {
        // Success and Failure both carry a config, so the links are read either way; any other
        // ScreenRoute fails the cast.
        val links = (if (state is Success) state.config else (state as Failure).config).links
        onEvent(
            when (item) {
                AboutItem.ShareApp -> ShareAppEvent(links.shareApp.message, links.shareApp.title, links.shareApp.default)
                AboutItem.RateUs -> RateUsEvent(links.update)
                AboutItem.Term -> TermsEvent(item.title, links.termsOfService.inApp)
                AboutItem.Privacy -> PrivacyPolicyEvent(item.title, links.privacyPolicy.inApp)
                AboutItem.Support -> SupportRoute.a
                AboutItem.RestorePurchase -> RestoreRoute.a
            }
        )
    }
}
