/*
 * Derives two identifiers: appId URL-encodes the package name, and clientId hex-encodes a SHA-1
 * digest of the Android id; both are logged when the object is constructed.
 */
package com.syremex.keyboard.sdk.activation

import android.util.Log
import com.google.gson.Gson
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

class ClientIdentity(val packageName: String, val androidId: String) {

    val clientStore = Gson()

    val appId: String by lazy {
        URLEncoder.encode(packageName, "UTF-8")
    }

    // SHA-1 of the Android id, joined into a string by the formatter
    val clientId by lazy {
        val digest = MessageDigest.getInstance("SHA-1")
        digest.update(androidId.toByteArray())
        digest.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * Logging reads both lazy values, so they are computed here at construction rather than on
     * first use.
     */
    init {
        Log.i("SyremexSDK", "clientId:$clientId, appId:$appId")
    }

    companion object {
        val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10)
    }
}
