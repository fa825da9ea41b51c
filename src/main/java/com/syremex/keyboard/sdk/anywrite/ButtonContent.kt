/*
 * Wraps a label lambda so that it is drawn inside a text style read from the composition. The
 * generic three-argument invoke casts its arguments and forwards them to the typed invoke. The
 * typed invoke checks the change bits and may skip. Otherwise it reads the typography from v4.a
 * and hands its o field, plus a ButtonLabelContent built from content and the same scope, to q4.a.
 * The variety picks the trace string, the group key and the tag given to ButtonLabelContent; apart
 * from these the two branches are the same.
 */
package com.syremex.keyboard.sdk.anywrite

import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.a1.o
import com.syremex.keyboard.sdk.hf.u
import com.syremex.keyboard.sdk.l0.k1
import com.syremex.keyboard.sdk.ui.q4
import com.syremex.keyboard.sdk.ui.t4
import com.syremex.keyboard.sdk.ui.v4
import com.syremex.keyboard.sdk.a1.*

/**
 * Body of the filled (variety 0) and text (any other variety) buttons: provides the
 * label text style and renders [content] inside it.
 */
class ButtonContent(
    val content: com.syremex.keyboard.sdk.jp.c<Any?, Any?, Any?, Any?>,
    val variety: Int
) : kotlin.jvm.internal.Lambda<Any?>(3), com.syremex.keyboard.sdk.jp.c<Any?, Any?, Any?, Any?> {

    // Both arms do the same casts and the same call. p1 and p2 must be a k1 and a k and p3 must be
    // a Number, or a ClassCastException is thrown. The result is always Unit.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variety) {
            0 -> {
                invoke(p1 as k1, p2 as k, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(p1 as k1, p2 as k, (p3 as Number).toInt())
                return Unit
            }
        }
    }

    fun invoke(scope: k1, composer: k, changed: Int) {
        when (variety) {
            0 -> {
                var dirty = changed
                // The scope bits are filled in only when bits 0xe of changed are all zero: 4 when
                // g(scope) returns true, 2 otherwise. A non-zero value already in those bits is
                // kept as passed.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as o).g(scope)) 4 else 2)
                }
                // Skip when nothing changed and the composer allows skipping.
                if ((dirty and 0x5b) == 18) {
                    // This is reached only when dirty masked with 0x5b (binary 1011011) is exactly
                    // 18. With changed = 16 and g false, dirty becomes 18 and this path is taken.
                    // With g true, dirty is 20, which masks to 16, so the body renders.
                    val composerImpl = composer as o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // Each Z under M() is matched by a later Y under M(). The typography pair closes
                // right after the v4.a read, and the outer pair closes after q4.a returns. The
                // early return above comes before both, so no Z is left without its Y.
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteFilledButton.<anonymous> (Button.kt:63)")
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = (composer as o).l(v4.a) as t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                // The o field of the t4 typography is the first argument. The second argument is
                // u.G wrapping a ButtonLabelContent that holds content, this same scope and tag 0,
                // under the fixed key -2039509331. The flags value is 48.
                q4.a(typography.o, u.G(composer, -2039509331, ButtonLabelContent(content, scope, 0)), composer, 48)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }
            else -> {
                // This branch mirrors the variety 0 branch step for step. Only the trace string,
                // the key 305658379 and the tag 1 given to ButtonLabelContent differ, so an edit
                // to the bit checks or call order in one branch does not reach the other.
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as o).g(scope)) 4 else 2)
                }
                // Skip when nothing changed and the composer allows skipping.
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteTextButton.<anonymous> (Button.kt:243)")
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = (composer as o).l(v4.a) as t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                q4.a(typography.o, u.G(composer, 305658379, ButtonLabelContent(content, scope, 1)), composer, 48)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }
        }
    }
}
