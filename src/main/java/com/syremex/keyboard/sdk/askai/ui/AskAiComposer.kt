/*
 * Builds two pieces of the ask-AI input from one class, with kind choosing the branch that invoke
 * runs. Kind 0 emits a button that runs a SendQueryAction and shows a SendIconContent icon. Any
 * other kind emits a column: AskAiSuggestions while state.isStable is true, then a text field
 * bound to queryState. The column branch creates a kind-0 AskAiComposer for one of the field's
 * slots. That nested instance gets the same state, onQueryChange, focusRequester and queryState,
 * so the field and its send action work on one query holder.
 */
package com.syremex.keyboard.sdk.askai.ui

import com.syremex.keyboard.sdk.a1.*
import com.syremex.keyboard.sdk.components.AskAiComponents
import com.syremex.keyboard.sdk.icons.SendIconContent
import com.syremex.keyboard.sdk.input.SendQueryAction
import com.syremex.keyboard.sdk.text.QueryStateSetter

/**
 * Callers cannot pass kind directly; each public constructor fixes it.
 */
class AskAiComposer private constructor(
    @JvmField val kind: Int,
    @JvmField val state: UiState,
    @JvmField val onQueryChange: (String) -> Unit,
    @JvmField val queryState: com.syremex.keyboard.sdk.a1.e1,
    @JvmField val focusRequester: com.syremex.keyboard.sdk.j2.q2,
) : com.syremex.keyboard.sdk.kp.p<Unit>(2), Function2<com.syremex.keyboard.sdk.a1.k, Int, Unit> {

    /**
     * Gives kind 1, the column branch.
     */
    constructor(
        state: UiState,
        onQueryChange: (String) -> Unit,
        queryState: com.syremex.keyboard.sdk.a1.e1,
        focusRequester: com.syremex.keyboard.sdk.j2.q2,
    ) : this(1, state, onQueryChange, queryState, focusRequester)

    /**
     * Gives kind 0, the button branch. It takes the same four types as the constructor above, and
     * only the swapped order of focusRequester and queryState tells the two overloads apart.
     */
    constructor(
        state: UiState,
        onQueryChange: (String) -> Unit,
        focusRequester: com.syremex.keyboard.sdk.j2.q2,
        queryState: com.syremex.keyboard.sdk.a1.e1,
    ) : this(0, state, onQueryChange, queryState, focusRequester)

    /**
     * Both branches first test changed masked by 0xb against 2 before doing any work.
     */
    override fun invoke(composer: com.syremex.keyboard.sdk.a1.k, changed: Int) {
        // Shared base modifier for the button and for the column's content.
        val emptyModifier = com.syremex.keyboard.sdk.n1.k.a
        when (kind) {
            0 -> {
                // Trailing send button of the query field.
                if ((changed and 0xb) == 2) {
                    // Assumes every composer passed in is an a1.o; any other type throws
                    // ClassCastException.
                    val impl = composer as com.syremex.keyboard.sdk.a1.o
                    // When the mask test matched and impl.B() is true, impl.P() runs and the rest
                    // of the body is skipped.
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                // bf.g.Z and bf.g.Y both run only when bf.g.M() is true, so the check is repeated
                // at the end to keep them paired.
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.askAi.AskAiScreen.<anonymous>.<anonymous>.<anonymous> (AskAiScreen.kt:169)")
                }
                val buttonModifier = androidx.compose.foundation.layout.d.l(emptyModifier, 48f)
                // SendQueryAction gets this composer's four values plus 3. The icon lambda reads
                // the same queryState that the field edits.
                com.syremex.keyboard.sdk.ik.q.J(
                    SendQueryAction(state, onQueryChange, focusRequester, queryState, 3), buttonModifier, false, null, null,
                    com.syremex.keyboard.sdk.hf.u.G(composer, -119274920, SendIconContent(queryState, 1)), composer,
                    196656, 28,
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }

            else -> {
                // Column with the suggestions (while idle) above the query field.
                if ((changed and 0xb) == 2) {
                    // Same cast rule and early return as the button branch.
                    val impl = composer as com.syremex.keyboard.sdk.a1.o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.askAi.AskAiScreen.<anonymous> (AskAiScreen.kt:155)")
                }
                val alignment = com.syremex.keyboard.sdk.hf.w.x
                val impl = composer as com.syremex.keyboard.sdk.a1.o
                impl.U(-483455358)
                // The measure policy comes from l0.k.c_3 and the alignment above, and it is
                // written into impl further down.
                val measurePolicy = com.syremex.keyboard.sdk.l0.v.a(com.syremex.keyboard.sdk.l0.k.c_3, alignment, impl, 48)
                impl.U(-1323940314)
                val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(impl)
                val localMap = impl.o()
                val factory = com.syremex.keyboard.sdk.i2.g.b
                val content = androidx.compose.ui.layout.a.k(emptyModifier)
                // If impl.a_3 is not an a1.d, ik.q.q0() runs and a NullPointerException is thrown,
                // so nothing below is built.
                if (impl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                impl.X()
                // impl.O chooses between impl.n(factory) and impl.k0(). The same flag also forces
                // the key hash write below.
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(impl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(impl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setCompositeKeyHash = com.syremex.keyboard.sdk.i2.g.i
                // The hash is written when impl.O is set or when impl.K() differs from
                // compositeKeyHash; an unchanged hash skips the write.
                if (impl.O || impl.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                content.invoke(com.syremex.keyboard.sdk.a1.k2(impl), impl, 0)
                impl.U(2058660585)
                impl.U(-1019653199)
                val uiState = state
                // Suggestions receive onQueryChange, the same callback the send action gets, and
                // are left out entirely once isStable is false.
                if (uiState.isStable) {
                    AskAiComponents.AskAiSuggestions(onQueryChange, impl, 0)
                }
                impl.t(false)
                // The size uses 48f and 180f. The 16f padding is then applied twice, through a.q
                // with 2 and a.s with 7.
                val sizeModifier = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.a, 48f, 180f)
                val padding = 16f
                val fieldModifier = androidx.compose.foundation.layout.a.s(
                    androidx.compose.foundation.layout.a.q(sizeModifier, padding, 0.0f, 2), 0.0f, 0.0f, 0.0f, padding, 7,
                )
                val query = queryState
                // queryState must hold a String; null or any other type throws here.
                val value = query.value as String
                val shape = com.syremex.keyboard.sdk.r0.f.a(24)
                impl.U(-1019652770)
                // The QueryStateSetter is rebuilt when impl.g(query) reports a change or impl.K()
                // returns the hf.w.e marker; otherwise the stored setter is reused.
                val queryChanged = impl.g(query)
                var remembered = impl.K()
                if (queryChanged || remembered == com.syremex.keyboard.sdk.hf.w.e) {
                    remembered = QueryStateSetter(query, 2)
                    impl.h0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onValueChange = remembered as Function1<String, Unit>
                impl.t(false)
                val placeholder = AskAiScreenSlots.placeholder
                // One slot receives a new kind-0 AskAiComposer, which places the send button
                // inside the field; the shape comes from r0.f.a(24).
                com.syremex.keyboard.sdk.x0.y1.a(
                    value, onValueChange, fieldModifier, false, false, null, null, placeholder, null,
                    com.syremex.keyboard.sdk.hf.u.G(impl, -1585564587, AskAiComposer(uiState, onQueryChange, focusRequester, query)),
                    null, null, null, false, null, null, null, false, 0, 0, null, shape, null,
                    impl, 817889664, 0, 0, 6290808,
                )
                // Here g.a.z decides whether bf.g.Y() runs, and M() is not checked again as it is
                // in the button branch.
                if (com.syremex.keyboard.sdk.g.a.z(impl, false, true, false, false)) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }
        }
    }
}
