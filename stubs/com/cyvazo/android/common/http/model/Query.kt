package com.cyvazo.android.common.http.model

/** Stand-in for the session-replay SDK's URL query pair. */
data class Query(val name: String, val value: String)
