/*
 * A library class under the shortened name the keyboard's Kotlin files use for it.
 */
package com.syremex.keyboard.sdk.zj

typealias n = com.google.gson.Gson
