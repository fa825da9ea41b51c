/*
 * Lays out up to two email columns inside a constraint scope: one for the received address when
 * showReceivedField is true and one for the send address when showSendField is true. Both columns
 * follow the same sequence: a ConstraintBlock keyed on a shared guideline, a node built from the
 * column modifier and measure policy, a string-resource label, a 16f spacer, and a text field
 * whose edits go to a ValueChangeHandler wrapping the matching e1 state. The scope's b_3 value is
 * read before the columns are built and again afterwards. When it differs, onLayoutChanged is
 * handed to bi.g.j.
 */
package com.syremex.keyboard.sdk.compose3

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import com.syremex.keyboard.sdk.a1.e1
import com.syremex.keyboard.sdk.a1.k2
import com.syremex.keyboard.sdk.a1.l3
import com.syremex.keyboard.sdk.a1.o
import com.syremex.keyboard.sdk.compose6.ValueChangeHandler
import com.syremex.keyboard.sdk.g2.i0
import com.syremex.keyboard.sdk.hf.w
import com.syremex.keyboard.sdk.dispatch2.z
import com.syremex.keyboard.sdk.ik.q
import kotlin.jvm.internal.Lambda as p
import com.syremex.keyboard.sdk.l0.v
import com.syremex.keyboard.sdk.q2.f0
import com.syremex.keyboard.sdk.v2.j0
import com.syremex.keyboard.sdk.ui.q4
import com.syremex.keyboard.sdk.ui.t4
import com.syremex.keyboard.sdk.ui.v4
import com.syremex.keyboard.sdk.ui.y1
import com.syremex.keyboard.sdk.a1.*

