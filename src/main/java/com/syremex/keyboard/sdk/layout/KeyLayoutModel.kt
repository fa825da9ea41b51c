package com.syremex.keyboard.sdk.layout

import android.graphics.PointF
import com.sylato.syremex.api.FLKey
import com.syremex.keyboard.sdk.keylayout.bottom
import com.syremex.keyboard.sdk.keylayout.left
import com.syremex.keyboard.sdk.keylayout.right
import com.syremex.keyboard.sdk.keylayout.top

/**
 * The keys of the current layout, for finding the key under a point.
 */
class KeyLayoutModel(val keys: List<FLKey>) {
    /**
     * The key whose rectangle holds the point, else the nearest key centre within one key's
     * reach; null on an empty layout.
     */
    fun findKeyAt(point: PointF): FLKey? =
        keys.firstOrNull { point.x >= it.left && point.x < it.right && point.y >= it.top && point.y < it.bottom }
            ?: keys.minByOrNull { (it.x - point.x) * (it.x - point.x) + (it.y - point.y) * (it.y - point.y) }
                ?.takeIf { point.y >= it.top - it.height && point.y < it.bottom + it.height }
}
