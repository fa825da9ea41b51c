/*
 * Stateless helpers for building strings, combining hash codes, filling maps, forcing cast
 * failures and logging formatted messages. Each works only on its arguments, except logFormatted,
 * which writes through the global Purchases.logHandler.
 */
package com.syremex.keyboard.sdk.util

import android.net.Uri
import com.amazonaws.AmazonServiceException
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import kotlin.jvm.internal.PropertyReference1Impl as Descriptor
import kotlin.jvm.internal.ReflectionFactory as Tracker

object Util {
    /**
     * Integer math wraps on overflow; for lastCode 5, hashCode 3 and mul 31 the result is (5 + 3)
     * * 31 = 248.
     */
    fun combineLongHash(lastCode: Long, hashCode: Int, mul: Int): Int {
        return (java.lang.Long.hashCode(lastCode) + hashCode) * mul
    }

    /**
     * List.hashCode depends on the elements and their order.
     */
    fun combineListHash(list: List<*>, hashCode: Int, mul: Int): Int {
        return (list.hashCode() + hashCode) * mul
    }

    fun createDescriptor(
        clazz: Class<*>,
        name: String,
        path: String,
        i: Int,
        tracker: Tracker
    ): Descriptor {
        val result = Descriptor(clazz, name, path, i)
        return result
    }

    /**
     * The value is written in decimal: "id=" and 7 give "id=7".
     */
    fun concatInt(prefix: String, value: Int): String {
        return prefix + value
    }

    fun concatIntString(prefix: String, value: Int, suffix: String): String {
        return prefix + value + suffix
    }

    fun concatUri(prefix: String, value: Uri): String {
        return prefix + value
    }

    /**
     * Mutates sb and returns all of its content, including text it held before this call.
     */
    fun appendListChar(sb: StringBuilder, list: List<*>, suffix: Char): String {
        sb.append(list).append(suffix)
        return sb.toString()
    }

    /**
     * copyOf(size) truncates the args or pads them with nulls; three args with size 2 pass only
     * the first two.
     */
    fun formatArgs(args: Array<out Any?>, size: Int, format: String, charset: String): String {
        return String.format(format, *args.copyOf(size))
    }

    /**
     * For "w=", 3, ",h=", 4, "" this builds "w=3,h=4".
     */
    fun buildIntPair(p1: String, v1: Int, p2: String, v2: Int, s: String): StringBuilder {
        return StringBuilder(p1)
            .append(v1)
            .append(p2)
            .append(v2)
            .append(s)
    }

    fun concat3(a: String, b: String, c: String): StringBuilder {
        return StringBuilder(a).append(b).append(c)
    }

    fun concat5(a: String, b: String, c: String, d: String, e: String): StringBuilder {
        return StringBuilder(a).append(b).append(c).append(d).append(e)
    }

    /**
     * Each value comes before its key; a key repeated later overwrites the earlier value.
     */
    fun putFourEntries(v1: Int, map: java.util.HashMap<String, Int>, k1: String, v2: Int, k2: String, v3: Int, k3: String, v4: Int, k4: String) {
        map[k1] = v1
        map[k2] = v2
        map[k3] = v3
        map[k4] = v4
    }

    /**
     * The Nothing return type lets a call stand where a value is expected, since it always throws.
     */
    fun failCastAws(exception: AmazonServiceException): Nothing {
        throw ClassCastException()
    }

    /**
     * Null returns normally; any other value throws.
     */
    fun throwIfNotNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    fun failCastObject(`object`: Any?): Nothing {
        throw ClassCastException()
    }

    fun appendFloatPair(sb: StringBuilder, v1: Float, s1: String, v2: Float, s2: String) {
        sb.append(v1).append(s1).append(v2).append(s2)
    }

    fun appendIntPair(sb: StringBuilder, v1: Int, s1: String, v2: Int, s2: String) {
        sb.append(v1).append(s1).append(v2).append(s2)
    }

    fun appendBooleanPair(sb: StringBuilder, v1: Boolean, s1: String, v2: Boolean, s2: String) {
        sb.append(v1).append(s1).append(v2).append(s2)
    }

    /**
     * Formatting matches formatArgs; every level is logged under the tag "[Purchases]", and ERROR
     * passes a null throwable.
     */
    fun logFormatted(args: Array<out Any?>, size: Int, format: String, charset: String, intent: LogLevel) {
        val message = String.format(format, *args.copyOf(size))
        val handler = Purchases.logHandler
        when (intent) {
            LogLevel.VERBOSE -> handler.v("[Purchases]", message)
            LogLevel.DEBUG -> handler.d("[Purchases]", message)
            LogLevel.INFO -> handler.i("[Purchases]", message)
            LogLevel.WARN -> handler.w("[Purchases]", message)
            LogLevel.ERROR -> handler.e("[Purchases]", message, null)
        }
    }
}
