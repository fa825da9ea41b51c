/*
 * Stateless static helpers for small jobs: building strings with StringBuilder, combining hashes
 * as factor * (offset + hash), rejecting non-null arguments with ClassCastException, loading
 * coroutine services through ServiceLoader, and running short fixed call sequences on
 * composer-typed objects. A helper that takes a builder changes it in place, and most of them also
 * return the builder's whole text, not just the part they appended. No state is kept between
 * calls. @JvmStatic lets Java callers use each helper as a plain static method.
 */
package com.syremex.keyboard.sdk.callbacks

import android.os.Parcelable
import com.syremex.keyboard.sdk.a1.U
import com.syremex.keyboard.sdk.a1.c
import com.syremex.keyboard.sdk.a1.h0
import com.syremex.keyboard.sdk.a1.k2
import com.syremex.keyboard.sdk.a1.s
import com.syremex.keyboard.sdk.f4.h
import com.syremex.keyboard.sdk.g2.i0
import androidx.compose.ui.platform.ViewConfiguration as w2
import com.syremex.keyboard.sdk.ke.m
import kotlinx.coroutines.CoroutineExceptionHandler as a0
import kotlinx.coroutines.internal.MainDispatcherFactory
import java.util.ServiceConfigurationError
import java.util.ServiceLoader

object CommonHelpers {

    /**
     * Appends the values in order and returns nothing; the number is written as decimal text, so
     * ("id=", "x", 42, ";") on an empty builder leaves "id=x42;".
     */
    @JvmStatic
    fun appendAll(
        builder: StringBuilder,
        first: String,
        second: String,
        number: Int,
        last: String,
    ) {
        builder.append(first).append(second).append(number).append(last)
    }

    @JvmStatic
    fun newBuilderWithStrings(first: String, second: String): StringBuilder {
        return StringBuilder().append(first).append(second)
    }

    /**
     * The result includes anything the builder held before, not only the two appended strings.
     */
    @JvmStatic
    fun appendStrings(
        builder: StringBuilder,
        first: String,
        second: String,
    ): String {
        return builder.append(first).append(second).toString()
    }

    @JvmStatic
    fun newBuilderWithIntAndString(prefix: String, number: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(number).append(suffix)
    }

    /**
     * apply keeps working on the same builder, so a builder holding "a" with text "bc" and
     * character '!' returns "abc!".
     */
    @JvmStatic
    fun appendStringChar(builder: StringBuilder, text: String, character: Char): String {
        return builder.append(text).apply {
            append(character)
        }.toString()
    }

    @JvmStatic
    fun newBuilderFrom(text: String): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun checkedBuilder(first: String, second: String): StringBuilder {
        return StringBuilder()
    }

    /**
     * Joins prefix and number into one message, so ("retry ", 3) becomes "retry 3". m.f receives
     * the tag as its first argument and the message as its second.
     */
    @JvmStatic
    fun logMessage(prefix: String, number: Int, tag: String) {
        m.f(tag, "$prefix$number")
    }

    @JvmStatic
    fun appendIntString(builder: StringBuilder, number: Int, text: String): String {
        return builder.append(number).apply {
            append(text)
        }.toString()
    }

