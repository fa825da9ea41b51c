/*
 * Gives thirty shared instances of one three-argument lambda class, one for each integer from 0 to
 * 29. Every call enters through invoke(first, second, third), which casts the arguments and passes
 * them on. Kinds 0 and 1 go to animationSpec and return its spec. Kind 25 returns a clamped Int.
 * The other kinds return Unit after drawing through cardContent, through the typed
 * invoke(rowScope, composer, changed) overload or through a short inline body. The class extends
 * kotlin.jvm.internal.Lambda with arity 3 to match that invoke, and its only state is the
 * immutable kind.
 */
package com.syremex.keyboard.sdk.ui

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.graphics.PorterDuffColorFilter
import android.os.Build
import com.syremex.keyboard.sdk.designsystem.AppColors
import com.syremex.keyboard.sdk.designsystem.AppIcons
import com.syremex.keyboard.sdk.theme.AppTheme
import com.syremex.keyboard.sdk.a1.*

/**
 * Several composable and animation lambdas sharing one class; [kind] selects which body runs.
 */
class ComposableLambdaSingleton(@JvmField val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(3),
    com.syremex.keyboard.sdk.jp.c<Any?, Any?, Any?, Any?> {

    // Kind 0 gets its spec from a three-way test on segment. Every other kind gets the r0(150, 0,
    // null, 6) result. invoke reaches this method only with kind 0 or 1, so kind 1 is the kind
    // that lands in the else branch. Both branches cast composer to a1.o. Each calls U with its
    // own constant before the spec is built and t(false) after it. Every path through a branch
    // makes both calls, with the spec built between them.
    fun animationSpec(
        segment: com.syremex.keyboard.sdk.h0.k1,
        composer: com.syremex.keyboard.sdk.a1.k,
        changed: Int
    ): com.syremex.keyboard.sdk.h0.c0 {
        return when (kind) {
            0 -> {
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                composerImpl.U(-1635067817)
                // Z receives a label string only when M() returns true. The Y() call below is
                // guarded by a separate M() call, not by a stored flag. The same guarded Z/Y
                // framing wraps the body of almost every branch in this class.
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.TextFieldTransitionScope.Transition.<anonymous> (TextFieldImpl.kt:329)")
                }
                val focused = com.syremex.keyboard.sdk.x0.d1.Focused
                val unfocusedEmpty = com.syremex.keyboard.sdk.x0.d1.UnfocusedEmpty
                val spec: com.syremex.keyboard.sdk.h0.c0
                // The tests run in order, and the first that matches wins. A segment for which
                // b(Focused, UnfocusedEmpty) is true takes r0(67, 0, b0.d, 2) and never reaches
                // the later tests. Only when that test fails are the two negated tests checked,
                // and && stops at the first one that is false.
                if (segment.b(focused, unfocusedEmpty)) {
                    spec = com.syremex.keyboard.sdk.en.c0.r0(67, 0, com.syremex.keyboard.sdk.h0.b0.d, 2)
                } else if (!segment.b(unfocusedEmpty, focused) &&
                    !segment.b(com.syremex.keyboard.sdk.x0.d1.UnfocusedNotEmpty, unfocusedEmpty)
                ) {
                    // Reached only when b is false for (Focused, UnfocusedEmpty), (UnfocusedEmpty,
                    // Focused) and (UnfocusedNotEmpty, UnfocusedEmpty). m0 is then called with
                    // 0.0f, null and 7.
                    spec = com.syremex.keyboard.sdk.en.c0.m0(0.0f, null, 7)
                } else {
                    val easing: com.syremex.keyboard.sdk.h0.a0 = com.syremex.keyboard.sdk.h0.b0.d
                    // Reached when the first test fails and b is true for (UnfocusedEmpty,
                    // Focused) or for (UnfocusedNotEmpty, UnfocusedEmpty). The spec is built
                    // directly as t1(83, 67, easing). easing is the same b0.d value that the first
                    // branch passes to r0.
                    spec = com.syremex.keyboard.sdk.h0.t1(83, 67, easing)
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                // t(false) runs after the optional Y(), on the only way out of this branch. As a
                // result, kind 0 always calls U and t(false) together.
                composerImpl.t(false)
                spec
            }
            else -> {
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                composerImpl.U(1189967029)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.TextFieldTransitionScope.Transition.<anonymous> (TextFieldImpl.kt:356)")
                }
                // This branch does not test segment at all. Whatever segment holds, any kind other
                // than 0 gets this single spec, framed by U(1189967029) and t(false).
                val spec: com.syremex.keyboard.sdk.h0.t1 = com.syremex.keyboard.sdk.en.c0.r0(150, 0, null, 6)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                composerImpl.t(false)
                spec
            }
        }
    }

    // Draws an icon-and-label row for kinds 4, 5, 6, 17, 18 and 19. Any other kind takes the else
    // branch, and invoke sends only kind 20 there. Every branch follows one sequence: the skip
    // test on changed, a guarded Z label, a setup sequence that builds measurePolicy, localMap and
    // materializer, then the icon, a layout.a.c call and the label, and finally a g.a.z check that
    // decides the closing Y(). Kinds 4–6 read the label from a string resource and style it with
    // typography.m. Kinds 17 onward pass a literal label and use typography.n.
    fun cardContent(
        columnScope: com.syremex.keyboard.sdk.l0.w,
        composer: com.syremex.keyboard.sdk.a1.k,
        changed: Int
    ) {
        // Both alignments are read once, before the when. Kinds 4–6 build measurePolicy from
        // arrangement l0.k.a, topAlignment and flag 0. Kinds 17 onward use l0.k.e, centerAlignment
        // and flag 54 in the same call.
        val topAlignment: com.syremex.keyboard.sdk.n1.f = com.syremex.keyboard.sdk.hf.w.t_2
        val centerAlignment: com.syremex.keyboard.sdk.n1.f = com.syremex.keyboard.sdk.hf.w.u_2
        // modifier is the base for every icon and layout.a.c call in this method. Kinds 4–6 also
        // start rowModifier from it, while kinds 17 onward start rowModifier from layout.d.a.
        val modifier: com.syremex.keyboard.sdk.n1.k = com.syremex.keyboard.sdk.n1.k.a
        when (kind) {
            4 -> {
                // 0x51 is binary 1010001, so the mask keeps bits 0, 4 and 6 of changed. The test
                // passes only when bit 4 is set and bits 0 and 6 are clear. For changed = 18 the
                // masked value is 16, so B() is asked. For changed = 17 it is 17, and the body
                // runs without asking. When B() returns true, P() is called and the branch returns
                // before Z or anything else runs.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.askAi.ui.ComposableSingletons\$AiBubbleKt.lambda-1.<anonymous> (AiBubble.kt:125)")
                }
                // rowModifier is built from modifier and 8f and is used only for the materializer
                // below. The icon and the layout.a.c call receive the plain modifier instead.
                val rowModifier: com.syremex.keyboard.sdk.n1.n = androidx.compose.foundation.layout.a.o(modifier, 8f)
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                // U(693286680), then measurePolicy from j1.a, then U(-1323940314) open the setup
                // sequence. These constants and this order are the same in every branch of this
                // class that runs the sequence.
                composerImpl.U(693286680)
                val measurePolicy: com.syremex.keyboard.sdk.g2.i0 =
                    com.syremex.keyboard.sdk.l0.j1.a(com.syremex.keyboard.sdk.l0.k.a, topAlignment, composerImpl, 0)
                composerImpl.U(-1323940314)
                // compositeKeyHash and localMap are captured before X() and before the O test.
                // These captured values are what the b1 and e.t calls below receive.
                val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val localMap: com.syremex.keyboard.sdk.a1.p1 = composerImpl.o()
                val nodeFactory: com.syremex.keyboard.sdk.i2.z = com.syremex.keyboard.sdk.i2.g.b
                val materializer: com.syremex.keyboard.sdk.i1.c = androidx.compose.ui.layout.a.k(rowModifier)
                // The branch cannot go on unless a_3 is an a1.d. Otherwise q0() runs and a
                // NullPointerException is thrown, so no later line is reached.
                if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                // O chooses between n(nodeFactory), which receives the i2.g.b factory, and k0().
                // The same O field is read again below, where it forces the e.t call whatever K()
                // returns.
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                // b1 is called twice on the same composer. The first call pairs measurePolicy with
                // i2.g.f_2, and the second pairs localMap with i2.g.e. Each value travels with its
                // own i2.g member, so the pairs must not be swapped.
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setCompositeKeyHash: com.syremex.keyboard.sdk.i2.f = com.syremex.keyboard.sdk.i2.g.i
                // e.t runs when O is true or when K() differs from the captured compositeKeyHash.
                // With O false and K() equal to that hash, the call is skipped. compositeKeyHash
                // fills both the first and the third slot, and setCompositeKeyHash from i2.g.i
                // fills the last.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // g.a.q receives the materializer, the composer twice, 0 and 2058660585. After it,
                // this branch emits the icon, then the layout.a.c call, then the label, in that
                // order.
                com.syremex.keyboard.sdk.g.a.q(composerImpl, materializer, composerImpl, 0, 2058660585)
                // The painter comes from w0 with an AppIcons entry, l(modifier, 18f) supplies the
                // icon's modifier, and "Flag" is passed as the second argument. Kind 20 shows the
                // same icon but passes "flag" in lowercase.
                com.syremex.keyboard.sdk.x0.c1.a(
                    com.syremex.keyboard.sdk.ik.q.w0(AppIcons.flag, composerImpl), "Flag",
                    androidx.compose.foundation.layout.d.l(modifier, 18f), 0L, composerImpl, 440, 8
                )
                // layout.a.c with o(modifier, 4f) and flag 6 sits between the icon and the label
                // in every branch of cardContent.
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.o(modifier, 4f), composerImpl, 6)
                // The label comes from R.string.flag through f1, so it follows the app's string
                // resources. Kinds 17 onward pass fixed literals instead.
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.flag, composerImpl)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                // The value read through l(x0.v4.a) is cast to x0.t4, and the cast throws
                // ClassCastException if the value has another type. This inner Z/Y pair is guarded
                // by its own M() checks and is separate from the pair that frames the whole
                // branch.
                val typography = composerImpl.l(com.syremex.keyboard.sdk.x0.v4.a) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                // q4.b receives the label first and typography.m in the style slot, with
                // default-looking values elsewhere. The trailing 0, 0, 65534 are the same in kinds
                // 4, 5 and 6.
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.m, composerImpl, 0, 0, 65534
                )
                // z receives the composer and four Booleans, and its Boolean result decides
                // whether the closing Y() runs. Every branch that runs the setup sequence ends
                // this way, while branches without the sequence use M() instead.
                if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            // Kind 5 repeats kind 4 step for step. It differs only in the Z label, the
            // AppIcons.share icon with "share" as its second argument, and the R.string.share
            // label.
            5 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.askAi.ui.ComposableSingletons\$AiBubbleKt.lambda-2.<anonymous> (AiBubble.kt:142)")
                }
                val rowModifier: com.syremex.keyboard.sdk.n1.n = androidx.compose.foundation.layout.a.o(modifier, 8f)
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                composerImpl.U(693286680)
                val measurePolicy: com.syremex.keyboard.sdk.g2.i0 =
                    com.syremex.keyboard.sdk.l0.j1.a(com.syremex.keyboard.sdk.l0.k.a, topAlignment, composerImpl, 0)
                composerImpl.U(-1323940314)
                val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val localMap: com.syremex.keyboard.sdk.a1.p1 = composerImpl.o()
                val nodeFactory: com.syremex.keyboard.sdk.i2.z = com.syremex.keyboard.sdk.i2.g.b
                val materializer: com.syremex.keyboard.sdk.i1.c = androidx.compose.ui.layout.a.k(rowModifier)
                if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setCompositeKeyHash: com.syremex.keyboard.sdk.i2.f = com.syremex.keyboard.sdk.i2.g.i
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(composerImpl, materializer, composerImpl, 0, 2058660585)
                com.syremex.keyboard.sdk.x0.c1.a(
                    com.syremex.keyboard.sdk.ik.q.w0(AppIcons.share, composerImpl), "share",
                    androidx.compose.foundation.layout.d.l(modifier, 18f), 0L, composerImpl, 440, 8
                )
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.o(modifier, 4f), composerImpl, 6)
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.share, composerImpl)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = composerImpl.l(com.syremex.keyboard.sdk.x0.v4.a) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.m, composerImpl, 0, 0, 65534
                )
                if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            // Kind 6 repeats kind 4 with AppIcons.copy, "copy" as the icon's second argument and
            // the R.string.copy label.
            6 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.askAi.ui.ComposableSingletons\$AiBubbleKt.lambda-3.<anonymous> (AiBubble.kt:159)")
                }
                val rowModifier: com.syremex.keyboard.sdk.n1.n = androidx.compose.foundation.layout.a.o(modifier, 8f)
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                composerImpl.U(693286680)
                val measurePolicy: com.syremex.keyboard.sdk.g2.i0 =
                    com.syremex.keyboard.sdk.l0.j1.a(com.syremex.keyboard.sdk.l0.k.a, topAlignment, composerImpl, 0)
                composerImpl.U(-1323940314)
                val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val localMap: com.syremex.keyboard.sdk.a1.p1 = composerImpl.o()
                val nodeFactory: com.syremex.keyboard.sdk.i2.z = com.syremex.keyboard.sdk.i2.g.b
                val materializer: com.syremex.keyboard.sdk.i1.c = androidx.compose.ui.layout.a.k(rowModifier)
                if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setCompositeKeyHash: com.syremex.keyboard.sdk.i2.f = com.syremex.keyboard.sdk.i2.g.i
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(composerImpl, materializer, composerImpl, 0, 2058660585)
                com.syremex.keyboard.sdk.x0.c1.a(
                    com.syremex.keyboard.sdk.ik.q.w0(AppIcons.copy, composerImpl), "copy",
                    androidx.compose.foundation.layout.d.l(modifier, 18f), 0L, composerImpl, 440, 8
                )
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.o(modifier, 4f), composerImpl, 6)
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.copy, composerImpl)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = composerImpl.l(com.syremex.keyboard.sdk.x0.v4.a) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.m, composerImpl, 0, 0, 65534
                )
                if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            // Kind 17 keeps the kind-4 sequence with four changes. rowModifier starts from
            // layout.d.a rather than modifier. measurePolicy uses l0.k.e, centerAlignment and 54.
            // The icon is AppIcons.regenerate. The label is the literal "Regenerate" with
            // typography.n.
            17 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$OutputScreenKt.lambda-1.<anonymous> (OutputScreen.kt:140)")
                }
                // Only rowModifier starts from layout.d.a. The icon and the layout.a.c call below
                // still use modifier.
                val rowModifier: com.syremex.keyboard.sdk.n1.n =
                    androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.a, 8f)
                val arrangement: com.syremex.keyboard.sdk.l0.e = com.syremex.keyboard.sdk.l0.k.e
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                composerImpl.U(693286680)
                val measurePolicy: com.syremex.keyboard.sdk.g2.i0 =
                    com.syremex.keyboard.sdk.l0.j1.a(arrangement, centerAlignment, composerImpl, 54)
                composerImpl.U(-1323940314)
                val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val localMap: com.syremex.keyboard.sdk.a1.p1 = composerImpl.o()
                val nodeFactory: com.syremex.keyboard.sdk.i2.z = com.syremex.keyboard.sdk.i2.g.b
                val materializer: com.syremex.keyboard.sdk.i1.c = androidx.compose.ui.layout.a.k(rowModifier)
                if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setCompositeKeyHash: com.syremex.keyboard.sdk.i2.f = com.syremex.keyboard.sdk.i2.g.i
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(composerImpl, materializer, composerImpl, 0, 2058660585)
                com.syremex.keyboard.sdk.x0.c1.a(
                    com.syremex.keyboard.sdk.ik.q.w0(AppIcons.regenerate, composerImpl), "regenerate",
                    androidx.compose.foundation.layout.d.l(modifier, 18f), 0L, composerImpl, 440, 8
                )
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.o(modifier, 4f), composerImpl, 6)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = composerImpl.l(com.syremex.keyboard.sdk.x0.v4.a) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                // The label is a fixed string passed straight to q4.b, so it does not change with
                // string resources. The first trailing flag is 6 here, where kinds 4–6 pass 0 with
                // their resource labels.
                com.syremex.keyboard.sdk.x0.q4.b(
                    "Regenerate", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.n, composerImpl, 6, 0, 65534
                )
                if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            // Kind 18 matches kind 17 except for AppIcons.copy, "copy" as the icon's second
            // argument and the literal "Copy".
            18 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$OutputScreenKt.lambda-2.<anonymous> (OutputScreen.kt:166)")
                }
                val rowModifier: com.syremex.keyboard.sdk.n1.n =
                    androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.a, 8f)
                val arrangement: com.syremex.keyboard.sdk.l0.e = com.syremex.keyboard.sdk.l0.k.e
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                composerImpl.U(693286680)
                val measurePolicy: com.syremex.keyboard.sdk.g2.i0 =
                    com.syremex.keyboard.sdk.l0.j1.a(arrangement, centerAlignment, composerImpl, 54)
                composerImpl.U(-1323940314)
                val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val localMap: com.syremex.keyboard.sdk.a1.p1 = composerImpl.o()
                val nodeFactory: com.syremex.keyboard.sdk.i2.z = com.syremex.keyboard.sdk.i2.g.b
                val materializer: com.syremex.keyboard.sdk.i1.c = androidx.compose.ui.layout.a.k(rowModifier)
                if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setCompositeKeyHash: com.syremex.keyboard.sdk.i2.f = com.syremex.keyboard.sdk.i2.g.i
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(composerImpl, materializer, composerImpl, 0, 2058660585)
                com.syremex.keyboard.sdk.x0.c1.a(
                    com.syremex.keyboard.sdk.ik.q.w0(AppIcons.copy, composerImpl), "copy",
                    androidx.compose.foundation.layout.d.l(modifier, 18f), 0L, composerImpl, 440, 8
                )
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.o(modifier, 4f), composerImpl, 6)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = composerImpl.l(com.syremex.keyboard.sdk.x0.v4.a) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                com.syremex.keyboard.sdk.x0.q4.b(
                    "Copy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.n, composerImpl, 6, 0, 65534
                )
                if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            // Kind 19 matches kind 17 except for AppIcons.share, "share" as the icon's second
            // argument and the literal "Share".
            19 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$OutputScreenKt.lambda-3.<anonymous> (OutputScreen.kt:192)")
                }
                val rowModifier: com.syremex.keyboard.sdk.n1.n =
                    androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.a, 8f)
                val arrangement: com.syremex.keyboard.sdk.l0.e = com.syremex.keyboard.sdk.l0.k.e
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                composerImpl.U(693286680)
                val measurePolicy: com.syremex.keyboard.sdk.g2.i0 =
                    com.syremex.keyboard.sdk.l0.j1.a(arrangement, centerAlignment, composerImpl, 54)
                composerImpl.U(-1323940314)
                val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val localMap: com.syremex.keyboard.sdk.a1.p1 = composerImpl.o()
                val nodeFactory: com.syremex.keyboard.sdk.i2.z = com.syremex.keyboard.sdk.i2.g.b
                val materializer: com.syremex.keyboard.sdk.i1.c = androidx.compose.ui.layout.a.k(rowModifier)
                if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setCompositeKeyHash: com.syremex.keyboard.sdk.i2.f = com.syremex.keyboard.sdk.i2.g.i
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(composerImpl, materializer, composerImpl, 0, 2058660585)
                com.syremex.keyboard.sdk.x0.c1.a(
                    com.syremex.keyboard.sdk.ik.q.w0(AppIcons.share, composerImpl), "share",
                    androidx.compose.foundation.layout.d.l(modifier, 18f), 0L, composerImpl, 440, 8
                )
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.o(modifier, 4f), composerImpl, 6)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = composerImpl.l(com.syremex.keyboard.sdk.x0.v4.a) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                com.syremex.keyboard.sdk.x0.q4.b(
                    "Share", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.n, composerImpl, 6, 0, 65534
                )
                if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            else -> {
                // Every kind not listed above lands here. invoke sends only kind 20, which matches
                // kind 17 except for AppIcons.flag, "flag" as the icon's second argument and the
                // literal "Flag".
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$OutputScreenKt.lambda-4.<anonymous> (OutputScreen.kt:218)")
                }
                val rowModifier: com.syremex.keyboard.sdk.n1.n =
                    androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.a, 8f)
                val arrangement: com.syremex.keyboard.sdk.l0.e = com.syremex.keyboard.sdk.l0.k.e
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                composerImpl.U(693286680)
                val measurePolicy: com.syremex.keyboard.sdk.g2.i0 =
                    com.syremex.keyboard.sdk.l0.j1.a(arrangement, centerAlignment, composerImpl, 54)
                composerImpl.U(-1323940314)
                val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val localMap: com.syremex.keyboard.sdk.a1.p1 = composerImpl.o()
                val nodeFactory: com.syremex.keyboard.sdk.i2.z = com.syremex.keyboard.sdk.i2.g.b
                val materializer: com.syremex.keyboard.sdk.i1.c = androidx.compose.ui.layout.a.k(rowModifier)
                if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setCompositeKeyHash: com.syremex.keyboard.sdk.i2.f = com.syremex.keyboard.sdk.i2.g.i
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(composerImpl, materializer, composerImpl, 0, 2058660585)
                com.syremex.keyboard.sdk.x0.c1.a(
                    com.syremex.keyboard.sdk.ik.q.w0(AppIcons.flag, composerImpl), "flag",
                    androidx.compose.foundation.layout.d.l(modifier, 18f), 0L, composerImpl, 440, 8
                )
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.o(modifier, 4f), composerImpl, 6)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = composerImpl.l(com.syremex.keyboard.sdk.x0.v4.a) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                com.syremex.keyboard.sdk.x0.q4.b(
                    "Flag", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.n, composerImpl, 6, 0, 65534
                )
                if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
        }
    }

    // Every kind enters through this single method. It casts the three arguments to the types the
    // chosen body needs and returns that body's result, which is Unit for every drawing kind. A
    // cast throws ClassCastException when an argument has another type, and (third as Number) also
    // throws when third is null. Callers must therefore pass arguments that match the kind. Kinds
    // 2 and 7 cast nothing, and kind 8 never reads first.
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 share animationSpec, whose own when tells them apart. The spec it
            // returns becomes the result of invoke in place of Unit.
            0, 1 -> animationSpec(
                first as com.syremex.keyboard.sdk.h0.k1,
                second as com.syremex.keyboard.sdk.a1.k,
                (third as Number).toInt()
            )
            // Kind 2 runs only the guarded Z/Y pair and returns Unit, without reading or casting
            // any of its arguments.
            2 -> {
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.navigation.compose.ComposableSingletons\$DialogNavigatorKt.lambda-1.<anonymous> (DialogNavigator.kt:64)")
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                Unit
            }
            // Once first, second and third are cast to l0.k1, a1.k and Int, Kotlin resolves this
            // call to the typed invoke overload below rather than to this override. The call
            // therefore does not recurse.
            3 -> {
                invoke(
                    first as com.syremex.keyboard.sdk.l0.k1,
                    second as com.syremex.keyboard.sdk.a1.k,
                    (third as Number).toInt()
                )
                Unit
            }
            // Kinds 4, 5 and 6 go to cardContent, with first cast to l0.w before the call.
            4, 5, 6 -> {
                cardContent(
                    first as com.syremex.keyboard.sdk.l0.w,
                    second as com.syremex.keyboard.sdk.a1.k,
                    (third as Number).toInt()
                )
                Unit
            }
            // Kind 7 returns Unit at once without touching its arguments.
            7 -> Unit
            // Kind 8 keeps its body here instead of in a helper. When the skip test is met it only
            // calls P(). Otherwise it calls layout.a.c with layout.d.g(n1.k.a, 8f) and flag 6,
            // framed by the guarded Z/Y pair. The && asks B() only when (changed and 0x51) is 16,
            // so for changed = 0, B() is never called.
            8 -> {
                val composer = second as com.syremex.keyboard.sdk.a1.k
                val changed = (third as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as com.syremex.keyboard.sdk.a1.o).B()) {
                    (composer as com.syremex.keyboard.sdk.a1.o).P()
                } else {
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.askAi.ui.ComposableSingletons\$ChatContentKt.lambda-1.<anonymous> (ChatContent.kt:259)")
                    }
                    androidx.compose.foundation.layout.a.c(
                        androidx.compose.foundation.layout.d.g(com.syremex.keyboard.sdk.n1.k.a, 8f),
                        composer, 6
                    )
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Y()
                    }
                }
                Unit
            }
            // Kinds 9 to 16 go to the typed invoke overload, which has a separate branch for each
            // of them.
            9, 10, 11, 12, 13, 14, 15, 16 -> {
                invoke(
                    first as com.syremex.keyboard.sdk.l0.k1,
                    second as com.syremex.keyboard.sdk.a1.k,
                    (third as Number).toInt()
                )
                Unit
            }
            // Kinds 17 to 20 reuse cardContent. Kind 20 has no branch of its own there and falls
            // to its else branch.
            17, 18, 19, 20 -> {
                cardContent(
                    first as com.syremex.keyboard.sdk.l0.w,
                    second as com.syremex.keyboard.sdk.a1.k,
                    (third as Number).toInt()
                )
                Unit
            }
            // Kinds 21 to 24 go to the typed invoke overload, where each draws a single literal
            // label.
            21, 22, 23, 24 -> {
                invoke(
                    first as com.syremex.keyboard.sdk.l0.k1,
                    second as com.syremex.keyboard.sdk.a1.k,
                    (third as Number).toInt()
                )
                Unit
            }
            // Kind 25 is the only kind apart from 0 and 1 that returns a computed value. first,
            // second and third are read as layoutInfo, currentIndex and targetIndex, and the
            // clamped Int is returned as Any?.
            25 -> {
                // layoutInfo is declared as vm.l but is cast to vm.b where the upper bound is
                // read. Any other vm.l implementation therefore fails there with
                // ClassCastException.
                val layoutInfo = first as com.syremex.keyboard.sdk.vm.l
                val currentIndex = (second as Number).toInt()
                // Worked example: with currentIndex 4 and targetIndex 9, the first coerceIn uses 3
                // to 5 and gives 5. The second uses 0 to j − 1, and with j = 6 the result stays 5.
                // With currentIndex 0 and targetIndex −3, the first gives −1 and the second gives
                // 0. coerceIn throws IllegalArgumentException when its maximum is below its
                // minimum, so j must be at least 1.
                val targetIndex = (third as Number).toInt()
                // Keep the target within one item of the current index and inside the list
                targetIndex.coerceIn(currentIndex - 1, currentIndex + 1).coerceIn(
                    0,
                    ((layoutInfo as com.syremex.keyboard.sdk.vm.b).a_3.j() as com.syremex.keyboard.sdk.m0.s).j - 1
                )
            }
            else -> {
                // Kinds 26 to 29, and any value outside 0 to 29, reach the typed invoke overload.
                // Its else branch draws the kind-29 content for every kind it does not list.
                invoke(
                    first as com.syremex.keyboard.sdk.l0.k1,
                    second as com.syremex.keyboard.sdk.a1.k,
                    (third as Number).toInt()
                )
                Unit
            }
        }
    }

    // Draws the content of one button or row for kinds 3, 9 to 16, 21 to 24 and 26 to 29. Any
    // unlisted kind takes the else branch, which draws the R.string.update_now label. Most
    // branches emit an icon, a label or both straight into composer. Only kinds 10 and 11 run the
    // setup sequence that cardContent uses. Each branch starts with the same skip test, where a
    // masked value of 16 plus B() true means P() is called and nothing is drawn.
    fun invoke(rowScope: com.syremex.keyboard.sdk.l0.k1, composer: com.syremex.keyboard.sdk.a1.k, changed: Int) {
        // These three values are read before the when for every kind. colorFilterFactory and
        // centerAlignment are used only by kinds 10 and 11, while modifier serves most branches.
        val colorFilterFactory: com.syremex.keyboard.sdk.t1.l = com.syremex.keyboard.sdk.t1.l.a_3
        val centerAlignment: com.syremex.keyboard.sdk.n1.f = com.syremex.keyboard.sdk.hf.w.u_2
        val modifier: com.syremex.keyboard.sdk.n1.k = com.syremex.keyboard.sdk.n1.k.a
        when (kind) {
            3 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.askAi.ComposableSingletons\$AskAiScreenKt.lambda-2.<anonymous> (AskAiScreen.kt:226)")
                }
                // Kind 3 draws only the AppIcons.scrollDown icon with l(modifier, 24f) and "scroll
                // down". composer is passed as received, with no cast. The closing Y() depends on
                // M() because no setup sequence runs.
                val iconModifier: com.syremex.keyboard.sdk.n1.n = androidx.compose.foundation.layout.d.l(modifier, 24f)
                com.syremex.keyboard.sdk.x0.c1.a(
                    com.syremex.keyboard.sdk.ik.q.w0(AppIcons.scrollDown, composer), "scroll down", iconModifier,
                    0L, composer, 440, 8
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            9 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.askAi.ui.ComposableSingletons\$ChatContentKt.lambda-2.<anonymous> (ChatContent.kt:275)")
                }
                // Kind 9 draws the AppIcons.stop icon, the layout.a.c call with o(modifier, 4f),
                // and the R.string.stop_generating label styled with typography.h. Only the
                // typography read needs composer cast to a1.o.
                val iconModifier: com.syremex.keyboard.sdk.n1.n = androidx.compose.foundation.layout.d.l(modifier, 24f)
                com.syremex.keyboard.sdk.x0.c1.a(
                    com.syremex.keyboard.sdk.ik.q.w0(AppIcons.stop, composer), "stop", iconModifier, 0L, composer,
                    440, 8
                )
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.o(modifier, 4f), composer, 6)
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.stop_generating, composer)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                // typographyLocal is the same x0.v4.a key that cardContent reads, and the result
                // is cast to x0.t4. Kinds 9, 13, 14, 27, 28 and 29 read typography this way. Kinds
                // 10, 11, 12, 15 and 16 use AppTheme.typography instead. Kinds 21 to 24 pass no
                // style.
                val typographyLocal: com.syremex.keyboard.sdk.a1.m3 = com.syremex.keyboard.sdk.x0.v4.a
                val typography =
                    (composer as com.syremex.keyboard.sdk.a1.o).l(typographyLocal) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.h, composer, 0, 0, 65534
                )
                // This M() check pairs with the Z call at the top of kind 9. The inner Z/Y pair
                // around the typography read is separate from it.
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            10 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.home.views.ComposableSingletons\$KeyboardStatusKt.lambda-1.<anonymous> (KeyboardStatus.kt:41)")
                }
                // Kind 10 runs the setup sequence in the same order as cardContent, with
                // arrangement l0.k.e, centerAlignment and flag 54. Its materializer is built from
                // the plain modifier, not from a row modifier.
                val arrangement: com.syremex.keyboard.sdk.l0.e = com.syremex.keyboard.sdk.l0.k.e
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                composerImpl.U(693286680)
                val measurePolicy: com.syremex.keyboard.sdk.g2.i0 =
                    com.syremex.keyboard.sdk.l0.j1.a(arrangement, centerAlignment, composerImpl, 54)
                composerImpl.U(-1323940314)
                val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val localMap: com.syremex.keyboard.sdk.a1.p1 = composerImpl.o()
                val nodeFactory: com.syremex.keyboard.sdk.i2.z = com.syremex.keyboard.sdk.i2.g.b
                val materializer: com.syremex.keyboard.sdk.i1.c = androidx.compose.ui.layout.a.k(modifier)
                if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setCompositeKeyHash: com.syremex.keyboard.sdk.i2.f = com.syremex.keyboard.sdk.i2.g.i
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(composerImpl, materializer, composerImpl, 0, 2058660585)
                // The painter is loaded from R.drawable.keyboard_icon rather than from AppIcons.
                // It is drawn by foundation.a.c with a color filter, not by c1.a with a tint.
                val painter: com.syremex.keyboard.sdk.w1.c =
                    com.syremex.keyboard.sdk.ik.q.w0(R.drawable.keyboard_icon, composerImpl)
                // spacing is 8f and is used three times: as the first numeric argument of a.s for
                // the icon, and as the first and third numeric arguments of a.s for the label.
                val spacing = 8f
                // The inner a.s(modifier, 8f, 0, 0, 0, 14) call runs first, so l receives the
                // already built modifier together with 24f.
                val iconModifier: com.syremex.keyboard.sdk.n1.n = androidx.compose.foundation.layout.d.l(
                    androidx.compose.foundation.layout.a.s(modifier, spacing, 0.0f, 0.0f, 0.0f, 14), 24f
                )
                // tint is read once from AppTheme.colors(composerImpl).onPrimary and feeds both
                // color-filter paths. The label reads onPrimary again on its own.
                val tint = AppTheme.colors(composerImpl).onPrimary
                // t1.k receives the tint, 5 and a platform filter chosen by SDK level. From API 29
                // up, the filter comes from colorFilterFactory.a(tint, 5). Below 29, an
                // android.graphics.PorterDuffColorFilter is built here, so a.w(tint) must supply
                // its color int and a.y(5) its PorterDuff.Mode. Both paths receive the same tint
                // and the same 5.
                androidx.compose.foundation.a.c(
                    painter, "CheckMark", iconModifier, null, null, 0.0f,
                    com.syremex.keyboard.sdk.t1.k(
                        tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) colorFilterFactory.a(tint, 5)
                        else PorterDuffColorFilter(
                            androidx.compose.ui.graphics.a.w(tint),
                            androidx.compose.ui.graphics.a.y(5)
                        )
                    ), composerImpl, 440, 56
                )
                // labelModifier passes spacing in the first and third numeric arguments and 10
                // last. The icon's a.s call passes spacing only in the first, with 14 last.
                val labelModifier: com.syremex.keyboard.sdk.n1.n =
                    androidx.compose.foundation.layout.a.s(modifier, spacing, 0.0f, spacing, 0.0f, 10)
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.setup, composerImpl)
                val labelStyle: com.syremex.keyboard.sdk.q2.f0 = AppTheme.typography(composerImpl, 0).button
                // Unlike every other label in this method, kind 10 passes both a color, onPrimary,
                // and gf.n0.n0(13) in the third and fourth slots. The trailing flags 3120 and
                // 65520 go with those two filled slots.
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, labelModifier, AppTheme.colors(composerImpl).onPrimary,
                    com.syremex.keyboard.sdk.gf.n0.n0(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, labelStyle, composerImpl, 3120, 0, 65520
                )
                if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            11 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.home.views.ComposableSingletons\$SubscriptionStatusKt.lambda-1.<anonymous> (SubscriptionStatus.kt:64)")
                }
                // Kind 11 follows kind 10's setup sequence, but with arrangement l0.k.a and flag
                // 48 instead of l0.k.e and 54. It shows R.drawable.premium_flash with the same
                // SDK-dependent filter.
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                composerImpl.U(693286680)
                val measurePolicy: com.syremex.keyboard.sdk.g2.i0 =
                    com.syremex.keyboard.sdk.l0.j1.a(com.syremex.keyboard.sdk.l0.k.a, centerAlignment, composerImpl, 48)
                composerImpl.U(-1323940314)
                val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val localMap: com.syremex.keyboard.sdk.a1.p1 = composerImpl.o()
                val nodeFactory: com.syremex.keyboard.sdk.i2.z = com.syremex.keyboard.sdk.i2.g.b
                val materializer: com.syremex.keyboard.sdk.i1.c = androidx.compose.ui.layout.a.k(modifier)
                if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setCompositeKeyHash: com.syremex.keyboard.sdk.i2.f = com.syremex.keyboard.sdk.i2.g.i
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(composerImpl, materializer, composerImpl, 0, 2058660585)
                val painter: com.syremex.keyboard.sdk.w1.c =
                    com.syremex.keyboard.sdk.ik.q.w0(R.drawable.premium_flash, composerImpl)
                val iconModifier: com.syremex.keyboard.sdk.n1.n = androidx.compose.foundation.layout.d.l(modifier, 24f)
                // The premium color is read twice, once here for the icon filter and once for the
                // label color. Both reads come from the same AppTheme.colors source.
                val tint = AppTheme.colors(composerImpl).premium
                androidx.compose.foundation.a.c(
                    painter, "Premium", iconModifier, null, null, 0.0f,
                    com.syremex.keyboard.sdk.t1.k(
                        tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) colorFilterFactory.a(tint, 5)
                        else PorterDuffColorFilter(
                            androidx.compose.ui.graphics.a.w(tint),
                            androidx.compose.ui.graphics.a.y(5)
                        )
                    ), composerImpl, 440, 56
                )
                // The label's a.s call has 4f as its only non-zero numeric argument and 14 last.
                // This matches the shape of kind 10's icon call, with 4f in place of 8f.
                val labelModifier: com.syremex.keyboard.sdk.n1.n =
                    androidx.compose.foundation.layout.a.s(modifier, 4f, 0.0f, 0.0f, 0.0f, 14)
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.upgrade, composerImpl)
                val labelStyle: com.syremex.keyboard.sdk.q2.f0 = AppTheme.typography(composerImpl, 0).button
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, labelModifier, AppTheme.colors(composerImpl).premium, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 48, 0, 65528
                )
                if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            12 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.keyboardSetup.ComposableSingletons\$KeyboardSetupScreenKt.lambda-1.<anonymous> (KeyboardSetupScreen.kt:91)")
                }
                // Kind 12 draws only the R.string.done label, in AppTheme primary with
                // AppTheme.typography.textButton. It runs no setup sequence, so its closing Y()
                // depends on M().
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.done, composer)
                val labelStyle: com.syremex.keyboard.sdk.q2.f0 = AppTheme.typography(composer, 0).textButton
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, null, AppTheme.colors(composer).primary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 0, 0, 65530
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            13 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.keyboardSetup.ComposableSingletons\$SetupFinishKt.lambda-1.<anonymous> (SetupFinish.kt:140)")
                }
                // Kind 13 draws R.drawable.languages_icon through c1.a with
                // AppColors.languageAccent as the fourth argument. It then makes the layout.a.c
                // call and draws the setup_keyboard_language label. The same tint value colors
                // both the icon and the label.
                val painter: com.syremex.keyboard.sdk.w1.c =
                    com.syremex.keyboard.sdk.ik.q.w0(R.drawable.languages_icon, composer)
                val tint = AppColors.languageAccent
                com.syremex.keyboard.sdk.x0.c1.a(
                    painter, "language icon", androidx.compose.foundation.layout.d.l(modifier, 24f), tint,
                    composer, 440, 0
                )
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.o(modifier, 4f), composer, 6)
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.setup_keyboard_language, composer)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typographyLocal: com.syremex.keyboard.sdk.a1.m3 = com.syremex.keyboard.sdk.x0.v4.a
                val typography =
                    (composer as com.syremex.keyboard.sdk.a1.o).l(typographyLocal) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                val labelStyle: com.syremex.keyboard.sdk.q2.f0 = typography.j
                // c3.i(3) fills the tenth slot of q4.b, which every other label here leaves null.
                // The trailing flag is 65018, where kinds 12 and 14 pass 65530.
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, null, tint, 0L, null, null, null, 0L, null, com.syremex.keyboard.sdk.c3.i(3), 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 0, 0, 65018
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            14 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.keyboardSetup.ComposableSingletons\$SetupFinishKt.lambda-3.<anonymous> (SetupFinish.kt:196)")
                }
                // Kind 14 shows the same R.string.done label as kind 12, but colored with t1.t.f
                // and styled with typography.m read through x0.v4.a. It passes 384 as the first
                // trailing flag.
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.done, composer)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typographyLocal: com.syremex.keyboard.sdk.a1.m3 = com.syremex.keyboard.sdk.x0.v4.a
                val typography =
                    (composer as com.syremex.keyboard.sdk.a1.o).l(typographyLocal) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                val labelStyle: com.syremex.keyboard.sdk.q2.f0 = typography.m
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, null, com.syremex.keyboard.sdk.t1.t.f, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 384, 0, 65530
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            15 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.keyboardSetup.ComposableSingletons\$SetupKeyboardKt.lambda-1.<anonymous> (SetupKeyboard.kt:147)")
                }
                // Kinds 15 and 16 have identical bodies apart from their Z label. Each draws
                // R.string.lets_go in onPrimary with AppTheme.typography.button and a label
                // modifier from a.q(modifier, 0.0f, 2f, 1).
                val labelModifier: com.syremex.keyboard.sdk.n1.n =
                    androidx.compose.foundation.layout.a.q(modifier, 0.0f, 2f, 1)
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.lets_go, composer)
                val labelStyle: com.syremex.keyboard.sdk.q2.f0 = AppTheme.typography(composer, 0).button
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, labelModifier, AppTheme.colors(composer).onPrimary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            16 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.keyboardSetup.ComposableSingletons\$SetupKeyboardKt.lambda-2.<anonymous> (SetupKeyboard.kt:210)")
                }
                // This body repeats kind 15 line for line, so a change made to one of the two
                // branches is not carried over to the other.
                val labelModifier: com.syremex.keyboard.sdk.n1.n =
                    androidx.compose.foundation.layout.a.q(modifier, 0.0f, 2f, 1)
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.lets_go, composer)
                val labelStyle: com.syremex.keyboard.sdk.q2.f0 = AppTheme.typography(composer, 0).button
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, labelModifier, AppTheme.colors(composer).onPrimary, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            21 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.featureValratra.flagResult.ComposableSingletons\$FlagResultDialogActivityKt.lambda-1.<anonymous> (FlagResultDialogActivity.kt:62)")
                }
                // Kinds 21 to 24 each pass a fixed word to q4.b with a null style and trailing
                // flags 6, 0, 131070. These labels use no typography entry and no string resource.
                // Kind 21 passes "Retry".
                com.syremex.keyboard.sdk.x0.q4.b(
                    "Retry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            22 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.featureValratra.flagResult.ComposableSingletons\$FlagResultDialogActivityKt.lambda-2.<anonymous> (FlagResultDialogActivity.kt:91)")
                }
                // Same shape as kind 21, with the literal "Ok".
                com.syremex.keyboard.sdk.x0.q4.b(
                    "Ok", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            23 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.featureValratra.flagResult.ComposableSingletons\$FlagResultDialogKt.lambda-1.<anonymous> (FlagResultDialog.kt:20)")
                }
                // Same shape as kind 21, with the literal "Yes".
                com.syremex.keyboard.sdk.x0.q4.b(
                    "Yes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            24 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.featureValratra.flagResult.ComposableSingletons\$FlagResultDialogKt.lambda-2.<anonymous> (FlagResultDialog.kt:23)")
                }
                // Same shape as kind 21, with the literal "Cancel".
                com.syremex.keyboard.sdk.x0.q4.b(
                    "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            26 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.ComposableSingletons\$KeyboardSetupButtonKt.lambda-1.<anonymous> (KeyboardSetupButton.kt:78)")
                }
                // Kind 26 only passes composer and 0 to gf.n0.D, inside the guarded Z/Y pair.
                com.syremex.keyboard.sdk.gf.n0.D(composer, 0)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            27 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.ComposableSingletons\$ValratraTosDialogKt.lambda-1.<anonymous> (ValratraTosDialog.kt:72)")
                }
                // Kinds 27, 28 and the else branch share one shape: a resource label, typography.m
                // read through x0.v4.a, and q4.b with trailing flags 0, 0, 65534. Kind 27 uses
                // R.string.accept_terms.
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.accept_terms, composer)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typographyLocal: com.syremex.keyboard.sdk.a1.m3 = com.syremex.keyboard.sdk.x0.v4.a
                val typography =
                    (composer as com.syremex.keyboard.sdk.a1.o).l(typographyLocal) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.m, composer, 0, 0, 65534
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            28 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.ComposableSingletons\$ValratraUpdateDialogKt.lambda-1.<anonymous> (ValratraUpdateDialog.kt:51)")
                }
                // Kind 28 uses the same shape with R.string.update_later.
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.update_later, composer)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typographyLocal: com.syremex.keyboard.sdk.a1.m3 = com.syremex.keyboard.sdk.x0.v4.a
                val typography =
                    (composer as com.syremex.keyboard.sdk.a1.o).l(typographyLocal) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.m, composer, 0, 0, 65534
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            else -> {
                // Reached for kind 29 and for every kind this method does not list. That includes
                // values outside 0 to 29 that invoke's else branch sends here, and kinds such as 4
                // if this overload is called directly. It draws the R.string.update_now label.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.ComposableSingletons\$ValratraUpdateDialogKt.lambda-2.<anonymous> (ValratraUpdateDialog.kt:40)")
                }
                val label = com.syremex.keyboard.sdk.kp.o.f1(R.string.update_now, composer)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typographyLocal: com.syremex.keyboard.sdk.a1.m3 = com.syremex.keyboard.sdk.x0.v4.a
                val typography =
                    (composer as com.syremex.keyboard.sdk.a1.o).l(typographyLocal) as com.syremex.keyboard.sdk.x0.t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                com.syremex.keyboard.sdk.x0.q4.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.m, composer, 0, 0, 65534
                )
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
        }
    }

    // Holds one instance for each kind from 0 to 29, each created once when the companion is
    // initialized. @JvmField exposes them as static fields of the outer class, without getters.
    // Which body a field runs depends only on the integer passed to the constructor, so the kind
    // number and its branches decide the behavior.
    companion object {
        /**
         * Kind 0 runs the three-way test on segment in animationSpec.
         */
        @JvmField val textFieldPhaseTransitionSpec = ComposableLambdaSingleton(0)
        /**
         * Kind 1 returns the r0(150, 0, null, 6) spec from animationSpec's else branch.
         */
        @JvmField val textFieldTweenSpec = ComposableLambdaSingleton(1)
        /**
         * Kind 2 runs only the guarded Z/Y pair and reads no arguments.
         */
        @JvmField val dialogNavigatorEmptyContent = ComposableLambdaSingleton(2)
        @JvmField val askAiScrollDownButtonContent = ComposableLambdaSingleton(3)
        @JvmField val aiBubbleFlagCardContent = ComposableLambdaSingleton(4)
        @JvmField val aiBubbleShareCardContent = ComposableLambdaSingleton(5)
        @JvmField val aiBubbleCopyCardContent = ComposableLambdaSingleton(6)
        /**
         * Kind 7 returns Unit and reads none of its arguments.
         */
        @JvmField val noOpDpCallback = ComposableLambdaSingleton(7)
        /**
         * Kind 8 is the only drawing kind whose body sits inside invoke itself.
         */
        @JvmField val chatContentSpacerItem = ComposableLambdaSingleton(8)
        @JvmField val chatStopButtonContent = ComposableLambdaSingleton(9)
        @JvmField val keyboardStatusSetupButtonContent = ComposableLambdaSingleton(10)
        @JvmField val subscriptionUpgradeButtonContent = ComposableLambdaSingleton(11)
        @JvmField val keyboardSetupDoneButtonContent = ComposableLambdaSingleton(12)
        @JvmField val setupFinishLanguageButtonContent = ComposableLambdaSingleton(13)
        @JvmField val setupFinishDoneButtonContent = ComposableLambdaSingleton(14)
        @JvmField val setupKeyboardLetsGoButtonContent = ComposableLambdaSingleton(15)
        /**
         * Draws exactly what kind 15 draws.
         */
        @JvmField val setupKeyboardLetsGoSecondButtonContent = ComposableLambdaSingleton(16)
        @JvmField val outputRegenerateCardContent = ComposableLambdaSingleton(17)
        @JvmField val outputCopyCardContent = ComposableLambdaSingleton(18)
        @JvmField val outputShareCardContent = ComposableLambdaSingleton(19)
        /**
         * Handled by cardContent's else branch.
         */
        @JvmField val outputFlagCardContent = ComposableLambdaSingleton(20)
        @JvmField val flagResultRetryButtonContent = ComposableLambdaSingleton(21)
        @JvmField val flagResultOkButtonContent = ComposableLambdaSingleton(22)
        @JvmField val flagDialogYesButtonContent = ComposableLambdaSingleton(23)
        @JvmField val flagDialogCancelButtonContent = ComposableLambdaSingleton(24)
        /**
         * Kind 25 returns an Int rather than Unit. Pass layout info, current index and target
         * index, in that order, and make sure j is at least 1.
         */
        @JvmField val snapTargetIndex = ComposableLambdaSingleton(25)
        /**
         * Kind 26 only calls gf.n0.D.
         */
        @JvmField val keyboardSetupButtonContent = ComposableLambdaSingleton(26)
        @JvmField val tosAcceptButtonContent = ComposableLambdaSingleton(27)
        @JvmField val updateLaterButtonContent = ComposableLambdaSingleton(28)
        /**
         * Kind 29 is drawn by the typed invoke's else branch, which every unlisted kind also
         * reaches.
         */
        @JvmField val updateNowButtonContent = ComposableLambdaSingleton(29)
    }
}