class ConstraintLayoutContent(
    val measuredFlag: e1,
    val constraintScope: com.syremex.keyboard.sdk.i3.m,
    onLayoutChanged: com.syremex.keyboard.sdk.u6.c,
    val showReceivedField: l3,
    val showSendField: l3,
    val receivedEmail: e1,
    val receivedFocus: e1,
    val sendEmail: e1
) : p<Any?>(2), Function2<Any?, Any?, Any?> {

    // Assigning a u6.c to Function0<*> compiles only because u6.c is a Function0 subtype; this is
    // the value the final block passes to bi.g.j.
    val onLayoutChanged: Function0<*> = onLayoutChanged

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val rawComposer = p1 as com.syremex.keyboard.sdk.a1.k
        // The Int's bits are masked with 11 and compared with 2; only when that holds and B()
        // returns true does the lambda take the short P() path, otherwise the full content below
        // is emitted.
        val unchanged = ((p2 as Number).toInt() and 11) == 2
        val composer = rawComposer as o
        if (unchanged && composer.B()) {
            composer.P()
        } else {
            // Each Z trace call is made only when M() returns true, and the matching Y call at the
            // end of this branch sits under the same check.
            if(com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Z("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)")
            }

            measuredFlag.value = Unit
            val scope = constraintScope
            // b_3 is captured before f() runs and before either column is emitted, so the
            // comparison at the end sees any change made between here and there.
            val previousHelpersHash = scope.b_3
            scope.f()
            val refs = scope.e()
            // receivedRef and sendRef are the references that the two columns later hand to m.c
            // together with their ConstraintBlock.
            val receivedRef = refs.e()
            val sendRef = refs.i()
            // The guideline built from 0.5f is shared by both columns and is also the key that
            // decides whether their ConstraintBlocks are rebuilt.
            val guideline: com.syremex.keyboard.sdk.i3.h = scope.b(0.5f)
            composer.U(-641777482)
            val receivedValue = showReceivedField.value as Boolean
            val horizontalAlignment: com.syremex.keyboard.sdk.n1.e = w.w
            val emptyMarker: com.syremex.keyboard.sdk.ri.e = w.e
            val companion = com.syremex.keyboard.sdk.n1.k.a
            val receivedEmailFocusState = receivedFocus
            val showSendFieldLayoutState = showSendField
            val applier = composer.a_3
            // The t(false) after this if runs whether or not the field is shown and balances the
            // U(-641777482) call before it, so keep the two paired when editing.
            if (receivedValue) {

                composer.U(-641777386)

                val recomposerValue = composer.g(guideline)
                var recomposerValue2 = composer.K()
                // A new ConstraintBlock is built and stored with h0 only when g(guideline) returns
                // true or K() yields the emptyMarker sentinel; otherwise the value from K() is
                // reused. The received column's block is given showSendField and 0, so its
                // constraints can depend on whether the other column is shown.
                if(recomposerValue || recomposerValue2 === emptyMarker) {

                    recomposerValue2 = ConstraintBlock(
                        showSendFieldLayoutState,
                        guideline,
                        0
                    )
                    composer.h0(recomposerValue2)
                }
                composer.t(false)
                val columnModifier = com.syremex.keyboard.sdk.i3.m.c(companion, receivedRef, recomposerValue2 as Function1<Any?, Any?>)
                composer.U(-483455358)
                val measurePolicy: i0 = v.a(
                    com.syremex.keyboard.sdk.l0.k.c_3,
                    horizontalAlignment,
                    composer,
                    0
                )
                composer.U(-1323940314)
                val compositeKeyHash = q.n0(composer)
                val localMap = composer.o()
                val nodeFactory: z = com.syremex.keyboard.sdk.i2.g.b
                val materializer: com.syremex.keyboard.sdk.i1.c = androidx.compose.ui.layout.a.k(columnModifier)
                // Node setup goes no further unless the applier is an a1.d: otherwise q0() is
                // called and a NullPointerException is thrown.
                if(applier !is com.syremex.keyboard.sdk.a1.d) {
                    q.q0()
                    throw NullPointerException()
                }
                composer.X()
                // O chooses between n(nodeFactory) and k0(); the same O flag, or a K() value
                // different from compositeKeyHash, also decides whether the hash is written two
                // steps later.
                if(composer.O) composer.n(nodeFactory) else composer.k0()

                com.syremex.keyboard.sdk.kp.o.b1(composer, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composer, localMap, com.syremex.keyboard.sdk.i2.g.e)

                val setCompositeKeyHash = com.syremex.keyboard.sdk.i2.g.i
                if(composer.O || composer.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }

                com.syremex.keyboard.sdk.a.e.u(0, materializer, k2(composer), composer, 2058660585)

                // The label comes from a string resource and is drawn with typography style g,
                // looked up through v4.a.
                val text: String = com.syremex.keyboard.sdk.kp.o.f1(R.string.email_you_receive, composer)
                if(com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = composer.l(v4.a) as t4
                if(com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                val textStyle: f0 = typography.g
                q4.b(text, null, 0, 0, null, j0.m, null, 0, null, null, 0, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65502)

                // gap is used twice: as the spacer height below the label and as the bottom
                // padding of the received field, whereas the send column uses 16f and 8f.
                val gap = 16f
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(companion, gap), composer, 6)

                composer.U(-1285548735)
                var recomposerValue3 = composer.K()
                // Unlike the value handler below, this focus handler has no key passed to g(), so
                // it is rebuilt only when K() yields emptyMarker.
                if(recomposerValue3 === emptyMarker) {
                    recomposerValue3 =
                        ValueChangeHandler(receivedEmailFocusState, 4)
                    composer.h0(recomposerValue3)
                }
                composer.t(false)
                val fieldModifier = androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.f(androidx.compose.ui.focus.a.u(companion, recomposerValue3 as Function1<Any?, Any?>))), 0f, 0f, 0f, gap, 7)

                // The current text may be null and is passed as is to y1.a.
                val recomposerValue4 = receivedEmail.value as String?
                val shape = com.syremex.keyboard.sdk.r0.f.a(20)
                composer.U(-1285548368)
                val changed = composer.g(receivedEmail)
                var recomposerValue5 = composer.K()
                // Keyed on receivedEmail through g(), unlike the focus handler above.
                if(changed || recomposerValue5 === emptyMarker) {
                    recomposerValue5 = ValueChangeHandler(receivedEmail, 5)
                    composer.h0(recomposerValue5)
                }
                composer.t(false)
                // The text field receives the current value, its change handler, fieldModifier,
                // ButtonKeys.receivedEmailPlaceholder as placeholder and the shape from
                // r0.f.a(20).
                y1.a(recomposerValue4, recomposerValue5 as Function1<Any?, Any?>, fieldModifier, false, false, null, null, ButtonKeys.receivedEmailPlaceholder, null, null, null, null, null, false, null, null, null, false, 0, 0, null, shape, null, composer, 12582912, 0, 0, 6291320)

                com.syremex.keyboard.sdk.g.a.r(composer, false, true, false, false)
            }
            composer.t(false)
            composer.U(1994083834)
            // The send column mirrors the received one, with showReceivedField and 1 given to its
            // ConstraintBlock, the email_you_want_send label, sendEmail as the value state and 8f
            // bottom padding.
            if (showSendField.value as Boolean) {
                composer.U(-641775501)
                val recomposerValue6 = composer.g(guideline)
                var sendConstraint = composer.K()
                if(recomposerValue6 || sendConstraint === emptyMarker) {
                    sendConstraint = ConstraintBlock(
                        showReceivedField,
                        guideline,
                        1
                    )
                    composer.h0(sendConstraint)
                }
                composer.t(false)
                val columnModifier = com.syremex.keyboard.sdk.i3.m.c(companion, sendRef, sendConstraint as Function1<Any?, Any?>)
                composer.U(-483455358)
                val measurePolicy: i0 = v.a(
                    com.syremex.keyboard.sdk.l0.k.c_3,
                    horizontalAlignment,
                    composer,
                    0
                )
                composer.U(-1323940314)
                val compositeKeyHash = q.n0(composer)
                val localMap = composer.o()
                val nodeFactory: z = com.syremex.keyboard.sdk.i2.g.b
                val materializer: com.syremex.keyboard.sdk.i1.c = androidx.compose.ui.layout.a.k(columnModifier)
                if(applier !is com.syremex.keyboard.sdk.a1.d) {
                    q.q0()
                    throw NullPointerException()
                }
                composer.X()
                if(composer.O) composer.n(nodeFactory) else composer.k0()

                com.syremex.keyboard.sdk.kp.o.b1(composer, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(composer, localMap, com.syremex.keyboard.sdk.i2.g.e)
                val setCompositeKeyHash = com.syremex.keyboard.sdk.i2.g.i
                if(composer.O || composer.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                com.syremex.keyboard.sdk.a.e.u(0, materializer, k2(composer), composer, 2058660585)

                val text2: String = com.syremex.keyboard.sdk.kp.o.f1(R.string.email_you_want_send, composer)
                if(com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography2 = composer.l(v4.a) as t4
                if(com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                val textStyle2: f0 = typography2.g
                q4.b(text2, null, 0, 0, null, j0.m, null, 0, null, null, 0, 0, false, 0, 0, null, textStyle2, composer, 196608, 0, 65502)

                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(companion, 16f), composer, 6)
                composer.U(-1285546847)
                var focusHandler = composer.K()
                if(focusHandler === emptyMarker) {
                    // This focus handler also wraps receivedFocus, with argument 6 instead of the
                    // received column's 4.
                    focusHandler = ValueChangeHandler(receivedEmailFocusState, 6)
                    composer.h0(focusHandler)
                }
                composer.t(false)
                val fieldModifier = androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.f(androidx.compose.ui.focus.a.u(companion, focusHandler as Function1<Any?, Any?>))), 0f, 0f, 0f, 8f, 7)

                val sendValue = sendEmail.value as String?
                val shape = com.syremex.keyboard.sdk.r0.f.a(20)

                composer.U(-1285546488)
                val changed = composer.g(sendEmail)
                var valueHandler = composer.K()
                if(changed || valueHandler === emptyMarker) {
                    valueHandler = ValueChangeHandler(sendEmail, 7)
                    composer.h0(valueHandler)
                }
                composer.t(false)

                y1.a(sendValue, valueHandler as Function1<Any?, Any?>, fieldModifier, false, false, null, null, ButtonKeys.sendEmailPlaceholder, null, null, null, null, null, false, null, null, null, false, 0, 0, null, shape, null, composer, 12582912, 0, 0, 6291320)
                com.syremex.keyboard.sdk.g.a.r(composer, false, true, false, false)
            }

            // Balances U(1994083834) whether or not the send column ran.
            composer.t(false)

            // Notify the layout when the constraint helpers changed during this composition
            if(previousHelpersHash != scope.b_3) {
                com.syremex.keyboard.sdk.bi.g.j(onLayoutChanged, composer)
            }
            if(com.syremex.keyboard.sdk.bf.g.M()) {
                com.syremex.keyboard.sdk.bf.g.Y()
            }
        }

        // Returns Unit whichever branch ran.
        return Unit
    }
}
