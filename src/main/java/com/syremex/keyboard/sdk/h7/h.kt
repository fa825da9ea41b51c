/*
 * Composes the body of a constraint layout and builds two constrained children. When the call is
 * not skipped, it signals layoutTrigger and reads the helpers value of constraintState before and
 * after the children are built. The first child is a nested layout. Its measurer, scope, update
 * flag, constraint set and requester are each kept across runs through the K()/h0 slot pattern,
 * and its content comes from l. The second child is a column holding an optional language row, the
 * text-preferences row and a button whose handler, built by j, shares the same states with
 * onItemClick and switchState. If the helpers value changed, onSettled is handed to bi.g.j at the
 * end.
 */
package com.syremex.keyboard.sdk.h7

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import com.syremex.keyboard.sdk.a1.e1
import com.syremex.keyboard.sdk.a1.f1
import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.a1.k2
import com.syremex.keyboard.sdk.a1.l3
import com.syremex.keyboard.sdk.a1.o
import com.syremex.keyboard.sdk.en.c0
import com.syremex.keyboard.sdk.writereply.h0
import com.syremex.keyboard.sdk.writereply.v
import com.syremex.keyboard.sdk.proto.o4
import com.syremex.keyboard.sdk.hf.u
import com.syremex.keyboard.sdk.hf.w
import com.syremex.keyboard.sdk.ik.q
import com.syremex.keyboard.sdk.j2.o1
import com.syremex.keyboard.sdk.j2.q2
import kotlin.jvm.internal.Lambda as p
import com.syremex.keyboard.sdk.l0.j1
import com.syremex.keyboard.sdk.l0.k1
import com.syremex.keyboard.sdk.l0.l1
import com.syremex.keyboard.sdk.valratra.h1
import com.syremex.keyboard.sdk.valratra.y0
import com.syremex.keyboard.sdk.ui.n0
import com.syremex.keyboard.sdk.ui.p0
import com.syremex.keyboard.sdk.a1.*

/**
 * Content of the constraint layout holding the writing preferences: a nested layout,
 * the optional output-language row, the text-preferences row and the action button.
 */
