/*
 * Packs one of two composable bodies into a single two-argument function, with kind choosing which
 * one runs: 0 comes from the AppState constructor, 1 from the other. Fields are stored untyped and
 * cast back on every call, so the casts in invoke must match what the matching constructor stored.
 * The generic invoke unboxes the second argument to Int and forwards both to the typed invoke.
 * That method either skips through composer.P() or emits content: kind 0 hands off to AppShell.r,
 * and kind 1 builds a modifier with g0.a0 and runs its body inside a node opened on the composer.
 */
package com.syremex.keyboard.sdk.compose

import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.a1.k2
import com.syremex.keyboard.sdk.a1.o
import com.syremex.keyboard.sdk.bf.g
import com.syremex.keyboard.sdk.compose.AppShell as u
import com.syremex.keyboard.sdk.hf.w
import com.syremex.keyboard.sdk.compose4.d1
import com.syremex.keyboard.sdk.ik.q
import com.syremex.keyboard.sdk.a1.*
import kotlin.jvm.internal.Lambda as p
import com.syremex.keyboard.sdk.l0.v
import com.syremex.keyboard.sdk.l0.x
import com.syremex.keyboard.sdk.vp.g0

/**
 * Private, so kind is only ever 0 or 1 as set by the two public constructors; any other value
 * would fall into the kind-1 branch.
 */
class ContentLambda private constructor(
    @JvmField val subject: Any,
    @JvmField val label: Any,
    @JvmField val onClick: Function0<*>,
    @JvmField val extra: Any,
    @JvmField val content: Any,
    @JvmField val enabled: Boolean,
    @JvmField val selected: Boolean,
    @JvmField val kind: Int,
) : p<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stores expanded in the enabled field and enabled in the selected field; kind 0 passes them
     * to AppShell.r in that field order.
     */
    constructor(
        host: AppState,
        title: String,
        onClick: Function0<*>,
        onDismiss: Function0<*>,
        onSwipe: Function0<*>,
        expanded: Boolean,
        enabled: Boolean,
    ) : this(
        subject = host,
        label = title,
        onClick = onClick,
        extra = onDismiss,
        content = onSwipe,
        enabled = expanded,
        selected = enabled,
        kind = 0,
    )

    /**
     * content must be a jp.c, because the kind-1 branch casts it back to that four-parameter
     * function before invoking it.
     */
    constructor(
        subject: com.syremex.keyboard.sdk.n1.n,
        enabled: Boolean,
        label: com.syremex.keyboard.sdk.k0.m,
        extra: com.syremex.keyboard.sdk.w0.e,
        selected: Boolean,
        onClick: Function0<*>,
        content: com.syremex.keyboard.sdk.jp.c<*, *, *, *>,
    ) : this(
        subject = subject,
        label = label,
        onClick = onClick,
        extra = extra,
        content = content,
        enabled = enabled,
        selected = selected,
        kind = 1,
    )

    /**
     * Both branches unbox the same way, so a non-Number p2 throws ClassCastException; the result
     * is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> invoke(p1 as k, (p2 as Number).toInt())
            else -> invoke(p1 as k, (p2 as Number).toInt())
        }
        return Unit
    }

    fun invoke(k1: k, i: Int) {
        when (kind) {
            0 -> {
                // The mask keeps bits 0, 1 and 3; i = 2 gives 2 and may skip, while i = 3 gives 3
                // and always emits.
                if ((i and 0xb) == 2) {
                    val composer = k1 as o
                    if (composer.B()) {
                        composer.P()
                        return
                    }
                }
                // g.Z here and g.Y below are each guarded by g.M(), so enter and exit stay paired
                // as long as g.M() answers the same both times.
                if (g.M()) {
                    g.Z("example.app.keyboard.assistant.chat.gpt.writing.grammar.check.android.navigation.AnyWriteApp.<anonymous> (ExampleApp.kt:53)")
                }
                u.r(
                    subject as AppState,
                    label as String,
                    onClick,
                    extra as Function0<*>,
                    content as Function0<*>,
                    enabled,
                    selected,
                    k1,
                    0,
                )
                if (g.M()) {
                    g.Y()
                }
            }
            else -> {
                // Kind 1 masks with 3 instead; i = 6 gives 2 and may skip, while i = 5 gives 1 and
                // emits.
                if ((i and 3) == 2) {
                    val composer = k1 as o
                    if (composer.B()) {
                        composer.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("androidx.compose.material3.Tab.<anonymous> (Tab.kt:249)")
                }
                // The modifier passes subject, enabled, label, extra, selected, an o2.f(4) value
                // and onClick to g0.a0, then wraps the result with layout.d.f.
                val modifier = androidx.compose.foundation.layout.d.f(
                    g0.a0(
                        subject as com.syremex.keyboard.sdk.n1.n,
                        enabled,
                        label as com.syremex.keyboard.sdk.k0.m,
                        extra as d1,
                        selected,
                        com.syremex.keyboard.sdk.o2.f(4),
                        onClick,
                    )
                )
                val alignment = w.x
                val arrangement = com.syremex.keyboard.sdk.l0.k.e
                val body = content as com.syremex.keyboard.sdk.jp.c<Any?, Any?, Any?, Any?>
                val composer = k1 as o
                composer.U(-483455358)
                val measurePolicy = v.a(arrangement, alignment, composer, 54)
                composer.U(-1323940314)
                val keyHash = q.n0(composer)
                val scope = composer.o()
                val factory = com.syremex.keyboard.sdk.i2.g.b
                val skippable = androidx.compose.ui.layout.a.k(modifier)
                // Throws NullPointerException after q.q0() unless composer.a_3 is a
                // com.syremex.keyboard.sdk.a1.d.
                if (composer.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    q.q0()
                    throw NullPointerException()
                }
                composer.X()
                // When composer.O is true the factory goes to composer.n; otherwise composer.k0
                // runs, and the b1 calls below run in both cases.
                if (composer.O) {
                    composer.n(factory)
                } else {
                    composer.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composer, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composer, scope, com.syremex.keyboard.sdk.i2.g.e)
                val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
                // e.t runs when O is true or when K() differs from the hash read earlier, for
                // example K() returning 7 while keyHash is 9.
                if (composer.O || composer.K() != keyHash) {
                    com.syremex.keyboard.sdk.a.e.t(keyHash, composer, keyHash, setKeyHash)
                }
                com.syremex.keyboard.sdk.a.e.u(0, skippable, k2(composer), composer, 2058660585)
                // The body runs after e.u with x.a, the composer and 6, so it emits inside the
                // node opened above.
                body.invoke(x.a, composer, 6)
                composer.t(false)
                composer.t(true)
                // Sends false, false to c.t, then calls g.Y() only when tracing is on, matching
                // the g.Z at the start of the branch.
                if (ComposeHelpers.recordBooleansAndTracing(composer, false, false)) {
                    g.Y()
                }
            }
        }
    }
}
