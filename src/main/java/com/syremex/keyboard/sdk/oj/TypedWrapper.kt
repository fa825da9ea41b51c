/*
 * Serves several unrelated roles from one class, picking the role by a kind code stored next to a
 * single value. The roles include a reflected Field, a JSON tree deserializer, a memory LRU cache,
 * a flat header name/value array and an ASCII character set held in a BitSet. Secondary
 * constructors convert their argument first, for example copying header pairs into an array or
 * sizing a cache from the device memory class. Most methods cast value straight to the type their
 * role needs, so calling one on the wrong kind throws ClassCastException. Only size and toString
 * branch on kind.
 */
package com.syremex.keyboard.sdk.oj

import android.app.ActivityManager
import android.content.Context
import android.util.LruCache
import com.syremex.keyboard.sdk.ck.TreeAdapter
import com.syremex.keyboard.sdk.ck.TreeReader
import com.syremex.keyboard.sdk.kl.CacheUtils
import com.syremex.keyboard.sdk.kl.MemoryLruCache
import com.syremex.keyboard.sdk.mo.ReconnectAttempt
import com.syremex.keyboard.sdk.mo.ReconnectRunnable
import com.syremex.keyboard.sdk.mo.SocketManager
import com.syremex.keyboard.sdk.pr.Call
import com.syremex.keyboard.sdk.pr.CallAdapter
import com.syremex.keyboard.sdk.pr.CallFuture
import com.syremex.keyboard.sdk.pr.Callback2
import com.syremex.keyboard.sdk.qe.ConnectionError
import com.syremex.keyboard.sdk.assistant2.NetworkContext
import com.syremex.keyboard.sdk.runtime.RuntimeHelper
import com.syremex.keyboard.sdk.zj.DeserializationContext
import com.syremex.keyboard.sdk.zj.JsonNode
import com.syremex.keyboard.sdk.zj.SerializationContext
import com.syremex.keyboard.sdk.network2.HeadersBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Field
import java.lang.reflect.Type
import java.util.BitSet
import java.util.Objects

/**
 * Holds one of several values; [kind] tells which of the members apply to [value].
 */
class TypedWrapper : SerializationContext, DeserializationContext, CallAdapter {
    /**
     * Role codes are 1 for a Field, 2 for a TreeAdapter, 3 for an LRU cache, 4 and 5 for
     * RuntimeHelper and NetworkContext, 6 for the header array and 8 for a BitSet. Being a var,
     * reassigning it redirects size and toString without touching value.
     */
    @JvmField
    var kind: Int

    @JvmField
    val value: Any?

    constructor(a: TreeAdapter) : this(a, 2)

    /**
     * The cast to Any sends the call to the two-argument constructor instead of back into this
     * overload.
     */
    constructor(remoteDeviceRepository: NetworkContext) : this(remoteDeviceRepository as Any, 5)

    /**
     * A size wraps a new MemoryLruCache of that size as kind 3.
     */
    constructor(size: Int) : this(MemoryLruCache(size), 3)

    /**
     * Names and values are copied into a new array, so later changes to the builder do not show
     * here.
     */
    constructor(builder: HeadersBuilder) : this(
        (builder.namesAndValues as List<String>).toTypedArray(),
        6
    )

    constructor(builder: HeadersBuilder, ignored: Int) : this(builder)

    /**
     * A null field throws NullPointerException here rather than on later use.
     */
    constructor(field: Field) : this(Objects.requireNonNull(field), 1)

    /**
     * The cache is sized by memoryCacheSize from the device's memory class.
     */
    constructor(context: Context) : this(memoryCacheSize(context))

    constructor(bitSet: BitSet) : this(bitSet, 8)

    /**
     * The cast to Any selects the two-argument constructor, as for NetworkContext.
     */
    constructor(remoteFeedbackRepository: RuntimeHelper) : this(remoteFeedbackRepository as Any, 4)

    constructor(t2: Any?, i1: Int) {
        value = t2
        kind = i1
    }

    override fun responseType(): Type {
        return value as Type
    }

    /**
     * The call is enqueued with a Callback2 holding this wrapper and the future, and the future is
     * returned right after enqueueing without waiting.
     */
    override fun adapt(call: Call): Any {
        val future = CallFuture(call)
        call.enqueue(Callback2(this, 0, future))
        return future
    }

