package com.cyvazo.android.common.http.model.part

/** Stand-in for the session-replay SDK's multipart body part: the members its parts override. */
sealed interface Part {
    val name: String
    val contentType: String
    val contentEncoding: String?
    val length: Long
}