    @JvmStatic
    fun concat3(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    /**
     * On the JVM, Boolean.hashCode is 1231 for true and 1237 for false, so (true, 0, 31) gives 31
     * * 1231 = 38161. Int arithmetic wraps on overflow without an error.
     */
    @JvmStatic
    fun combineBooleanHash(value: Boolean, offset: Int, factor: Int): Int {
        return factor * (offset + value.hashCode())
    }

    @JvmStatic
    fun combineStringHash(value: String, offset: Int, factor: Int): Int {
        // For ("ab", 0, 31), "ab".hashCode() is 97 * 31 + 98 = 3105, which gives 96255.
        return factor * (offset + value.hashCode())
    }

    @JvmStatic
    fun concat5(first: String, second: String, third: String, fourth: String, fifth: String): String {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
    }

    @JvmStatic
    fun combineIntHash(value: Int, offset: Int, factor: Int): Int {
        // An Int's hash is the value itself, so (5, 7, 31) gives 31 * 12 = 372.
        return factor * (offset + value.hashCode())
    }

    @JvmStatic
    fun invokeAndUpdate(
        composable: Int,
        block: com.syremex.keyboard.sdk.i1.c,
        layoutVisibility: Any,
        layoutCoordinates: com.syremex.keyboard.sdk.a1.o,
        position: Int,
    ) {
        // The block receives composable as its last argument, even though it is the first
        // parameter here. U(position) runs on the same object only after the block returns, so it
        // does not run if the block throws.
        block.invoke(layoutVisibility, layoutCoordinates, composable)
        layoutCoordinates.U(position)
    }

    @JvmStatic
    fun setupNode(
        key: Int,
        composer: com.syremex.keyboard.sdk.a1.o,
        index: Int,
        value: com.syremex.keyboard.sdk.i2.f,
    ) {
        // h0 is called with key before c receives index and value, and both calls go to the same
        // composer in that order.
        composer.h0(key)
        composer.c(index, value)
    }

    @JvmStatic
    fun concatObject(text: String, obj: Any?): String {
        // A null obj is appended as the text "null", so ("x=", null) gives "x=null".
        return StringBuilder(text).append(obj).toString()
    }

    @JvmStatic
    fun requireNullParcelable(obj: Parcelable?) {
        // Accepts only null; any Parcelable argument raises ClassCastException, and
        // requireNullObject applies the same rule to any type.
        if (obj != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun requireNullObject(obj: Any?) {
        if (obj != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun buildFourStepComposition(
        composer: com.syremex.keyboard.sdk.a1.o,
        firstValue: i0,
        firstBlock: com.syremex.keyboard.sdk.i2.f,
        secondComposer: com.syremex.keyboard.sdk.a1.o,
        secondValue: com.syremex.keyboard.sdk.d3.b,
        secondBlock: com.syremex.keyboard.sdk.i2.f,
        thirdComposer: com.syremex.keyboard.sdk.a1.o,
        thirdValue: androidx.compose.ui.unit.LayoutDirection,
        thirdBlock: com.syremex.keyboard.sdk.i2.f,
        fourthComposer: com.syremex.keyboard.sdk.a1.o,
        fourthValue: w2,
        fourthBlock: com.syremex.keyboard.sdk.i2.f,
        updaterComposer: com.syremex.keyboard.sdk.a1.o,
    ): Any {
        // Each value and block pair goes to b1 with its own composer, in the fixed order first to
        // fourth. After that, s is called once, on the first composer only, and the result comes
        // from k2 on updaterComposer.
        com.syremex.keyboard.sdk.kp.o.b1(composer, firstValue, firstBlock)
        com.syremex.keyboard.sdk.kp.o.b1(secondComposer, secondValue, secondBlock)
        com.syremex.keyboard.sdk.kp.o.b1(thirdComposer, thirdValue, thirdBlock)
        com.syremex.keyboard.sdk.kp.o.b1(fourthComposer, fourthValue, fourthBlock)
        composer.s()
        return k2(updaterComposer)
    }

    @JvmStatic
    fun concat(first: String, second: String): String {
        return first.plus(second)
    }

    @JvmStatic
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun loadPrimaryServices(): Iterator<MainDispatcherFactory> = runCatching {
        // Passing the interface's own class loader means the lookup does not depend on the
        // thread's context class loader. ServiceLoader finds providers lazily, so only failures in
        // load and iterator creation are wrapped here, keeping the original as the cause. Provider
        // errors appear later, while the iterator is walked.
        ServiceLoader.load(MainDispatcherFactory::class.java, MainDispatcherFactory::class.java.classLoader).iterator()
    }.getOrElse { throw ServiceConfigurationError(it.message, it) }

    @JvmStatic
    fun loadSecondaryServices(): Iterator<a0> = runCatching {
        ServiceLoader.load(a0::class.java, a0::class.java.classLoader).iterator()
    }.getOrElse { throw ServiceConfigurationError(it.message, it) }

    @JvmStatic
    fun appendIntChar(builder: StringBuilder, number: Int, character: Char): String {
        return builder.append(number).apply {
            append(character)
        }.toString()
    }

    @JvmStatic
    fun appendBooleanString(builder: StringBuilder, flag: Boolean, text: String): String {
        // A Boolean is appended as "true" or "false", so a builder holding "ok=" with false and
        // ";" gives "ok=false;".
        return builder.append(flag).apply {
            append(text)
        }.toString()
    }

    @JvmStatic
    fun buildSimpleComposition(
        composer: com.syremex.keyboard.sdk.a1.o,
        value: w2,
        block: com.syremex.keyboard.sdk.i2.f,
        updaterComposer: com.syremex.keyboard.sdk.a1.o,
    ): Any {
        // This is the one-pair form of buildFourStepComposition: b1 first, then s on composer,
        // then k2 on updaterComposer.
        com.syremex.keyboard.sdk.kp.o.b1(composer, value, block)
        composer.s()
        return k2(updaterComposer)
    }

    @JvmStatic
    fun configureAndBuild(source: h, builder: com.syremex.keyboard.sdk.bi.r): com.syremex.keyboard.sdk.mi.c {
        // builder.i receives source.b() before builder.d() produces the result, and both calls act
        // on the same builder.
        builder.i(source.b())
        return builder.d()
    }
}
