/*
 * Draws one setting row through direct composer calls: a column holds a row, and the row holds a
 * text column with the item's title and subtitle, followed by AnyWriteSwitch. First a dirty mask
 * is built from changed and the composer's answers for item, checked and onCheckedChange. When the
 * masked result is 146 and B() is true, P() runs and nothing is drawn. Otherwise each of the three
 * nodes goes through the same sequence as in DownloadedLanguage. On both paths, the scope returned
 * by v(), if any, receives u0.e built from the four arguments.
 */
package com.syderix.valratra.feature.keyboardSetting

import com.syderix.valratra.core.designsystem.component.AnyWriteSwitch
import com.syremex.keyboard.sdk.a1.*
import com.syremex.keyboard.sdk.dots.FeatureSetting
import com.syremex.keyboard.sdk.ui.q4

/**
 * One keyboard setting row: the feature's title and subtitle beside its switch, then a divider.
 * Split out of the R8 holder di.SdkHelpers (keyboardSettingItem), which stays out of the build.
 */
fun KeyboardSettingItem(item: FeatureSetting, checked: Boolean, onCheckedChange: Function1<*, *>,
    composer: com.syremex.keyboard.sdk.a1.k, changed: Int) {
    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
    composerImpl.V(123956115)
    // The slots in changed are 0xe for item, 0x70 for checked and 0x380 for onCheckedChange. An
    // empty slot is filled from the composer, with 4 if g(item) is true and 2 otherwise; a slot
    // the caller already set is kept as is.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(item)) 4 else 2) or changed
    } else {
        changed
    }
    // The checked slot works the same way with 32 or 16, and the callback slot below with 256 or
    // 128.
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(checked)) 32 else 16)
    }
    // Example with changed = 0: g false, h true and i false give 2 | 32 | 128 = 162. 162 and 0x2db
    // is 130, not 146, so the row is drawn again.
    val dirtyAll = if ((changed and 0x380) == 0) dirty or (if (composerImpl.i(onCheckedChange)) 256 else 128) else dirty
    // 146 is 2 | 16 | 128: all three slots unchanged.
    if ((dirtyAll and 0x2db) == 146 && composerImpl.B()) {
        // On the skip path, P() replaces the whole drawing, but the scope update after the branch
        // still runs.
        composerImpl.P()
    } else {
        if (com.syremex.keyboard.sdk.bf.g.M()) {
            com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.feature.keyboardSetting.KeyboardSettingItem (KeyboardSettingItem.kt:27)")
        }
        composerImpl.U(-483455358)
        val emptyModifier = com.syremex.keyboard.sdk.n1.k.a
        val verticalArrangement = com.syremex.keyboard.sdk.l0.k.c_3
        val horizontalAlignment = com.syremex.keyboard.sdk.hf.w.w
        val columnPolicy = com.syremex.keyboard.sdk.l0.v.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        composerImpl.U(-1323940314)
        val columnKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
        val columnLocals = composerImpl.o()
        val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
        val columnContent = androidx.compose.ui.layout.a.k(emptyModifier)
        // One check covers all three nodes. A failing applier calls q0 and throws
        // NullPointerException before X() is reached.
        val applierValid = composerImpl.a_3 is com.syremex.keyboard.sdk.a1.d
        if (!applierValid) {
            com.syremex.keyboard.sdk.ik.q.q0()
            throw NullPointerException()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.k0()
        }
        val setPolicy = com.syremex.keyboard.sdk.i2.g.f_2
        com.syremex.keyboard.sdk.kp.o.b1(composerImpl, columnPolicy, setPolicy)
        val setLocals = com.syremex.keyboard.sdk.i2.g.e
        com.syremex.keyboard.sdk.kp.o.b1(composerImpl, columnLocals, setLocals)
        val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            com.syremex.keyboard.sdk.a.e.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        com.syremex.keyboard.sdk.a.e.u(0, columnContent, k2(composerImpl), composerImpl, 2058660585)
        val rowArrangement = com.syremex.keyboard.sdk.l0.k.f
        val rowModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.q(emptyModifier)),
            16f)
        val centerVertically = com.syremex.keyboard.sdk.hf.w.u_2
        composerImpl.U(693286680)
        val rowPolicy = com.syremex.keyboard.sdk.l0.j1.a(rowArrangement, centerVertically, composerImpl, 54)
        composerImpl.U(-1323940314)
        val rowKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
        val rowLocals = composerImpl.o()
        val rowContent = androidx.compose.ui.layout.a.k(rowModifier)
        if (!applierValid) {
            com.syremex.keyboard.sdk.ik.q.q0()
            throw NullPointerException()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.k0()
        }
        com.syremex.keyboard.sdk.kp.o.b1(composerImpl, rowPolicy, setPolicy)
        com.syremex.keyboard.sdk.kp.o.b1(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != rowKeyHash) {
            com.syremex.keyboard.sdk.a.e.t(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        com.syremex.keyboard.sdk.a.e.u(0, rowContent, k2(composerImpl), composerImpl, 2058660585)
        val textArrangement = com.syremex.keyboard.sdk.l0.k.e
        composerImpl.U(-483455358)
        val textPolicy = com.syremex.keyboard.sdk.l0.v.a(textArrangement, horizontalAlignment, composerImpl, 6)
        composerImpl.U(-1323940314)
        val textKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
        val textLocals = composerImpl.o()
        val textContent = androidx.compose.ui.layout.a.k(emptyModifier)
        if (!applierValid) {
            com.syremex.keyboard.sdk.ik.q.q0()
            throw NullPointerException()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.k0()
        }
        com.syremex.keyboard.sdk.kp.o.b1(composerImpl, textPolicy, setPolicy)
        com.syremex.keyboard.sdk.kp.o.b1(composerImpl, textLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != textKeyHash) {
            com.syremex.keyboard.sdk.a.e.t(textKeyHash, composerImpl, textKeyHash, setKeyHash)
        }
        // Unlike the column and the row, the text column invokes its content directly and then
        // passes 2058660585 to U on its own line.
        textContent.invoke(k2(composerImpl), composerImpl, 0)
        composerImpl.U(2058660585)
        // Title and subtitle are not passed on raw: each goes through kp.o.f1 with the composer
        // first, and the result is what q4.b receives.
        val title = com.syremex.keyboard.sdk.kp.o.f1(item.title, composerImpl)
        val titleStyle = com.syremex.keyboard.sdk.nh.b.t(composerImpl, 0).j
        val titleColor = com.syremex.keyboard.sdk.nh.b.n(composerImpl).o
        q4.b(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530)
        val subtitle = com.syremex.keyboard.sdk.kp.o.f1(item.subtitle, composerImpl)
        val subtitleStyle = com.syremex.keyboard.sdk.nh.b.t(composerImpl, 0).l
        q4.b(subtitle, null, com.syremex.keyboard.sdk.nh.b.n(composerImpl).A, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, subtitleStyle, composerImpl, 0, 0, 65530)
        com.syremex.keyboard.sdk.g.a.r(composerImpl, false, true, false, false)
        // shr 3 moves checked's slot (0x70) to 0xe and onCheckedChange's slot (0x380) to
        // 0x70, the layout AnyWriteSwitch reads.
        val shifted = dirtyAll shr 3
        // Example: changed = 0 with 4, 32 and 256 set gives dirtyAll = 292. 292 shr 3 is 36, which
        // keeps 32 under 0x70 and 4 under 0xe, so the switch gets 36.
        AnyWriteSwitch(checked, onCheckedChange, composerImpl, (shifted and 0x70) or (shifted and 0xe))
        composerImpl.t(false)
        composerImpl.t(true)
        composerImpl.t(false)
        composerImpl.t(false)
        com.syremex.keyboard.sdk.hf.u.h(null, 0.0f, 0L, composerImpl, 0, 7)
        if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
            com.syremex.keyboard.sdk.bf.g.Y()
        }
    }
    // u0.e receives the original changed, not dirtyAll.
    val scope = composerImpl.v()
    if (scope != null) {
        scope.updateScope(com.syremex.keyboard.sdk.u0.e(item, checked, onCheckedChange, changed))
    }
}
