/*
 * Loading variant of i holding an optional c, which a() returns unchanged.
 */
package com.syremex.keyboard.sdk.image

import com.syremex.keyboard.sdk.image.i
import com.syremex.keyboard.sdk.painting.c

internal data class LoadingState(val painter: c?) : i() {
    override fun a(): c? = painter

    override fun toString(): String = "Loading(painter=$painter)"
}
