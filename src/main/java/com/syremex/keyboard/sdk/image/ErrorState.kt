/*
 * Error variant of i that pairs an optional c with the e result; a() returns that c unchanged,
 * possibly null.
 */
package com.syremex.keyboard.sdk.image

import com.syremex.keyboard.sdk.image.i
import com.syremex.keyboard.sdk.imagerequest.e
import com.syremex.keyboard.sdk.painting.c

internal data class ErrorState(
    val painter: c?,
    val result: e
) : i() {
    override fun a(): c? = painter

    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
