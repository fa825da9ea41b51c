/*
 * A library class under the shortened name the keyboard's Kotlin files use for it.
 */
package com.syremex.keyboard.sdk.ak

typealias b = com.google.gson.annotations.SerializedName
