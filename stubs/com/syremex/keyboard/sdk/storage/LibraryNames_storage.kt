/*
 * A library class under the shortened name the keyboard's Kotlin files use for it.
 */
package com.syremex.keyboard.sdk.storage

typealias FileStore = com.google.gson.Gson
typealias UserWordStorage = com.google.gson.Gson
