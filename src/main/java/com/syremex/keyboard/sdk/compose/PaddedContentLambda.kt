/*
 * Three-argument content function that takes padding, a composer and an Int, and lays out a row
 * around the app shell. It first folds in whether the padding changed, and skips through
 * composer.P() when nothing changed and B() allows it. Otherwise it builds a modifier from the
 * padding and the insets from layout.b.e, opens a node on the composer, remembers an
 * AppStateFunction for the host state, and calls AppShell.I with the stored callbacks and flags.
 * All seven fields are fixed at construction and read on each invocation.
 */
package com.syremex.keyboard.sdk.compose

import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.a1.k2
import com.syremex.keyboard.sdk.a1.o
import com.syremex.keyboard.sdk.bf.g
import com.syremex.keyboard.sdk.hf.w
import com.syremex.keyboard.sdk.dispatch2.r1
import com.syremex.keyboard.sdk.ik.q
import com.syremex.keyboard.sdk.a1.*
import kotlin.jvm.internal.Lambda as p
import com.syremex.keyboard.sdk.l0.a1
import com.syremex.keyboard.sdk.l0.j1
import com.syremex.keyboard.sdk.l0.u1
import com.syremex.keyboard.sdk.l0.w1

class PaddedContentLambda(
    @JvmField val host: AppState,
    @JvmField val title: String,
    @JvmField val onClick: Function0<*>,
    @JvmField val onDismiss: Function0<*>,
    @JvmField val onSwipe: Function0<*>,
    @JvmField val expanded: Boolean,
    @JvmField val enabled: Boolean,
) : p<Any?>(3), com.syremex.keyboard.sdk.jp.c<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as a1
        val k1 = p2 as k
        val intValue = (p3 as Number).toInt()
        // Only when bits 1 to 3 are clear does it add 4 (padding changed) or 2; intValue 16 with g
        // false gives 18.
        val changed = if ((intValue and 0xe) == 0) {
            intValue or (if ((k1 as o).g(padding)) 4 else 2)
        } else {
            intValue
        }

        // 18 and 0x5b is 18, so that case may skip; a value of 20 (changed padding) gives 16 and
        // always emits.
        if ((changed and 0x5b) == 18 && (k1 as o).B()) {
            (k1 as o).P()
        } else {
            if (g.M()) {
                g.Z("example.app.keyboard.assistant.chat.gpt.writing.grammar.check.android.navigation.AnyWriteAppContent.<anonymous> (ExampleApp.kt:84)")
            }
            // Starts from layout.d.c with the padding applied, then chains two g.C calls that add
            // g0.e values built from the padding and from insets.k.
            val m = androidx.compose.foundation.layout.a.n(
                androidx.compose.foundation.layout.d.c,
                padding,
            )
            w1.a
            val inspector = r1.v
            val padded = g.C(m, inspector, com.syremex.keyboard.sdk.g0.e(padding, 3))
            val composer = k1 as o
            composer.U(-49441252)
            if (g.M()) {
                g.Z("androidx.compose.foundation.layout.<get-safeDrawing> (WindowInsets.android.kt:234)")
            }
            u1.v
            val insets = androidx.compose.foundation.layout.b.e(composer)
            if (g.M()) {
                g.Y()
            }
            composer.t(false)
            val modifier = g.C(padded, inspector, com.syremex.keyboard.sdk.g0.e(insets.k, 4))
            composer.U(693286680)
            val measurePolicy = j1.a(com.syremex.keyboard.sdk.l0.k.a, w.t_2, composer, 0)
            composer.U(-1323940314)
            val density = q.n0(composer)
            val scope = composer.o()
            val factory = com.syremex.keyboard.sdk.i2.g.b
            val c = androidx.compose.ui.layout.a.k(modifier)
            // Same applier check as in ContentLambda: unless a_3 is an a1.d, q.q0() runs and a
            // NullPointerException follows.
            if (composer.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                q.q0()
                throw NullPointerException()
            }
            composer.X()
            if (composer.O) {
                composer.n(factory)
            } else {
                composer.k0()
            }
            com.syremex.keyboard.sdk.kp.o.b1(composer, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
            com.syremex.keyboard.sdk.kp.o.b1(composer, scope, com.syremex.keyboard.sdk.i2.g.e)
            val l1 = com.syremex.keyboard.sdk.i2.g.i

            // e.t runs when O is true or K() differs from the value q.n0 returned before the node
            // opened.
            if (composer.O || composer.K() != density) {
                com.syremex.keyboard.sdk.a.e.t(density, composer, density, l1)
            }
            com.syremex.keyboard.sdk.a.e.u(0, c, k2(composer), composer, 2058660585)

            val state = host
            val navController = state.navController
            composer.U(367667321)
            val stateChanged = composer.g(state)
            var remembered = composer.K()
            // A new AppStateFunction is built and stored through h0 when composer.g(state) is true
            // or K() returns w.e; otherwise the value from K() is reused.
            if (stateChanged || remembered == w.e) {
                remembered = AppStateFunction(state)
                composer.h0(remembered)
            }
            val f = remembered as com.syremex.keyboard.sdk.rp.f
            composer.t(false)
            // Passes the remembered function, null, then the stored callbacks and flags in this
            // order; the trailing arguments are passed as given.
            AppShell.I(navController, f as Function0<*>, null, onClick, title, onDismiss, onSwipe, expanded, enabled, "1.5.91", composer, 805306376, 4)
            // Sends false, true, false, false to c.t in that order before the tracing check.
            if (ComposeHelpers.recordFourBooleansAndTracing(composer, false, true, false, false)) {
                g.Y()
            }
        }
        return Unit
    }
}
