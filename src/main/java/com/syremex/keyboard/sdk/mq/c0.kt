/*
 * Holds a random UUID as UTF-8 bytes, a mixed multipart media type, and an empty list.
 */
package com.syremex.keyboard.sdk.mq

import java.util.UUID
import okio.ByteString.Companion.encodeUtf8

class c0 {
    val a: okio.ByteString = UUID.randomUUID().toString().encodeUtf8()
    private var b: okhttp3.MediaType= run { okhttp3.MultipartBody.MIXED}
    val c: MutableList<Any>  = ArrayList<Any>()
}
