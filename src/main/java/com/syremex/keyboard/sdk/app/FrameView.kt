/*
 * View value holding only the tile mode for the top bar; two frames are equal exactly when their
 * modes are equal, and the hash is the mode's hash.
 */
package com.syremex.keyboard.sdk.app

class FrameView(val topBarMode: TileMode) : AppView() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameView) return false

        if (topBarMode != other.topBarMode) return false

        return true
    }

    override fun hashCode(): Int {
        return topBarMode.hashCode()
    }

    override fun toString(): String {
        return "FrameView(topBarMode=$topBarMode)"
    }
}
