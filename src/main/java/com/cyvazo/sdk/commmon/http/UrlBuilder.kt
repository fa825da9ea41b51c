/*
 * Appends URL-encoded query pairs to a base string and parses the result as a URL, which throws if
 * the base is malformed.
 */
package com.cyvazo.sdk.commmon.http

import com.cyvazo.android.common.http.model.Query

import java.net.URL
import java.net.URLEncoder

fun String.buildUrl(queries: List<Query>): URL = URL(
    buildString {
        append(this@buildUrl)
        if (queries.isNotEmpty()) {
            append('?')
        }

        queries.forEachIndexed { index, query ->
            append(URLEncoder.encode(query.name))
            append('=')
            append(URLEncoder.encode(query.value))
            // Pairs are joined by '&' with none after the last, so a=1 and b=2 give "?a=1&b=2".
            if (index != queries.lastIndex) {
                append('&')
            }
        }
    }
)
