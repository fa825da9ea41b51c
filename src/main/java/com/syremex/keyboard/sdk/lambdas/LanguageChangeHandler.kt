/*
 * Reacts to configuration events for the top bar. On a language change with a known locale, it
 * informs the prediction strategy, decides whether the bar may expand, and hands the strategy its
 * prediction container. Other events and a null locale are ignored.
 */
package com.syremex.keyboard.sdk.lambdas

import co.quavinia.syremex.core.bus.events.ConfigurationEvent
import co.quavinia.syremex.core.topbar.extensions.TopBarController
import kotlin.jvm.internal.Lambda

class LanguageChangeHandler(@JvmField val topBar: TopBarController) : Lambda<Unit>(1), Function1<ConfigurationEvent, Unit> {
    override fun invoke(event: ConfigurationEvent) {
        when (event) {
            is ConfigurationEvent.CurrentLanguageChanged -> {
                val locale = event.locale
                if (locale != null) {
                    topBar.predictionStrategy?.onLanguageChanged(locale)
                    // With no prediction strategy, expansion is disallowed.
                    val fullSize = topBar.predictionStrategy?.isFullSize() ?: false
                    topBar.expandAllowed = fullSize

                    // Full-size mode prefers the secondary frame and falls back to the bottom bar
                    // frame. If the chosen frame is null, the strategy is not given a container.
                    val predictionLayout = if (fullSize) topBar.secondaryFrame ?: topBar.bottomBarFrame else topBar.bottomBarFrame
                    predictionLayout?.let {
                        topBar.predictionStrategy?.onParentContainerChanged(predictionLayout, topBar)
                    }
                }
            }

            else -> {}
        }
    }
}
