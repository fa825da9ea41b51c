/*
 * Screen event that asks for the terms of service at link to be shown.
 */
package com.syremex.keyboard.sdk.home

internal data class TosWebView(val link: String) : ScreenEvent
