/*
 * Runs one four-argument invoke whose body is picked by the variant fixed at construction: 0, 1
 * and 2 each have their own branch, and any other value goes to the last branch. Each branch casts
 * the untyped arguments and the stored receiver to the types it needs, so the caller must pair
 * each variant with matching argument and receiver types or a ClassCastException is thrown.
 * Variants 0 and 2 adjust the fourth argument with a bit from the composer, then either call P()
 * or run their body between the M()-guarded Z and Y calls. Variant 1 returns a Typeface, and the
 * last branch ignores the first, second and fourth arguments.
 */
package com.syremex.keyboard.sdk.m0

import android.graphics.Typeface
import com.syremex.keyboard.sdk.a1.e1
import com.syremex.keyboard.sdk.a1.f1
import com.syremex.keyboard.sdk.di.n0
import com.syremex.keyboard.sdk.j2.o1
import com.syremex.keyboard.sdk.v2.a1
import com.syremex.keyboard.sdk.v2.j0
import com.syremex.keyboard.sdk.v2.z0
import com.syremex.keyboard.sdk.a1.*

/**
 * Four-argument lambda whose body is chosen by [variant].
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    @JvmField val receiver: Any?,
    @JvmField val variant: Int
) : kotlin.jvm.internal.Lambda<Any?>(4), com.syremex.keyboard.sdk.jp.d<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        return when (variant) {
            0 -> {
                val itemScope = first as androidx.compose.foundation.lazy.a
                val composer = third as com.syremex.keyboard.sdk.a1.k
                var changed = (fourth as Number).toInt()
                // The low bits 0xe are filled in only when the caller left them at zero: 4 if
                // g(itemScope) is true, otherwise 2. For example, an incoming 0 with g false
                // becomes 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as com.syremex.keyboard.sdk.a1.o).g(itemScope)) 4 else 2
                }
                // P() is called instead of the body only when the masked bits equal exactly 130
                // and B() is true. For example, an incoming 128 with g false becomes 130, and 130
                // and 0x28b is 130, so B() decides. An incoming 0 becomes 2 or 4, which never
                // matches, so the body runs.
                if ((changed and 0x28b) == 130 && (composer as com.syremex.keyboard.sdk.a1.o).B()) {
                    composer.P()
                } else {
                    // The Z/Y pair brackets the body only when M() is true, and both are checked
                    // separately so that Y() pairs with Z().
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.foundation.lazy.LazyListIntervalContent.item.<anonymous> (LazyListIntervalContent.kt:58)")
                    }
                    (receiver as com.syremex.keyboard.sdk.jp.c<Any?, Any?, Any?, Any?>).invoke(itemScope, composer, changed and 0xe)
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Y()
                    }
                }
                Unit
            }
            1 -> {
                val fontFamily = first as com.syremex.keyboard.sdk.v2.w
                val fontWeight = second as j0
                // Only the inner a field of the style and synthesis wrappers is passed on to the
                // resolver.
                val fontStyle = (third as com.syremex.keyboard.sdk.v2.d0).a
                val fontSynthesis = (fourth as com.syremex.keyboard.sdk.v2.e0).a
                val resolver = receiver as com.syremex.keyboard.sdk.z2.c
                // The resolver's x field is what turns the four font arguments into an a1 result,
                // which is either a z0 holding a Typeface directly or something else that must be
                // cached.
                val result: a1 = (resolver.e_2 as com.syremex.keyboard.sdk.v2.x).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                if (result !is z0) {
                    // Keep the pending result cached on the resolver.
                    val cached = com.syremex.keyboard.sdk.a.f(result, resolver.j_2)
                    // Writing the result of f back into j_2 means the next call passes this cached
                    // value as its second argument.
                    resolver.j_2 = cached
                    typeface = cached.g_2 as Typeface
                } else {
                    // For a z0 result, the value is used as is and j_2 is left untouched.
                    typeface = result.value as Typeface
                }
                typeface
            }
            2 -> {
                val page = (second as Number).toInt()
                val composer = third as com.syremex.keyboard.sdk.a1.k
                val changed = (fourth as Number).toInt()
                // Bits 0x70 are filled in only when zero: 32 if e(page) is true, otherwise 16. For
                // example, an incoming 0 with e false becomes 16, and 16 and 0x2d1 is 16, not 144,
                // so the body runs. An incoming 128 becomes 144, which leaves the choice to B().
                val dirty = if ((changed and 0x70) == 0) {
                    changed or if ((composer as com.syremex.keyboard.sdk.a1.o).e(page)) 32 else 16
                } else {
                    changed
                }
                if ((dirty and 0x2d1) == 144 && (composer as com.syremex.keyboard.sdk.a1.o).B()) {
                    composer.P()
                } else {
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.tutorials.TutorialsScreen.<anonymous>.<anonymous> (TutorialsScreen.kt:132)")
                    }
                    val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.d.c
                    val content = receiver as com.syremex.keyboard.sdk.tutorials.Success
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    // This U call is closed by the t(false) after the layout call, and each U
                    // group below is closed by its own t(false) before the next one opens.
                    composerImpl.U(-2033384074)
                    com.syremex.keyboard.sdk.en.c0.r0(0, 0, null, 7)
                    composerImpl.U(-270254335)
                    composerImpl.t(false)
                    val density = composerImpl.l(o1.e) as com.syremex.keyboard.sdk.d3.b
                    composerImpl.U(-492369756)
                    // Each of the five slot groups reads a value with K(). If that value is the
                    // hf.w.e sentinel, it creates the value, stores it with h0 and uses it. The
                    // cast after each group assumes the slot holds what that position created, so
                    // the groups must keep their order.
                    var measurerSlot = composerImpl.K()
                    val empty = com.syremex.keyboard.sdk.hf.w.e
                    if (measurerSlot === empty) {
                        measurerSlot = com.syremex.keyboard.sdk.i3.w(density)
                        composerImpl.h0(measurerSlot)
                    }
                    composerImpl.t(false)
                    val measurer = measurerSlot as com.syremex.keyboard.sdk.i3.w
                    composerImpl.U(-492369756)
                    var scopeSlot = composerImpl.K()
                    if (scopeSlot === empty) {
                        scopeSlot = com.syremex.keyboard.sdk.i3.m()
                        composerImpl.h0(scopeSlot)
                    }
                    composerImpl.t(false)
                    val scope = scopeSlot as com.syremex.keyboard.sdk.i3.m
                    composerImpl.U(-492369756)
                    var flagSlot = composerImpl.K()
                    if (flagSlot === empty) {
                        flagSlot = com.syremex.keyboard.sdk.ze.a.B0(false)
                        composerImpl.h0(flagSlot)
                    }
                    composerImpl.t(false)
                    val flagState = flagSlot as e1
                    composerImpl.U(-492369756)
                    var constraintSetSlot = composerImpl.K()
                    if (constraintSetSlot === empty) {
                        // This group depends on the scope read above, so it must come after the
                        // scope group.
                        constraintSetSlot = com.syremex.keyboard.sdk.i3.o(scope)
                        composerImpl.h0(constraintSetSlot)
                    }
                    composerImpl.t(false)
                    val constraintSet = constraintSetSlot as com.syremex.keyboard.sdk.i3.o
                    composerImpl.U(-492369756)
                    var remeasureSlot = composerImpl.K()
                    if (remeasureSlot === empty) {
                        remeasureSlot = com.syremex.keyboard.sdk.ze.a.A0(Unit, f1.a)
                        composerImpl.h0(remeasureSlot)
                    }
                    composerImpl.t(false)
                    val remeasureState = remeasureSlot as e1
                    // The measure policy and the onChanged callback share flagState and
                    // constraintSet, so both see the same remembered instances.
                    val measurePolicy = com.syremex.keyboard.sdk.u6.b(remeasureState, measurer, constraintSet, flagState, 3)
                    val onChanged = com.syremex.keyboard.sdk.u6.c(flagState, constraintSet, 3)
                    // The layout receives a modifier built from fillMaxSize and the measurer,
                    // content that captures the remembered state together with the Success
                    // receiver and page, the measure policy, and the flags 48 and 0.
                    androidx.compose.ui.layout.a.a(
                        com.syremex.keyboard.sdk.o2.k.a(fillMaxSize, false, com.syremex.keyboard.sdk.u6.d(measurer, 3)),
                        com.syremex.keyboard.sdk.hf.u.G(
                            composerImpl, -1908965773,
                            com.syremex.keyboard.sdk.x0.n(remeasureState, scope, onChanged, content, page)
                        ),
                        measurePolicy, composerImpl, 48, 0
                    )
                    composerImpl.t(false)
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Y()
                    }
                }
                Unit
            }
            else -> {
                // This branch serves every variant other than 0, 1 and 2, and it passes the
                // receiver on as a no-argument callback.
                val composer = third as com.syremex.keyboard.sdk.a1.k
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.webview.navigation.webviewScreen.<anonymous> (WebViewNavigation.kt:45)")
                }
                n0.k(null, receiver as () -> Unit, composer, 0, 1)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                Unit
            }
        }
    }
}
