/*
 * Routes two unrelated operations through one untyped delegate. getPort reads the scheme of a
 * PortConfig delegate and maps it to a default port, and apply sorts a list with a Comparator
 * delegate. Each fails with ClassCastException if the delegate is of the other kind.
 */
package com.syremex.keyboard.sdk.network2

import com.syremex.keyboard.sdk.connection.PortConfig
import com.syremex.keyboard.sdk.connection.Scheme
import com.syremex.keyboard.sdk.functions.Function
import com.syremex.keyboard.sdk.matching.Match
import com.syremex.keyboard.sdk.repository.RemoteRepository
import com.syremex.keyboard.sdk.support.PortProvider
import java.util.Collections
import java.util.Comparator

class PortSorter : PortProvider, Function<Any?, Any?> {

    @JvmField
    val delegate: Any

    constructor(remoteAiRepository: RemoteRepository) {
        this.delegate = remoteAiRepository
    }

    constructor(match: Match) {
        this.delegate = match
    }

    constructor(value: Any) {
        this.delegate = value
    }

    override fun getPort(): Int {
        // HTTPS gives 443 and HTTP gives 80; any other scheme reaches the else branch and throws
        // AssertionError.
        return when (val scheme = (delegate as PortConfig).scheme) {
            Scheme.HTTP -> 80
            Scheme.HTTPS -> 443
            else -> throw AssertionError("$scheme not handled")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        val list = value as MutableList<Any?>
        // Sorts in place and returns the same list, so the caller's list is reordered; equal
        // elements keep their relative order.
        Collections.sort(list, delegate as Comparator<Any?>)
        return list
    }

}
