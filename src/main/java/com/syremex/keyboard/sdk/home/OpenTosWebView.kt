/*
 * UI event that holds the terms-of-service link to open.
 */
package com.syremex.keyboard.sdk.home

import com.syremex.keyboard.sdk.composables.UiEvent

internal data class OpenTosWebView(val link: String) : UiEvent
