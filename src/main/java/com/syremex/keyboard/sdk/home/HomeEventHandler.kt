/*
 * Adapts the view model's handleEvents into a plain function that UI code can call with each
 * screen event.
 */
package com.syremex.keyboard.sdk.home

import co.tordara.android.feature.home.HomeViewModel

internal class HomeEventHandler(private val model: HomeViewModel) : (ScreenEvent) -> Unit {
    override fun invoke(event: ScreenEvent) {
        model.handleEvents(event)
    }
}
