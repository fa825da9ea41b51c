/*
 * Groups nullable integer sound ids, one per keyboard action, compared by value as a data class.
 */
package com.syremex.keyboard.sdk.sound

public data class SoundIdSet(
    val tap: Int?,
    val hold: Int?,
    val spacebar: Int?,
    val backspace: Int?,
    val modifier: Int?,
    val swipeHorizontal: Int?,
    val swipeVertical: Int?,
    val topBarOpen: Int?,
    val topBarClose: Int?
)
