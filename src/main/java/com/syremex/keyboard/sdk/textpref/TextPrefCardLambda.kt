/*
 * Renders one text cell of a Compose card from three arguments: scope, composer and change flags.
 * invoke casts them and hands them to renderItem. renderItem may skip when the composer allows and
 * wraps its work in trace markers while tracing is on. It reads an item's name from writingTone,
 * takes style k from the typography held in the composition, and passes text, modifier and style
 * to q4.b.
 */
package com.syremex.keyboard.sdk.textpref

import com.syremex.keyboard.sdk.a1.m3
import com.syremex.keyboard.sdk.l0.w
import com.syremex.keyboard.sdk.q2.f0
import com.syremex.keyboard.sdk.valratra.TextPreferences
import com.syremex.keyboard.sdk.valratra.TextPreferencesData
import com.syremex.keyboard.sdk.ui.q4
import com.syremex.keyboard.sdk.ui.t4
import com.syremex.keyboard.sdk.ui.v4
import com.syremex.keyboard.sdk.a1.*

// Card content of the text preference dialog: variant 0 shows the even item of a row, any other variant the odd one.
class TextPrefCardLambda(
    val items: TextPreferences,
    val rowIndex: Int,
    val variant: Int
) : kotlin.jvm.internal.Lambda<Any?>(3), com.syremex.keyboard.sdk.jp.c<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            // Both branches make the same call; the variant is checked again inside renderItem.
            0 -> renderItem(scope as w, composer as com.syremex.keyboard.sdk.a1.k, (changed as Number).toInt())
            else -> renderItem(scope as w, composer as com.syremex.keyboard.sdk.a1.k, (changed as Number).toInt())
        }
        return Unit
    }

    // The two branches differ only in the item index and the trace label, so keep them in step
    // when changing either.
    fun renderItem(scope: w, composer: com.syremex.keyboard.sdk.a1.k, changed: Int) {
        val prefs = items
        val rIndex = rowIndex
        when (variant) {
            0 -> {
                // Skip the group when nothing changed since the last composition
                if ((changed and 0x51) == 16) {
                    val impl = composer as com.syremex.keyboard.sdk.a1.o
                    // Only when B() is true does it call P() and return without drawing.
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                // Each Z() here is matched by a Y() below, nested around the typography read; a
                // new early return between them would leave a trace section open.
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.TextPrefDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TextPrefDialog.kt:152)")
                }
                // Even slot of the row: rowIndex 2 reads item 4.
                val text = (prefs.writingTone.get(rIndex * 2) as TextPreferencesData).name
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typographyLocal: m3 = v4.a
                // The typography comes from the composition through l() with v4.a, so the style
                // follows what the surrounding theme provides.
                val typography = (composer as com.syremex.keyboard.sdk.a1.o).l(typographyLocal) as t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                val style: f0 = typography.k
                // Passes the text, a modifier built from 20f and 8f, c3.i(3), the style and the
                // composer; the remaining zero and null arguments are left as given.
                q4.b(text, androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.d.a, 20f, 8f), 0L,
                        0L, null, null, null, 0L, null, com.syremex.keyboard.sdk.c3.i(3), 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 65020)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }
            else -> {
                // Skip the group when nothing changed since the last composition
                if ((changed and 0x51) == 16) {
                    val impl = composer as com.syremex.keyboard.sdk.a1.o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.ui.dialog.TextPrefDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TextPrefDialog.kt:172)")
                }
                // Odd slot of the same row: rowIndex 2 reads item 5, so the row needs 2*rowIndex+2
                // items.
                val text = (prefs.writingTone.get((rIndex * 2) + 1) as TextPreferencesData).name
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                val typographyLocal: m3 = v4.a
                val typography = (composer as com.syremex.keyboard.sdk.a1.o).l(typographyLocal) as t4
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                val style: f0 = typography.k
                q4.b(text, androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.d.a, 20f, 8f), 0L,
                        0L, null, null, null, 0L, null, com.syremex.keyboard.sdk.c3.i(3), 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 65020)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
            }
        }
    }
}
