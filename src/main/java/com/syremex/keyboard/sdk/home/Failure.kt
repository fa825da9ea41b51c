/*
 * Home result that carries the message of a failed load.
 */
package com.syremex.keyboard.sdk.home

internal data class Failure(
    val msg: String,
) : HomeResult
