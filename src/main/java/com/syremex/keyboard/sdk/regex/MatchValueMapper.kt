/*
 * Turns a regex MatchResult into its matched text; INSTANCE is one shared, stateless mapper for
 * any caller.
 */
package com.syremex.keyboard.sdk.regex

import kotlin.text.MatchResult

class MatchValueMapper : kotlin.jvm.internal.Lambda<String>(1), Function1<MatchResult, String> {

    override fun invoke(it: MatchResult): String = it.value

    companion object {
        @JvmField
        val INSTANCE = MatchValueMapper()
    }
}
