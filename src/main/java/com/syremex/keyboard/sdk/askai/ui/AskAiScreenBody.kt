/*
 * Draws the screen body inside the padding its caller supplies: a box holding AskAiContent and, on
 * top of it, a button that runs ListScrollAction. invoke receives the padding, the composer and
 * the changed flags as untyped arguments and casts each one. The content and the button share
 * state and scopeHolder, so the button acts on the list the content shows. The button also gets
 * the coroutine scope.
 */
package com.syremex.keyboard.sdk.askai.ui

import com.syremex.keyboard.sdk.a1.*
import com.syremex.keyboard.sdk.actions.ListScrollAction
import com.syremex.keyboard.sdk.components.AskAiComponents

class AskAiScreenBody(
    @JvmField val state: UiState,
    @JvmField val scopeHolder: com.syremex.keyboard.sdk.m0.c0,
    @JvmField val onClose: (Any) -> Unit,
    @JvmField val listState: com.syremex.keyboard.sdk.a1.l3,
    @JvmField val scope: com.syremex.keyboard.sdk.vp.c0,
) : com.syremex.keyboard.sdk.kp.p<Any?>(3), com.syremex.keyboard.sdk.jp.c<Any?, Any?, Any?, Any?> {

    /**
     * p1 must be an l0.a1, p2 an a1.k and p3 a Number; any other type throws on its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValues = p1 as com.syremex.keyboard.sdk.l0.a1
        val composer = p2 as com.syremex.keyboard.sdk.a1.k
        val changed = (p3 as Number).toInt()
        var dirty = changed
        // dirty gains 4 when impl.g(paddingValues) is true and 2 otherwise, only while changed has
        // none of the 0xe bits. For example, changed 0 gives dirty 4 or 2.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as com.syremex.keyboard.sdk.a1.o).g(paddingValues)) 4 else 2)
        }
        // Skipping needs dirty masked by 0x5b to equal 18 and impl.B() to be true. For example, 18
        // passes the mask, while 20 masks to 16 and is drawn.
        if ((dirty and 0x5b) == 18 && (composer as com.syremex.keyboard.sdk.a1.o).B()) {
            composer.P()
        } else {
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.askAi.AskAiScreen.<anonymous> (AskAiScreen.kt:203)")
            }
            val emptyModifier = com.syremex.keyboard.sdk.n1.k.a
            // The caller's paddingValues are applied to the box here, so AskAiContent and the
            // button sit inside that padding.
            val boxModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.d.c, paddingValues)
            val impl = composer as com.syremex.keyboard.sdk.a1.o
            impl.U(733328855)
            val measurePolicy = com.syremex.keyboard.sdk.l0.p.c(com.syremex.keyboard.sdk.hf.w.k, false, impl, 0)
            impl.U(-1323940314)
            val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(impl)
            val localMap = impl.o()
            val factory = com.syremex.keyboard.sdk.i2.g.b
            val content = androidx.compose.ui.layout.a.k(boxModifier)
            // Same rule as in the composer: an a_3 that is not an a1.d ends in a
            // NullPointerException.
            if (impl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                com.syremex.keyboard.sdk.ik.q.q0()
                throw NullPointerException()
            }
            impl.X()
            if (impl.O) {
                impl.n(factory)
            } else {
                impl.k0()
            }
            com.syremex.keyboard.sdk.kp.o.b1(impl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
            com.syremex.keyboard.sdk.kp.o.b1(impl, localMap, com.syremex.keyboard.sdk.i2.g.e)
            val setCompositeKeyHash = com.syremex.keyboard.sdk.i2.g.i
            // The hash is written only when impl.O is set or impl.K() differs from it.
            if (impl.O || impl.K() != compositeKeyHash) {
                com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
            }
            com.syremex.keyboard.sdk.a.e.u(0, content, com.syremex.keyboard.sdk.a1.k2(impl), impl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b.a
            // AskAiContent gets state, scopeHolder and onClose.
            AskAiComponents.AskAiContent(emptyModifier, state, scopeHolder, onClose, impl, 70)
            impl.U(1790294333)
            // Floating button shown while a reply is being received.
            if (!state.isStable && listState.value as Boolean) {
                val buttonModifier = androidx.compose.foundation.layout.a.s(
                    boxScope.a(emptyModifier, com.syremex.keyboard.sdk.hf.w.r), 0.0f, 0.0f, 0.0f, 8f, 7,
                )
                // ListScrollAction gets scope, scopeHolder and state with 6.
                com.syremex.keyboard.sdk.gf.o4.a(
                    ListScrollAction(scope, scopeHolder, state, 6), buttonModifier, false, true, null, null,
                    AskAiScreenSlots.scrollButtonContent, impl, 1575936, 52,
                )
            }
            // g.a.r is called whether or not the button was shown, before the closing
            // impl.t(false).
            com.syremex.keyboard.sdk.g.a.r(impl, false, false, true, false)
            impl.t(false)
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Y()
            }
        }
        // Returns Unit both when the body is skipped and when it is drawn.
        return Unit
    }
}
