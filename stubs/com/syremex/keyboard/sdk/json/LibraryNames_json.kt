/*
 * A library class under the shortened name the keyboard's Kotlin files use for it.
 */
package com.syremex.keyboard.sdk.json

typealias FileStore = com.google.gson.Gson
