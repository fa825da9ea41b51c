/*
 * Gathers small static helpers that other code calls instead of repeating the same inline steps:
 * hash mixing, string building in a new or supplied StringBuilder, boolean calls on a composer in
 * a fixed order, null and type checks that throw, and wrappers that forward to helpers in other
 * packages. The object keeps no state. Each helper either returns a value built from its arguments
 * or acts on the composer, builder or list it is given. Several are plain aliases (closeGroups,
 * hashFloat, concat, lerp), so changing the target also changes the alias.
 */
package com.syremex.keyboard.sdk.compose

import com.amazonaws.regions.Region
import com.syremex.keyboard.sdk.a1.k2
import com.syremex.keyboard.sdk.a1.o
import com.syremex.keyboard.sdk.a1.*
import com.syremex.keyboard.sdk.bf.g
import com.syremex.keyboard.sdk.dispatch2.f1
import com.syremex.keyboard.sdk.t1.t
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics

// Shared helpers for hashing, string building and composer bookkeeping
object ComposeHelpers {
    /**
     * Adds h1 to the float's hash before multiplying, so with factor 31 the result is
     * (v.hashCode() + h1) * 31; Int overflow wraps without error.
     */
    @JvmStatic fun combineFloatHash(v: Float, h1: Int, factor: Int): Int = (v.hashCode() + h1) * factor
    /**
     * Same mixing for a Long, whose hashCode XORs its high and low 32 bits before the sum.
     */
    @JvmStatic fun combineLongHash(v: Long, h1: Int, factor: Int): Int = (v.hashCode() + h1) * factor
    /**
     * Calls c.t once per flag in the order b1 to b4, so swapping arguments changes what the
     * composer records.
     */
    @JvmStatic fun recordFourBooleans(c: o, b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean) {
        c.t(b1); c.t(b2); c.t(b3); c.t(b4)
    }
    /**
     * Makes the same four calls as recordFourBooleans, then returns g.M(); PaddedContentLambda
     * uses that result to decide whether to call g.Y().
     */
    @JvmStatic fun recordFourBooleansAndTracing(c: o, b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean): Boolean {
        c.t(b1); c.t(b2); c.t(b3); c.t(b4)
        return g.M()
    }
    /**
     * Two-flag variant; ContentLambda passes false, false and calls g.Y() when this returns true.
     */
    @JvmStatic fun recordBooleansAndTracing(c: o, b1: Boolean, b2: Boolean): Boolean {
        c.t(b1); c.t(b2)
        return g.M()
    }
    /**
     * Throws ClassCastException for any non-null argument and returns normally only for null.
     */
    @JvmStatic fun requireNullType(expected: Any?) { if (expected != null) throw ClassCastException() }
    @JvmStatic fun requireNullElement(expected: CoroutineContext.Element?) { if (expected != null) throw ClassCastException() }
    /**
     * Checks the values in order, so the first null one decides which name is reported.
     */
    @JvmStatic fun checkNotNullPairs(value1: String?, name1: String, value2: String?, name2: String, value3: String?, name3: String) {
        Intrinsics.checkNotNullParameter(value1, name1)
        Intrinsics.checkNotNullParameter(value2, name2)
        Intrinsics.checkNotNullParameter(value3, name3)
    }
    /**
     * Calls content with a k2 built around composer, then passes key to composer.U only after
     * invoke returns; if invoke throws, U is not reached.
     */
    @JvmStatic fun invokeWithScope(composer: o, content: com.syremex.keyboard.sdk.i1.c, target: o, changed: Int?, key: Int) {
        content.invoke(k2(composer), target, changed); composer.U(key)
    }
    /**
     * Appends the four parts in order to a new builder; ("a", 1, "b", 2) gives "a1b2".
     */
    @JvmStatic fun concatStrIntStr(v: String, s1: Int, s: String, i: Int): String = StringBuilder().append(v).append(s1).append(s).append(i).toString()
    @JvmStatic fun concatStrIntStrIntStr(v: String, s1: Int, s: String, i: Int, s2: String): String = StringBuilder().append(v).append(s1).append(s).append(i).append(s2).toString()
    @JvmStatic fun concatStrLong(v: String, s1: Long): String = StringBuilder().append(v).append(s1).toString()
    /**
     * vb is appended through its string form, so any object can be passed.
     */
    @JvmStatic fun concatStrFragmentStr(v: String, vb: Any, n: String): String = StringBuilder().append(v).append(vb).append(n).toString()
    @JvmStatic fun concatStrStr(v: String, s1: String): String = StringBuilder().append(v).append(s1).toString()
    @JvmStatic fun concatStrStrChar(v: String, s1: String, c: Char): String = StringBuilder().append(v).append(s1).append(c).toString()
    @JvmStatic fun concatThreeStrings(val1: String, s: String, a: String): String = val1 + s + a
    /**
     * Appends to the caller's builder, which stays modified, and returns the builder's whole
     * content, not only the new part.
     */
    @JvmStatic fun appendFloatChar(vb: StringBuilder, vb1: Float, c: Char): String = vb.append(vb1).append(c).toString()
    @JvmStatic fun appendLongString(vb: StringBuilder, vb1: Long, s: String): String = vb.append(vb1).append(s).toString()
    @JvmStatic fun appendBoolChar(vb: StringBuilder, v: Boolean, c: Char): String = vb.append(v).append(c).toString()
    /**
     * Appends the result of t.j for val1, then cb; the builder is changed in place and nothing is
     * returned.
     */
    @JvmStatic fun appendLongToBuilder(val1: Long, vb: StringBuilder, cb: String) { vb.append(t.j(val1) as Any?); vb.append(cb) }
    /**
     * Creates the Region from the two strings, adds it to regions and returns that same instance.
     */
    @JvmStatic fun addRegion(res: String, sf: String, regions: ArrayList<Region>): Region = com.amazonaws.regions.Regions2.create(res, sf).apply { regions.add(this) }
    @JvmStatic fun appendFourStrings(vb: StringBuilder, a: String, vb1: String, a2: String, a3: String) { vb.append(a); vb.append(vb1); vb.append(a2); vb.append(a3) }
    /**
     * Computes (v - v2) * a + b; (5, 1, 2, 3) gives 4 * 2 + 3 = 11.
     */
    @JvmStatic fun scaleAndOffset(v: Float, v2: Float, a: Float, b: Float): Float = (v - v2) * a + b
    /**
     * Builds the f1 from key and function, passes it to composer.h0, then returns the same object.
     */
    @JvmStatic fun createAndRegister(key: Int, function: Function1<*, *>, composer: o): f1 = f1(key, function).also { composer.h0(it) }
    /**
     * Appends vb and vb1 to v, then copies all of v, including any earlier content, to vb2.
     */
    @JvmStatic fun appendAndCopy(v: StringBuilder, vb: String, vb1: String, vb2: StringBuilder) { v.append(vb); v.append(vb1); vb2.append(v.toString()) }
    /**
     * Throws whatever n is, so it never returns.
     */
    @JvmStatic fun castFailure(n: Any?) { throw ClassCastException() }

