/*
 * Holds one of several unrelated objects in the single source field, chosen by which constructor
 * ran. Each method casts source to the type it needs, so it works only on an instance built with
 * the matching constructor and otherwise throws ClassCastException. apply turns a two-element
 * array into a DispatchEntry, and getPreferredLocale reads a stored locale. copy and newEmptyBits
 * produce BitSetInfo values.
 */
package com.syremex.keyboard.sdk.network2

import android.content.Context
import android.content.SharedPreferences
import com.syremex.keyboard.sdk.block.Block
import com.syremex.keyboard.sdk.dispatch.DispatchEntry
import com.syremex.keyboard.sdk.dispatch.DispatchHandler
import com.syremex.keyboard.sdk.functions.Function
import com.syremex.keyboard.sdk.payload.Payload
import com.syremex.keyboard.sdk.remote.RemoteImproveRepository
import com.syremex.keyboard.sdk.repository.BitSetInfo
import com.syremex.keyboard.sdk.repository.RemoteRepository
import java.util.ArrayList
import java.util.BitSet

class LocaleSettings : Function<Any?, Any?> {

    @JvmField
    val source: Any

    constructor() {
        this.source = ArrayList<Any?>()
    }

    constructor(context: Context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.source = context.getSharedPreferences("valratraLocale", 0)
    }

    constructor(handler: DispatchHandler) {
        this.source = handler
    }

    constructor(remoteHelpRepository: RemoteRepository) {
        this.source = remoteHelpRepository
    }

    constructor(remoteImproveRepository: RemoteImproveRepository) {
        this.source = remoteImproveRepository
    }

    constructor(bitSetInfo: BitSetInfo) {
        this.source = bitSetInfo.bits as BitSet
    }

    override fun apply(value: Any?): Any? {
        // A null or non-array argument fails this cast; element 0 must be a String and element 1 a
        // Payload, as in [name, payload].
        val values = value as Array<*>
        if (values.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
        }
        // this instance must wrap the handler that builds the entries
        source as DispatchHandler
        return DispatchEntry(values[0] as String, values[1] as Payload)
    }

    fun getPreferredLocale(): String {
        // Returns "en" when no preferred_locale key has been stored.
        return (source as SharedPreferences).getString("preferred_locale", "en")!!
    }

    companion object {
        @JvmStatic
        fun newEmptyBits(): BitSetInfo {
            return BitSetInfo(BitSet())
        }
    }

    constructor(block: Block) {
        this.source = block
    }

    fun copy(): BitSetInfo {
        // BitSet.clone gives a separate bit set, so changing the copy leaves this one untouched.
        return BitSetInfo((source as BitSet).clone() as BitSet)
    }

}
