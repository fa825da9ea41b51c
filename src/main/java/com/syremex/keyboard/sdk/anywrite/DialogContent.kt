/*
 * Draws a single string through q4.b, choosing the style, color and surrounding layout by variety.
 * The generic invoke forwards varieties 0 to 5 to the typed invoke with a k1 scope. Any other
 * variety is handled inline with a first argument of the lazy-package type a: it places "Version:
 * " plus the label in a row built directly on the composer and styles it with typography field i.
 * In the typed invoke, varieties 0, 1 and 4 and the else branch use the m field of the v4.a
 * typography, while varieties 2 and 3 take style and color from nh.b. Every branch returns early
 * when the 0x51 check passes and B() returns true.
 */
package com.syremex.keyboard.sdk.anywrite

import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.a1.k2
import com.syremex.keyboard.sdk.a1.o
import com.syremex.keyboard.sdk.l0.k1
import com.syremex.keyboard.sdk.ui.q4
import com.syremex.keyboard.sdk.ui.t4
import com.syremex.keyboard.sdk.ui.v4
import com.syremex.keyboard.sdk.a1.*

/**
 * Renders [label] as text: dialog and error dialog button labels (varieties 0 to 5)
 * or the version line of the settings screen (any other variety).
 */
class DialogContent(
    val label: String,
    val variety: Int
) : kotlin.jvm.internal.Lambda<Any?>(3), com.syremex.keyboard.sdk.jp.c<Any?, Any?, Any?, Any?> {

    // Varieties 0 to 5 all reach the typed invoke, and variety 5 lands in its else branch. Any
    // variety above 5, or any negative one, never reaches the typed invoke from here: it falls to
    // the else arm below, which needs p1 to be the lazy-package a.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variety) {
            0 -> {
                invoke(p1 as k1, p2 as k, (p3 as Number).toInt())
                return Unit
            }
            1 -> {
                invoke(p1 as k1, p2 as k, (p3 as Number).toInt())
                return Unit
            }
            2 -> {
                invoke(p1 as k1, p2 as k, (p3 as Number).toInt())
                return Unit
            }
            3 -> {
                invoke(p1 as k1, p2 as k, (p3 as Number).toInt())
                return Unit
            }
            4 -> {
                invoke(p1 as k1, p2 as k, (p3 as Number).toInt())
                return Unit
            }
            5 -> {
                invoke(p1 as k1, p2 as k, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                // This cast only checks the type; the value is not used afterwards.
                p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as k
                val changed = (p3 as Number).toInt()
                // The branch skips with P() when changed masked by 0x51 (binary 1010001) equals 16
                // and B() returns true. For example, changed = 16 can skip, while changed = 17 or
                // 80 masks to 17 or 80 and always renders.
                if ((changed and 0x51) == 16 && (composer as o).B()) {
                    (composer as o).P()
                } else {
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.feature.setting.SettingScreen.<anonymous>.<anonymous>.<anonymous> (SettingScreen.kt:492)")
                    }
                    // modifierCompanion goes to the text itself, while paddedModifier goes to the
                    // row built below. In paddedModifier, only the second float, 2f, is non-zero.
                    val modifierCompanion = com.syremex.keyboard.sdk.n1.k.a
                    val paddedModifier = androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a,
                            0.0f, 2f, 0.0f, 0.0f, 13)
                    val arrangement = com.syremex.keyboard.sdk.l0.k.e
                    val alignment = com.syremex.keyboard.sdk.hf.w.u_2
                    val composerImpl = composer as o
                    // Inlined row layout holding the version text.
                    composerImpl.U(693286680)
                    // The order of the U calls, node creation, the b1 setters and the content call
                    // is kept as written. An early return placed after any U call would leave the
                    // final z call unreached.
                    val measurePolicy = com.syremex.keyboard.sdk.l0.j1.a(arrangement, alignment, composerImpl, 54)
                    composerImpl.U(-1323940314)
                    // compositeKeyHash and localMap are read before the node step so that b1 and t
                    // can write them onto it afterwards.
                    val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                    val localMap = composerImpl.o()
                    val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
                    val skippableContent = androidx.compose.ui.layout.a.k(paddedModifier)
                    // Unless a_3 is a d, q0() is called and a NullPointerException is thrown, so
                    // nothing below runs.
                    if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                        com.syremex.keyboard.sdk.ik.q.q0()
                        throw NullPointerException()
                    }
                    composerImpl.X()
                    // When flag O is set, n is called with nodeFactory; otherwise k0() is called
                    // instead and nodeFactory goes unused.
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    // measurePolicy and localMap are written with setters f_2 and e of i2.g on
                    // both paths of the O check.
                    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                    val setCompositeKeyHash = com.syremex.keyboard.sdk.i2.g.i
                    // The hash setter runs only when O is set or when K() differs from
                    // compositeKeyHash. When neither holds, the stored value already equals the
                    // new one and the call is left out.
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier content is invoked with a new k2 over the composer and a
                    // changed value of 0.
                    skippableContent.invoke(k2(composerImpl), composerImpl, 0)
                    composerImpl.U(2058660585)
                    // For example, label abc gives "Version: abc".
                    val versionText = "Version: $label"
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                    }
                    val typography = composerImpl.l(v4.a) as t4
                    if (com.syremex.keyboard.sdk.bf.g.M()) {
                        com.syremex.keyboard.sdk.bf.g.Y()
                    }
                    val bodyStyle = typography.i
                    // The text gets modifierCompanion rather than the row modifier, c3.i(3) as its
                    // tenth argument and bodyStyle. The other arguments are zeros and nulls
                    // alongside the final 65020.
                    q4.b(versionText, modifierCompanion, 0L, 0L, null, null, null, 0L, null, com.syremex.keyboard.sdk.c3.i(3), 0L, 0,
                            false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 65020)
                    // Y runs only when z returns true for this call with the flags false, true,
                    // false, false.
                    if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
                        com.syremex.keyboard.sdk.bf.g.Y()
                    }
                }
                // Unit is returned on both the skip path and the render path.
                return Unit
            }
        }
    }

    // No branch reads the scope. Variety 5 and any value outside 0 to 4 passed directly land in
    // the else branch.
    fun invoke(scope: k1, composer: k, changed: Int) {
        when (variety) {
            0 -> {
                // Here changed is used as is, with no dirty bits derived from the scope, unlike
                // the button content. A value masking to 16 with B() true draws nothing on this
                // pass.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // The typography pair is closed by the Y right after the v4.a read, and the outer
                // pair is closed after q4.b returns.
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteAlertDialog.<anonymous>.<anonymous>.<anonymous> (Dialog.kt:143)")
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = (composer as o).l(v4.a) as t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                // Only label and typography.m are set here, and every other argument is left at
                // zero or null with 65534. Varieties 2 and 3 also pass a color and use 65530.
                q4.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.m, composer, 0, 0,
                        65534)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }
            // This branch is the same as variety 0 apart from its trace string.
            1 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteAlertDialog.<anonymous>.<anonymous> (Dialog.kt:135)")
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = (composer as o).l(v4.a) as t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                q4.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.m, composer, 0, 0,
                        65534)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }
            // Style field n comes from nh.b.t(composer, 0) and color field f from
            // nh.b.n(composer). No typography read is traced, so this branch has one Z and one Y.
            2 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Dialog.kt:86)")
                }
                val style = com.syremex.keyboard.sdk.nh.b.t(composer, 0).n
                val color = com.syremex.keyboard.sdk.nh.b.n(composer).f
                q4.b(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                        65530)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }
            // This branch is identical to variety 2 except for the trace string and the color,
            // which is field b of nh.b.n(composer) rather than f.
            3 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Dialog.kt:101)")
                }
                val style = com.syremex.keyboard.sdk.nh.b.t(composer, 0).n
                val color = com.syremex.keyboard.sdk.nh.b.n(composer).b
                q4.b(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                        65530)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }
            // This branch takes the same steps as varieties 0 and 1, under another trace string.
            4 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.AnyWriteErrorDialog.<anonymous>.<anonymous>.<anonymous> (ValratraErrorDialog.kt:42)")
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = (composer as o).l(v4.a) as t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                q4.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.m, composer, 0, 0,
                        65534)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }
            else -> {
                // This branch is reached for variety 5 from the generic invoke, and for any other
                // value outside 0 to 4 when called directly. It draws the label with typography.m,
                // as variety 4 does.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as o
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.AnyWriteErrorDialog.<anonymous>.<anonymous> (ValratraErrorDialog.kt:34)")
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typography = (composer as o).l(v4.a) as t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                q4.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.m, composer, 0, 0,
                        65534)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }
        }
    }
}
