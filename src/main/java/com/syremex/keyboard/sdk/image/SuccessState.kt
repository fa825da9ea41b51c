/*
 * Success variant of i; unlike the error and loading variants, its c is never null, and a()
 * returns it.
 */
package com.syremex.keyboard.sdk.image

import com.syremex.keyboard.sdk.image.i
import com.syremex.keyboard.sdk.imagerequest.r
import com.syremex.keyboard.sdk.painting.c

internal data class SuccessState(
    val painter: c,
    val result: r
) : i() {
    override fun a(): c = painter

    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