    /**
     * Only ASCII is accepted and any char above 0x7F throws; otherwise the bit at its code is set,
     * so 'A' sets bit 65.
     */
    fun addChar(c: Char) {
        if (c > '\u007f') {
            throw IllegalArgumentException("Can only match ASCII characters")
        }
        (value as BitSet).set(c.code)
    }

    /**
     * value must be a ReconnectAttempt whose parent is a ReconnectRunnable holding the
     * SocketManager. On error, reconnecting is cleared before reconnect() runs again, and
     * reconnect_error is emitted last.
     */
    fun onReconnectResult(error: ConnectionError?) {
        val callback = value
        if (error != null) {
            SocketManager.logger.fine("reconnect attempt error")
            val attempt = callback as ReconnectAttempt
            val runnable = attempt.parent
            ((runnable as ReconnectRunnable).manager as SocketManager).reconnecting = false
            (runnable.manager as SocketManager).reconnect()
            ((attempt.parent as ReconnectRunnable).manager as SocketManager).emitAll("reconnect_error", error)
        } else {
            SocketManager.logger.fine("reconnect success")
            val manager = ((callback as ReconnectAttempt).parent as ReconnectRunnable).manager as SocketManager
            val backoff = manager.backoff
            // Attempts are read before the reset so the reconnect event carries the count it took;
            // for example, 3 attempts emit 3 and leave backoff at 0.
            val attempts = backoff.attempts
            manager.reconnecting = false
            backoff.attempts = 0
            manager.emitAll("reconnect", attempts)
        }
    }

    /**
     * Null JSON yields null without reading; otherwise the node is wrapped in a TreeReader and
     * read by the adapter's mapper as the given type.
     */
    fun deserialize(json: JsonNode?, type: Type): Any? {
        val mapper = (value as TreeAdapter).mapper
        val token = TypeToken.get(type)
        return if (json == null) null else mapper.read(TreeReader(json), token)
    }

    /**
     * Both ends are included, so 'a' to 'c' sets bits 97 to 99. A start after the end sets
     * nothing, and a range crossing 0x7F throws partway with earlier bits already set.
     */
    fun addRange(start: Char, end: Char) {
        var code = start.code
        while (code <= end.code) {
            addChar(code.toChar())
            code++
            code = code.toChar().code
        }
    }

    /**
     * Kind 3 reports the cache's own size; every other kind is treated as the header array and
     * counts pairs, so a four-element array gives 2.
     */
    fun size(): Int {
        return when (kind) {
            3 -> (value as LruCache<*, *>).size()
            // Names and values alternate in the array
            else -> (value as Array<String?>).size / 2
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            1 -> (value as Field).toString()
            // Each pair is rendered as name, colon, value and newline, so [Host, x, Accept, json]
            // gives "Host: x" and then "Accept: json". An odd trailing element falls outside the
            // pair count and is dropped.
            6 -> {
                StringBuilder()
                    .apply {
                        val count = size()
                        for (index in 0..<count) {
                            val namesAndValues = value as Array<String?>
                            val nameIndex = index * 2
                            append(if (nameIndex >= 0 && nameIndex < namesAndValues.size) namesAndValues[nameIndex] else null)
                            append(": ")
                            var headerValue: String? = null
                            val pairs = value as Array<String?>
                            val valueIndex = nameIndex + 1
                            if (valueIndex >= 0 && valueIndex < pairs.size) {
                                headerValue = pairs[valueIndex]
                            }
                            append(headerValue)
                            append("\n")
                        }
                    }
                    .toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        /** A seventh of the app's memory class, in bytes. */
        private fun memoryCacheSize(context: Context): Int {
            val keyBuilder = CacheUtils.keyBuilder
            val systemService = context.getSystemService("activity") as ActivityManager
            // When this bit is set in the application flags, the larger memory class is used.
            val memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) {
                systemService.largeMemoryClass
            } else {
                systemService.memoryClass
            }
            // The class is in megabytes and the product is kept in Long so it cannot overflow Int
            // before dividing; for example, 256 gives 256 × 1048576 / 7 = 38347922.
            return (memoryClass * 1048576L / 7L).toInt()
        }
    }
}
