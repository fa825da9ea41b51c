/*
 * Holds a trial length in seconds together with its display text.
 */
package com.syremex.keyboard.sdk.valratra

data class LoadFreeTrialDuration(
    val seconds: Int,
    val readable: String,
)
