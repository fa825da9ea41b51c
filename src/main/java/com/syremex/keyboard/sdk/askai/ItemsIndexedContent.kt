/*
 * Renders one row of a lazy chat list. invoke receives the scope, the row index, the composer and
 * a change mask as untyped arguments, looks up items[index] and picks answer or question rendering
 * by ChatResponse.isAi. Answer rows show ActionModeWrapper.AnswerItem with three
 * ItemContextCallbacks, and a LambdaAdapter that carries onSelect. Question rows show
 * ColorUtils.QuestionItem and get a g3.d dismiss action instead. Both branches then feed one
 * shared ChatItemControls.ItemControls call. Callbacks kept in the composer are reused across
 * calls unless the index bits mark them stale or the slot still holds the `empty` marker from
 * hf.w.e.
 */
package com.syremex.keyboard.sdk.askai

import android.content.Context
import com.syremex.keyboard.sdk.a1.*
import com.syremex.keyboard.sdk.a1.e1
import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.a1.k2
import com.syremex.keyboard.sdk.a1.o
import com.syremex.keyboard.sdk.actionmode.ActionModeWrapper
import com.syremex.keyboard.sdk.actions.LambdaAdapter
import com.syremex.keyboard.sdk.valratra.ChatResponse
import com.syremex.keyboard.sdk.chatitem.ChatItemControls
import com.syremex.keyboard.sdk.colors.ColorUtils
import com.syremex.keyboard.sdk.askai.ui.UiState
import com.syremex.keyboard.sdk.states.StateExtensions

/**
 * Holds the list, states and context each row needs; onSelect reaches only answer rows, through
 * the LambdaAdapter built in invoke.
 */
