package com.syremex.keyboard.sdk.topbar

/**
 * The gesture settings of the top bar's extension pages: how long a tap may last, how far a drag
 * must go each way, and whether the pages scroll as a carousel.
 */
interface ExtensionListener {
    val tapTimeout: Long
    val scaleFactor: Float
    val horizontalThreshold: Float
    val verticalThreshold: Float
    val isCarouselEnabled: Boolean
}
