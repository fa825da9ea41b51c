/*
 * Holds one reply row. Type defaults to LOADING (0), so an item built with defaults shows the
 * loading layout.
 */
package com.syremex.keyboard.sdk.assistant

import com.syremex.keyboard.sdk.valratra.ReplyMetaResponse

data class ReplyData(
    var value: String? = "",
    var type: Int = ReplyType.LOADING,
    var intention: String = "",
    var meta: ReplyMetaResponse? = null
) {

    object ReplyType {

        const val LOADING = 0
    }
}
