package com.syremex.keyboard.sdk.compose

import com.syremex.keyboard.sdk.valratra.WebViewArgsModel

/** A navigation action of a screen. */
typealias NavActionLambda = () -> Unit

/** A screen's request to open a link. */
typealias NavEventLambda = (WebViewArgsModel) -> Unit