class h(
    val layoutTrigger: e1,
    val constraintState: com.syremex.keyboard.sdk.i3.m,
    onSettled: com.syremex.keyboard.sdk.u6.c,
    val expandedState: l3,
    val visibleState: l3,
    val nameState: e1,
    val selectedState: e1,
    val enabledState: e1,
    val preferences: v,
    val changedBits: Int,
    val composer: k,
    val onItemClick: Function1<*, *>,
    val switchState: q2,
    val selectedItemState: e1,
) : p<Any?>(2), Function2<Any?, Any?, Any?> {

    // Used only at the very end, and only when the value read from scope.b differs from the one
    // captured before f() ran.
    val onSettled: Function0<*> = onSettled

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val innerComposer = composerArg as k
        // Skip test: only when changedArg masked with 0xb equals 2 and B() is true, P() is the
        // only call made and the method returns Unit. Example: changedArg 2 gives 2 and 0xb = 2,
        // so B() decides; changedArg 3 gives 3, so the body always runs.
        if (((changedArg as Number).toInt() and 0xb) == 2 && (innerComposer as o).B()) {
            (innerComposer as o).P()
        } else {
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Z("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)")
            }
            // This is written on every run that is not skipped, before any constraint reference is
            // read.
            layoutTrigger.setValue(Unit)

            val scope = constraintState
            // Captured before f() runs so that it can be compared with baseScope.b, the same
            // object, at the end. Moving the read after f() would hide any change made during this
            // run.
            val previousHelpersHashCode = scope.b
            scope.f()
            // The refs are taken only after f(). The e() reference is given to the nested layout,
            // and the i() reference is given to the column.
            val refs = scope.e()
            val layoutRef = refs.e()
            val columnRef = refs.i()
            val modifier = com.syremex.keyboard.sdk.n1.k.a

            val composerImpl = innerComposer as o
            composerImpl.U(1994081551)
            val columnRefChanged = composerImpl.g(columnRef)
            var layoutConstraints = composerImpl.K()
            val empty = w.e
            // The constrain lambda for the nested layout is rebuilt from columnRef only when
            // g(columnRef) reports a change or the slot still holds the w.e sentinel. Otherwise
            // the stored lambda is reused.
            if (columnRefChanged || layoutConstraints === empty) {
                layoutConstraints = com.syremex.keyboard.sdk.u6.l(columnRef, 4)
                composerImpl.h0(layoutConstraints)
            }
            val constrainLayoutRef = layoutConstraints as Function1<*, *>
            composerImpl.t(false)
            val layoutModifier = com.syremex.keyboard.sdk.i3.m.c(modifier, layoutRef, constrainLayoutRef)

            // Nested constraint layout placed at the first reference
            composerImpl.U(-2033384074)
            c0.r0(0, 0, null, 7)
            composerImpl.U(-270254335)
            composerImpl.t(false)
            val density = composerImpl.l(o1.e) as com.syremex.keyboard.sdk.d3.b
            composerImpl.U(-492369756)
            // This block and the four after it are not keyed on any input. Each one builds its
            // object only when K() returns the w.e sentinel, so later runs reuse the stored
            // measurer, scope, flag, set and requester.
            var rememberedMeasurer = composerImpl.K()
            if (rememberedMeasurer === empty) {
                rememberedMeasurer = com.syremex.keyboard.sdk.i3.w(density)
                composerImpl.h0(rememberedMeasurer)
            }
            composerImpl.t(false)
            val measurer = rememberedMeasurer as com.syremex.keyboard.sdk.i3.w
            composerImpl.U(-492369756)
            var rememberedScope = composerImpl.K()
            if (rememberedScope === empty) {
                rememberedScope = com.syremex.keyboard.sdk.i3.m()
                composerImpl.h0(rememberedScope)
            }
            composerImpl.t(false)
            val layoutScope = rememberedScope as com.syremex.keyboard.sdk.i3.m
            composerImpl.U(-492369756)
            var rememberedNeedsUpdate = composerImpl.K()
            if (rememberedNeedsUpdate === empty) {
                rememberedNeedsUpdate = com.syremex.keyboard.sdk.ze.a.B0(false)
                composerImpl.h0(rememberedNeedsUpdate)
            }
            composerImpl.t(false)
            val needsUpdate = rememberedNeedsUpdate as e1
            composerImpl.U(-492369756)
            var rememberedConstraintSet = composerImpl.K()
            if (rememberedConstraintSet === empty) {
                // The constraint set is built from layoutScope, so this block has to come after
                // the scope block above.
                rememberedConstraintSet = com.syremex.keyboard.sdk.i3.o(layoutScope)
                composerImpl.h0(rememberedConstraintSet)
            }
            composerImpl.t(false)
            val constraintSet = rememberedConstraintSet as com.syremex.keyboard.sdk.i3.o
            composerImpl.U(-492369756)
            var rememberedRequester = composerImpl.K()
            if (rememberedRequester === empty) {
                rememberedRequester = com.syremex.keyboard.sdk.ze.a.A0(Unit, f1.a)
                composerImpl.h0(rememberedRequester)
            }
            composerImpl.t(false)
            val remeasureRequester = rememberedRequester as e1
            // The measure policy and the helpers callback share needsUpdate and constraintSet. The
            // same remeasureRequester goes both into the policy and into the l content below,
            // which ties content changes to measurement.
            val measurePolicy = com.syremex.keyboard.sdk.u6.b(remeasureRequester, measurer, constraintSet, needsUpdate, 6)
            val onInnerHelpersChanged = com.syremex.keyboard.sdk.u6.c(needsUpdate, constraintSet, 6)
            val semanticsModifier = com.syremex.keyboard.sdk.o2.k.a(
                layoutModifier,
                false,
                com.syremex.keyboard.sdk.u6.d(measurer, 6),
            )
            val baseScope: com.syremex.keyboard.sdk.i3.j = scope
            // The nested layout gets the modifier carrying the layoutRef constraints, content
            // wrapped by u.G, and the policy built above.
            androidx.compose.ui.layout.a.a(
                semanticsModifier,
                u.G(
                    composerImpl,
                    -1908965773,
                    l(
                        remeasureRequester,
                        layoutScope,
                        onInnerHelpersChanged,
                        expandedState,
                        visibleState,
                        nameState,
                        selectedState,
                        enabledState,
                    ),
                ),
                measurePolicy,
                composerImpl,
                48,
                0,
            )
            composerImpl.t(false)

            // Column placed at the second reference
            val columnModifier = com.syremex.keyboard.sdk.i3.m.c(modifier, columnRef, h0.n)
            composerImpl.U(-483455358)
            val topArrangement = com.syremex.keyboard.sdk.l0.k.a
            val columnPolicy = com.syremex.keyboard.sdk.l0.v.a(com.syremex.keyboard.sdk.l0.k.c, w.w, composerImpl, 0)
            composerImpl.U(-1323940314)
            val columnKeyHash = q.n0(composerImpl)
            val columnLocals = composerImpl.o()
            val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
            val columnContent = androidx.compose.ui.layout.a.k(columnModifier)
            // This is computed once and checked again before the row node. When composerImpl.a is
            // not a d, q.q0() runs and a NullPointerException is thrown.
            val validApplier = composerImpl.a is com.syremex.keyboard.sdk.a1.d
            if (!validApplier) {
                q.q0()
                throw NullPointerException()
            }
            composerImpl.X()
            // O chooses between creating the node through n(nodeFactory) and calling k0(). The key
            // hash below is rewritten only when O is true or K() differs from the new hash.
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = com.syremex.keyboard.sdk.i2.g.f
            com.syremex.keyboard.sdk.kp.o.b1(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = com.syremex.keyboard.sdk.i2.g.e
            com.syremex.keyboard.sdk.kp.o.b1(composerImpl, columnLocals, setLocals)
            val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                com.syremex.keyboard.sdk.a.e.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            columnContent.invoke(k2(composerImpl), composerImpl, 0)
            composerImpl.U(2058660585)
            composerImpl.U(-641773458)

            // Language choices and output language row, only while expanded and visible
            if (expandedState.value as Boolean && visibleState.value as Boolean) {
                val fillWidth = androidx.compose.foundation.layout.d.a
                val spacing = 8f
                val rowArrangement = com.syremex.keyboard.sdk.l0.k.g(spacing)
                composerImpl.U(693286680)
                val rowPolicy = j1.a(rowArrangement, w.t, composerImpl, 6)
                composerImpl.U(-1323940314)
                val rowKeyHash = q.n0(composerImpl)
                val rowLocals = composerImpl.o()
                val rowContent = androidx.compose.ui.layout.a.k(fillWidth)
                if (!validApplier) {
                    q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, rowPolicy, setMeasurePolicy)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                com.syremex.keyboard.sdk.a.e.u(0, rowContent, k2(composerImpl), composerImpl, 2058660585)
                val rowScope = l1.a
                composerImpl.U(-641773202)
                // One button is created per h1 in g.a, each with weight 1.0f in the row. An empty
                // g.a leaves an empty row that still takes its space.
                for (language in g.a as Iterable<h1>) {
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                    }
                    val colorScheme = composerImpl.l(p0.a) as n0
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Y()
                    }
                    val buttonColors = com.syremex.keyboard.sdk.kp.o.U(colorScheme.p, composerImpl, 0)
                    val weightModifier = k1.a(rowScope, modifier, 1.0f)
                    // The selected language gets a border
                    val border = if ((selectedItemState.value as h1).title == language.title) {
                        androidx.compose.foundation.a.a(2f, androidx.compose.ui.graphics.a.d(4283367300L))
                    } else {
                        null
                    }
                    composerImpl.U(-1833956588)
                    val languageChanged = composerImpl.g(language)
                    var rememberedSelect = composerImpl.K()
                    // The click callback is rebuilt only when g(language) reports a change or the
                    // slot is empty, so each button keeps its own handler across runs.
                    if (languageChanged || rememberedSelect === empty) {
                        rememberedSelect = com.syremex.keyboard.sdk.a.h0(language, 26, selectedItemState)
                        composerImpl.h0(rememberedSelect)
                    }
                    val onLanguageClick = rememberedSelect as Function0<*>
                    composerImpl.t(false)
                    com.syremex.keyboard.sdk.ze.a.d(
                        onLanguageClick,
                        weightModifier,
                        false,
                        null,
                        buttonColors,
                        null,
                        border,
                        null,
                        u.G(composerImpl, -1840098761, com.syremex.keyboard.sdk.g0.e(language, 9)),
                        composerImpl,
                        100663296,
                        172,
                    )
                }
                com.syremex.keyboard.sdk.g.a.r(composerImpl, false, false, true, false)
                composerImpl.t(false)
                androidx.compose.foundation.layout.a.c(
                    androidx.compose.foundation.layout.d.g(modifier, spacing),
                    composerImpl,
                    6,
                )
                val outputLanguageLabel = com.syremex.keyboard.sdk.kp.o.f1(R.string.output_language, composerImpl)
                // The shown value comes straight from preferences.b.a and is read on each run
                // while the row is visible.
                val outputLanguage = preferences.b.a
                composerImpl.U(-641771846)
                // Rebuild the callback when the item-click handler changed
                val clickChanged = ((changedBits and 0x380) xor 0x180) > 256 && (composer as o).i(onItemClick) ||
                    (changedBits and 0x180) == 256
                val rememberedClick = composerImpl.K()
                val onOutputLanguageClick = (
                    if (clickChanged || rememberedClick === empty) {
                        com.syremex.keyboard.sdk.g.a.e(19, onItemClick, composerImpl)
                    } else {
                        rememberedClick
                    }
                    ) as Function0<*>
                composerImpl.t(false)
                com.syremex.keyboard.sdk.fn.k.m(modifier, outputLanguageLabel, outputLanguage, onOutputLanguageClick, composerImpl, 6)
                androidx.compose.foundation.layout.a.c(
                    androidx.compose.foundation.layout.d.g(modifier, 16f),
                    composerImpl,
                    6,
                )
            }
            composerImpl.t(false)

            val textPreferencesLabel = com.syremex.keyboard.sdk.kp.o.f1(R.string.text_preferences, composerImpl)
            val styles = preferences.c
            // The three y0.a values are joined with commas and no spaces. For example, values x, y
            // and z give "x,y,z". Each cast to y0 throws if the field holds another type.
            val textPreferences = "${(styles.d as y0).a},${(styles.e as y0).a},${(styles.f as y0).a}"
            composerImpl.U(-641771412)
            // This mask is kept so that the submit handler below repeats the same test without
            // recomputing it.
            val changedMask = (changedBits and 0x380) xor 0x180
            val textClickChanged = changedMask > 256 && (composer as o).i(onItemClick) ||
                (changedBits and 0x180) == 256
            val rememberedTextClick = composerImpl.K()
            val onTextPreferencesClick = (
                if (textClickChanged || rememberedTextClick === empty) {
                    com.syremex.keyboard.sdk.g.a.e(20, onItemClick, composerImpl)
                } else {
                    rememberedTextClick
                }
                ) as Function0<*>
            composerImpl.t(false)
            com.syremex.keyboard.sdk.fn.k.m(modifier, textPreferencesLabel, textPreferences, onTextPreferencesClick, composerImpl, 6)
            androidx.compose.foundation.layout.a.c(
                androidx.compose.foundation.layout.d.g(modifier, 16f),
                composerImpl,
                6,
            )

            // Action button, enabled once a name was entered
            val hasName = (nameState.value as String).length > 0
            val defaultHeight = com.syremex.keyboard.sdk.yl.a.a
            val buttonColors = com.syremex.keyboard.sdk.yl.a.b(
                androidx.compose.ui.graphics.a.d(4283367300L),
                composerImpl,
                6,
                14,
            )
            val buttonModifier = androidx.compose.foundation.layout.d.a
            composerImpl.U(-641770980)
            val submitClickChanged = changedMask > 256 && (composer as o).i(onItemClick) ||
                (changedBits and 0x180) == 256
            val outerComposer = composer as o
            // Non-short-circuit or means g() is called on nameState, enabledState and switchState
            // on every run, even when an earlier term is already true.
            val submitChanged = outerComposer.g(nameState) or submitClickChanged or
                outerComposer.g(enabledState) or outerComposer.g(switchState)
            var rememberedSubmit = composerImpl.K()
            if (submitChanged || rememberedSubmit === empty) {
                // j also receives expandedState, visibleState and selectedItemState, which are not
                // part of the change check. They are passed as state objects, so their current
                // values are read through them, not captured here.
                rememberedSubmit = j(
                    expandedState,
                    visibleState,
                    onItemClick,
                    switchState,
                    nameState,
                    enabledState,
                    selectedItemState,
                )
                composerImpl.h0(rememberedSubmit)
            }
            val onSubmit = rememberedSubmit as Function0<*>
            composerImpl.t(false)
            o4.a(
                onSubmit,
                buttonModifier,
                hasName,
                false,
                buttonColors,
                null,
                u.G(composerImpl, 1887909219, com.syremex.keyboard.sdk.i0.f1(expandedState, 7, visibleState)),
                composerImpl,
                1575984,
                32,
            )
            com.syremex.keyboard.sdk.g.a.r(composerImpl, false, true, false, false)
            // onSettled runs only when the helpers value changed between the read before f() and
            // now. An unchanged value leaves it untouched.
            if (baseScope.b != previousHelpersHashCode) {
                com.syremex.keyboard.sdk.bi.g.j(onSettled, composerImpl)
            }
            if (com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Y()
            }
        }
        // Unit is returned on both the skipped and the composed path.
        return Unit
    }
}
