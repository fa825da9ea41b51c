package com.syremex.keyboard.sdk.topbar

import co.quavinia.syremex.core.topbar.hotkeys.HotKey

/**
 * The gesture settings of the top bar's extension pages: how long a tap may last, how far a drag
 * must go each way, whether the pages scroll as a carousel, and the hot-key bar's taps.
 */
interface ExtensionListener {
    val tapTimeout: Long
    val scaleFactor: Float
    val horizontalThreshold: Float
    val verticalThreshold: Float
    val isCarouselEnabled: Boolean

    /** A hot key of the hot-keys bar was tapped. */
    fun onHotKeyClicked(hotKey: HotKey)

    /** The settings button that an empty hot-keys bar shows was tapped. */
    fun onSettingsClicked()
}
