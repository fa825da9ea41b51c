/*
 * Derives edge coordinates, a first label and a button-type check for FLKey, treating x and y as
 * the key's centre. Each value is also offered as a function callable from Java.
 */
package com.syremex.keyboard.sdk.keylayout

import com.sylato.syremex.api.FLKey

/**
 * With y 100 and height 40, top is 80 and bottom is 120.
 */
val FLKey.top: Float
    get() = y - (height / 2)
val FLKey.bottom: Float
    get() = y + (height / 2)
val FLKey.left: Float
    get() = x - (width / 2)
val FLKey.right: Float
    get() = x + (width / 2)
val FLKey.firstLabel: String
    get() = labels?.elementAtOrNull(0) ?: ""
val FLKey.isSpecialButton: Boolean
    get() = buttonType == 1

/**
 * JvmName keeps these functions from clashing with the property getters that share their JVM
 * names.
 */
@JvmName("topOf")
fun FLKey.getTop(): Float = top

@JvmName("bottomOf")
fun FLKey.getBottom(): Float = bottom

@JvmName("leftOf")
fun FLKey.getLeft(): Float = left

@JvmName("rightOf")
fun FLKey.getRight(): Float = right

@JvmName("firstLabelOf")
fun FLKey.getFirstLabel(): String = firstLabel

@JvmName("isSpecialButtonOf")
fun FLKey.isSpecialButton(): Boolean = isSpecialButton
