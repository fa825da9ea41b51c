/*
 * Label state for one FLKey: label starts as the key's first label at index 0, and lazyLabel is
 * computed once, on first access.
 */
package com.syremex.keyboard.sdk.keyboard

import com.syremex.keyboard.sdk.bi.ComposeUtils
import com.syremex.keyboard.sdk.keylayout.getFirstLabel
import com.syremex.keyboard.sdk.dispatch2.LambdaDispatcher
import com.sylato.syremex.api.FLKey

internal class KeyLabelState(val key: FLKey) : ComposeUtils(0) {
    val lazyLabel = lazy(LambdaDispatcher(this, 15))
    var index = 0
    var label = key.getFirstLabel()
}
