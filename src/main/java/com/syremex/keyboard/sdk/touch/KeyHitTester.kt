package com.syremex.keyboard.sdk.touch

import android.graphics.PointF
import com.sylato.syremex.api.FLKey

/**
 * What GestureTracker asks of the view whose keys it tracks.
 */
interface KeyHitTester {
    val longPressDelay: Long

    fun findKeyAtPoint(point: PointF): FLKey?

    fun isKeyTapAllowed(key: FLKey): Boolean

    fun isKeyDragAllowed(key: FLKey): Boolean

    fun isKeyPairAllowed(key1: FLKey, key2: FLKey): Boolean

    /** True when the event was handled. */
    fun onKeyEvent(event: KeyboardEvent): Boolean
}