class ItemsIndexedContent(
    @JvmField val items: List<ChatResponse>,
    @JvmField val listState: UiState,
    @JvmField val itemState: e1,
    @JvmField val context: Context,
    @JvmField val onSelect: Function1<Any, Unit>
) : com.syremex.keyboard.sdk.kp.p<Any?>(4), com.syremex.keyboard.sdk.jp.d<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Arguments are cast in place, so a wrong type throws ClassCastException before anything
     * renders; both paths return Unit.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as k
        val changed = (changedArg as Number).toInt()
        var dirty: Int
        // When the scope bits (mask 0xe) of changed are zero, they are filled from
        // composer.g(scope): 4 if it returns true, else 2. Otherwise changed is kept as given.
        if ((changed and 0xe) == 0) {
            dirty = (if ((composer as o).g(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The index bits (mask 0x70) are filled the same way from composer.e(index): 32 if true,
        // else 16.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if ((composer as o).e(index)) 32 else 16
        }
        // Skip when nothing relevant changed and the composer allows skipping.
        if ((dirty and 0x2db) == 146 && (composer as o).B()) {
            composer.P()
        } else {
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)")
            }
            // An index outside items throws IndexOutOfBoundsException.
            val item = items[index]
            val itemChanged = (dirty and 0x70) or (dirty and 0xe)
            val isAnswer = item.isAi
            val alignment = com.syremex.keyboard.sdk.hf.w.k
            val empty = com.syremex.keyboard.sdk.hf.w.e
            val modifier = com.syremex.keyboard.sdk.n1.k.a
            val composerImpl = composer as o
            val answerLayout: Boolean
            val menuChanged: Int
            val menuDefaults: Int
            val function: Function0<Unit>
            val pair: Pair<*, *>
            val highlighted: Boolean
            val selectAction: LambdaAdapter?
            val dismissAction: com.syremex.keyboard.sdk.g3.d?
            if (isAnswer) {
                composerImpl.U(1645766055)
                composerImpl.U(733328855)
                val measurePolicy = com.syremex.keyboard.sdk.l0.p.c(alignment, false, composerImpl, 0)
                composerImpl.U(-1323940314)
                val keyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val localMap = composerImpl.o()
                val constructor = com.syremex.keyboard.sdk.i2.g.b
                val materializer = androidx.compose.ui.layout.a.k(modifier)
                // Precondition: composerImpl.a_3 must be an a1.d; otherwise ik.q.q0() runs and
                // NullPointerException is thrown before anything else in this branch.
                if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
                // a.e.t runs when O is set or K() no longer equals keyHash, so an unchanged hash
                // is not passed again.
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    com.syremex.keyboard.sdk.a.e.t(keyHash, composerImpl, keyHash, setKeyHash)
                }
                com.syremex.keyboard.sdk.a.e.u(0, materializer, k2(composerImpl), composerImpl, 2058660585)
                val state = listState
                val lastIndex = com.syremex.keyboard.sdk.xo.x.d(state.chat)
                val loading = !state.isStable
                // True only for the last row, never row 0, and only while listState.isStable is
                // false. With lastIndex 3, index 3 is flagged while unstable. Index 0 never is,
                // even when lastIndex is 0.
                val isLastPending = index == lastIndex && index != 0 && loading
                composerImpl.U(654171976)
                val indexChanged = itemChanged and 0x70
                // && binds before ||. An indexChanged of 32 makes invalid true outright. An
                // indexChanged of 16 gives 16 xor 48 = 32, which is not above 32, so invalid is
                // false. An indexChanged of 0 gives 48 and leaves the answer to
                // composerImpl.e(index).
                val invalid = (indexChanged xor 0x30) > 32 && composerImpl.e(index) || (itemChanged and 0x30) == 32
                var callback = composerImpl.K()
                // The kept callback is rebuilt only when invalid or when K() returns the empty
                // marker, and h0 stores the new one so later calls reuse it.
                if (invalid || callback === empty) {
                    callback = IndexStateCallback(index, itemState, 0)
                    composerImpl.h0(callback)
                }
                val onIndex = callback as com.syremex.keyboard.sdk.jp.c<*, *, *, *>
                composerImpl.t(false)
                // The three ItemContextCallbacks share item and context and differ only in their
                // last argument: 0, 1 and 2.
                ActionModeWrapper.AnswerItem(
                    item,
                    isLastPending,
                    onIndex,
                    ItemContextCallback(item, context, 0),
                    ItemContextCallback(item, context, 1),
                    ItemContextCallback(item, context, 2),
                    composerImpl,
                    8
                )
                pair = StateExtensions.toPair(itemState)
                highlighted = index == com.syremex.keyboard.sdk.xo.x.d(state.chat) && index != 0 && loading
                composerImpl.U(654173652)
                var reset = composerImpl.K()
                val menuState: e1
                // The reset action is built once, when K() returns the empty marker; after that
                // the stored one is reused even if the index changes.
                if (reset === empty) {
                    answerLayout = true
                    menuState = itemState
                    reset = com.syremex.keyboard.sdk.s0.k(menuState, 1)
                    composerImpl.h0(reset)
                } else {
                    menuState = itemState
                    answerLayout = true
                }
                @Suppress("UNCHECKED_CAST")
                function = reset as Function0<Unit>
                composerImpl.t(false)
                // Answer rows get a select action carrying onSelect, the whole items list and
                // itemState, and no dismiss action.
                selectAction = LambdaAdapter(onSelect, menuState, context, items, 24)
                // Only the index bits of dirty pass on; the rest of menuChanged is fixed per
                // branch, 0x6c08 here and 0x6d88 for questions.
                menuChanged = indexChanged or 0x6c08
                menuDefaults = 64
                dismissAction = null
            } else {
                composerImpl.U(1645773322)
                composerImpl.U(733328855)
                val measurePolicy = com.syremex.keyboard.sdk.l0.p.c(alignment, false, composerImpl, 0)
                composerImpl.U(-1323940314)
                val keyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val localMap = composerImpl.o()
                val constructor = com.syremex.keyboard.sdk.i2.g.b
                val materializer = androidx.compose.ui.layout.a.k(modifier)
                if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    com.syremex.keyboard.sdk.a.e.t(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // Unlike the answer branch, materializer is invoked directly and U(2058660585) is
                // called on its own, rather than both going through a.e.u.
                materializer.invoke(k2(composerImpl), composerImpl, 0)
                composerImpl.U(2058660585)
                composerImpl.U(654179137)
                val indexChanged = itemChanged and 0x70
                val invalid = (indexChanged xor 0x30) > 32 && composerImpl.e(index) || (itemChanged and 0x30) == 32
                var callback = composerImpl.K()
                if (invalid || callback === empty) {
                    // Same reuse rules as the answer branch, but built with a last argument of 1
                    // instead of 0.
                    callback = IndexStateCallback(index, itemState, 1)
                    composerImpl.h0(callback)
                }
                val onIndex = callback as com.syremex.keyboard.sdk.jp.c<*, *, *, *>
                composerImpl.t(false)
                ColorUtils.QuestionItem(item, onIndex, composerImpl, 8)
                pair = StateExtensions.toPair(itemState)
                composerImpl.U(654179579)
                var reset = composerImpl.K()
                if (reset === empty) {
                    reset = com.syremex.keyboard.sdk.s0.k(itemState, 2)
                    composerImpl.h0(reset)
                }
                @Suppress("UNCHECKED_CAST")
                function = reset as Function0<Unit>
                composerImpl.t(false)
                // Question rows get a dismiss action and no select action, and are never
                // highlighted.
                dismissAction = com.syremex.keyboard.sdk.g3.d(itemState, 6, context)
                menuChanged = indexChanged or 0x6d88
                menuDefaults = 32
                highlighted = false
                answerLayout = false
                selectAction = null
            }
            // Both branches meet here. pair comes from itemState either way, while highlighted,
            // answerLayout and the two actions depend on the row kind.
            ChatItemControls.ItemControls(
                pair,
                index,
                highlighted,
                answerLayout,
                function,
                selectAction,
                dismissAction,
                composerImpl,
                menuChanged,
                menuDefaults
            )
            com.syremex.keyboard.sdk.g.a.r(composerImpl, false, true, false, false)
            composerImpl.t(false)
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Y()
            }
        }
        return Unit
    }
}