    // Outlines the callers name that were missing here, written from their call sites.
    @JvmStatic fun closeGroups(c: o, b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean): Boolean = recordFourBooleansAndTracing(c, b1, b2, b3, b4)
    /**
     * Forwards to q.n0, the call the content lambdas make before comparing with composer.K().
     */
    @JvmStatic fun currentCompositeKeyHash(c: o): Int = com.syremex.keyboard.sdk.ik.q.n0(c)
    @JvmStatic fun invalidApplier() = com.syremex.keyboard.sdk.ik.q.q0()
    @JvmStatic fun loadString(id: Int, c: o): String = com.syremex.keyboard.sdk.kp.o.f1(id, c)
    @JvmStatic fun hashFloat(v: Float, h1: Int, factor: Int): Int = combineFloatHash(v, h1, factor)
    @JvmStatic fun concat(v: String, s1: Int, s: String, i: Int): String = concatStrIntStrInt(v, s1, s, i)
    @JvmStatic fun concatStrIntStrInt(v: String, s1: Int, s: String, i: Int): String = StringBuilder().append(v).append(s1).append(s).append(i).toString()
    @JvmStatic fun lerp(v: Float, v2: Float, a: Float, b: Float): Float = scaleAndOffset(v, v2, a, b)
    /**
     * Zero passes; -1 with name "count" throws IllegalArgumentException reading "count cannot be
     * negative but was: -1".
     */
    @JvmStatic fun checkNonNegative(value: Int, name: String) {
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
    }
    /**
     * Throws NullPointerException carrying message when value is null and does nothing otherwise.
     */
    @JvmStatic fun requireNonNull(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }
}
