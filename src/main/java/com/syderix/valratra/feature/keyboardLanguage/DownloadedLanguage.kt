/*
 * Builds the row for an installed language through direct composer calls that nest a column, a
 * row, a clickable inner row, a box and a text column. Each of those five nodes goes through one
 * fixed sequence: it reads its policy, key hash and locals, checks the applier, takes the branch
 * on O, hands policy and locals to kp.o.b1 and the key hash to a.e.t, and ends with a.e.u. Both
 * taps call StateLambda with onEventSent and the item: kind 0 for the inner row and kind 1 for the
 * delete icon. At the end, the scope returned by v(), if there is one, receives a kind 0
 * ComposableContentLambda built from the resolved modifier.
 */
package com.syderix.valratra.feature.keyboardLanguage

import com.syremex.keyboard.sdk.a1.*
import com.syremex.keyboard.sdk.gf.o4
import com.syremex.keyboard.sdk.language.ComposableContentLambda
import com.syremex.keyboard.sdk.language.StateLambda
import com.syremex.keyboard.sdk.valratra.Installed
import com.syremex.keyboard.sdk.valratra.LanguageModel
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import com.syremex.keyboard.sdk.ui.q4
import java.util.Locale

/**
 * One of the user's languages: its code in a keyboard badge, name and layout, a tap for the
 * layout dialog, delete (but for en-US), then a divider. Split out of the R8 holder di.SdkHelpers
 * (downloadedLanguage), which stays out of the build.
 */
fun DownloadedLanguage(modifier: com.syremex.keyboard.sdk.n1.n?, item: LanguageModel,
    onEventSent: Function1<*, *>, composer: com.syremex.keyboard.sdk.a1.k, changed: Int, defaults: Int) {
    // The cast fails with ClassCastException unless the composer passed in is an sdk.a1.o, and
    // every later call goes through composerImpl.
    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
    composerImpl.V(2090163)
    val emptyModifier = com.syremex.keyboard.sdk.n1.k.a
    // Bit 1 of defaults overrides the argument. With defaults = 1 the row uses emptyModifier even
    // when a modifier is given, and with defaults = 0 a null modifier is passed on as null.
    val currentModifier: com.syremex.keyboard.sdk.n1.n? = if ((defaults and 1) != 0) {
        emptyModifier
    } else {
        modifier
    }
    if (com.syremex.keyboard.sdk.bf.g.M()) {
        com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.feature.keyboardLanguage.DownloadedLanguage (DownloadedLanguage.kt:34)")
    }
    // Only the low slot of changed (mask 0xe) is kept, so the arithmetic below sees values from 0
    // to 14.
    val modifierChanged = changed and 0xe
    composerImpl.U(-483455358)
    val verticalArrangement = com.syremex.keyboard.sdk.l0.k.c_3
    val horizontalAlignment = com.syremex.keyboard.sdk.hf.w.w
    // Because modifierChanged is at most 14, shifted is 0 or 1, and both masks clear it. For
    // changed = 14, shifted is 1, 1 and 0x70 is 0 and 1 and 0xe is 0, so the column policy always
    // gets 0.
    val shifted = modifierChanged shr 3
    val columnPolicy = com.syremex.keyboard.sdk.l0.v.a(verticalArrangement, horizontalAlignment, composerImpl,
        (shifted and 0x70) or (shifted and 0xe))
    composerImpl.U(-1323940314)
    val columnKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
    val columnLocals = composerImpl.o()
    val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
    val columnContent = androidx.compose.ui.layout.a.k(currentModifier)
    // This also collapses to a constant. For changed = 14, 14 shl 3 and 0x70 is 112, shl 9 gives
    // 0xE000, and that and 0x1c00 is 0. So columnFlags is 6, and the first argument later passed
    // to a.e.u, 6 shr 3 and 0x70, is 0.
    val columnFlags = ((((modifierChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
    // This is checked once and reused before all five nodes. When a_3 is not an sdk.a1.d, each
    // block calls q0 and then throws NullPointerException, so nothing after it runs.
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
    // a.e.t runs only when O is set or K() no longer equals the hash read before this node, and
    // the same test guards every node below.
    if (composerImpl.O || composerImpl.K() != columnKeyHash) {
        com.syremex.keyboard.sdk.a.e.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
    }
    com.syremex.keyboard.sdk.a.e.u((columnFlags shr 3) and 0x70, columnContent, k2(composerImpl), composerImpl, 2058660585)
    val rowModifier = androidx.compose.foundation.layout.a.q(androidx.compose.foundation.layout.d.a,
        0.0f, 16f, 1)
    val rowArrangement = com.syremex.keyboard.sdk.l0.k.f
    composerImpl.U(693286680)
    val rowPolicy = com.syremex.keyboard.sdk.l0.j1.a(rowArrangement, com.syremex.keyboard.sdk.hf.w.t_2, composerImpl, 6)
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
    val centerVertically = com.syremex.keyboard.sdk.hf.w.u_2
    // Kind 0 marks the tap on the whole badge-and-text row. The delete icon uses kind 1 with the
    // same onEventSent and item, and LanguageEntry's download icon uses kind 2.
    val clickableModifier = o4.o(emptyModifier, StateLambda(onEventSent, item, 0) as () -> Unit)
    composerImpl.U(693286680)
    val innerRowPolicy = com.syremex.keyboard.sdk.l0.j1.a(com.syremex.keyboard.sdk.l0.k.a, centerVertically, composerImpl, 48)
    composerImpl.U(-1323940314)
    val innerRowKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
    val innerRowLocals = composerImpl.o()
    val innerRowContent = androidx.compose.ui.layout.a.k(clickableModifier)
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
    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, innerRowPolicy, setPolicy)
    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, innerRowLocals, setLocals)
    if (composerImpl.O || composerImpl.K() != innerRowKeyHash) {
        com.syremex.keyboard.sdk.a.e.t(innerRowKeyHash, composerImpl, innerRowKeyHash, setKeyHash)
    }
    com.syremex.keyboard.sdk.a.e.u(0, innerRowContent, k2(composerImpl), composerImpl, 2058660585)
    val center = com.syremex.keyboard.sdk.hf.w.o
    composerImpl.U(733328855)
    val boxPolicy = com.syremex.keyboard.sdk.l0.BoxPolicy.rememberBoxMeasurePolicy(center, false, composerImpl, 6)
    composerImpl.U(-1323940314)
    val boxKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
    val boxLocals = composerImpl.o()
    val boxContent = androidx.compose.ui.layout.a.k(emptyModifier)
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
    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, boxPolicy, setPolicy)
    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, boxLocals, setLocals)
    if (composerImpl.O || composerImpl.K() != boxKeyHash) {
        com.syremex.keyboard.sdk.a.e.t(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
    }
    com.syremex.keyboard.sdk.a.e.u(0, boxContent, k2(composerImpl), composerImpl, 2058660585)
    // The same 48 sizes both the keyboard badge icon and the delete icon.
    val iconSize = 48f
    val iconModifier = androidx.compose.foundation.layout.d.l(emptyModifier, iconSize)
    androidx.compose.foundation.a.c(com.syremex.keyboard.sdk.ik.q.w0(R.drawable.keyboard_icon, composerImpl), "", iconModifier,
        null, null, 0.0f, null, composerImpl, 440, 120)
    // The code's first part before "-" is uppercased with the
    // root locale, so the result is the same under every device locale.
    val languageCode = item.code.split("-")[0]
    val locale = Locale.ROOT
    // For "pt-BR" the badge shows "PT". A code with no "-" comes back from split as the only
    // element, so "de" becomes "DE".
    val upperCode = languageCode.uppercase(locale)
    val codeStyle = com.syremex.keyboard.sdk.nh.b.t(composerImpl, 0).h
    q4.b(upperCode, null, com.syremex.keyboard.sdk.nh.b.n(composerImpl).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, codeStyle, composerImpl, 0, 0, 65530)
    com.syremex.keyboard.sdk.g.a.r(composerImpl, false, true, false, false)
    // spacing goes to two places: the text column's modifier and the subtitle's modifier.
    val spacing = 8f
    val textColumnModifier = androidx.compose.foundation.layout.a.q(emptyModifier, spacing, 0.0f, 2)
    composerImpl.U(-483455358)
    val textColumnPolicy = com.syremex.keyboard.sdk.l0.v.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
    composerImpl.U(-1323940314)
    val textColumnKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
    val textColumnLocals = composerImpl.o()
    val textColumnContent = androidx.compose.ui.layout.a.k(textColumnModifier)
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
    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, textColumnPolicy, setPolicy)
    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, textColumnLocals, setLocals)
    if (composerImpl.O || composerImpl.K() != textColumnKeyHash) {
        com.syremex.keyboard.sdk.a.e.t(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
    }
    com.syremex.keyboard.sdk.a.e.u(0, textColumnContent, k2(composerImpl), composerImpl, 2058660585)
    q4.b(item.languageName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        com.syremex.keyboard.sdk.nh.b.t(composerImpl, 0).j, composerImpl, 0, 0, 65534)
    val state = item.state
    // The state must be Installed, or this throws ClassCastException. When its layout is null,
    // the subtitle repeats the name.
    val localName: String? = (state as Installed).keyboardLayout
    val subtitle = localName ?: item.languageName
    val subtitleModifier = androidx.compose.foundation.layout.a.s(emptyModifier, 0.0f, spacing, 0.0f, 0.0f, 13)
    val subtitleStyle = com.syremex.keyboard.sdk.nh.b.t(composerImpl, 0).l
    q4.b(subtitle, subtitleModifier, com.syremex.keyboard.sdk.nh.b.n(composerImpl).A, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, subtitleStyle, composerImpl, 48, 0, 65528)
    com.syremex.keyboard.sdk.g.a.r(composerImpl, false, true, false, false)
    com.syremex.keyboard.sdk.g.a.r(composerImpl, false, true, false, false)
    composerImpl.U(808607125)
    // Only "en-US" gets no delete icon.
    if (item.code != "en-US") {
        // The comparison is exact and case-sensitive, so "en-us" or "en" still get a delete icon.
        // Its tap goes through StateLambda kind 1, and it is sized like the badge icon.
        androidx.compose.foundation.a.c(com.syremex.keyboard.sdk.ik.q.w0(R.drawable.ic_delete, composerImpl),
            "Delete",
            o4.o(androidx.compose.foundation.layout.d.l(emptyModifier, iconSize),
                StateLambda(onEventSent, item, 1) as () -> Unit), null, null, 0.0f, null, composerImpl, 56, 120)
    }
    com.syremex.keyboard.sdk.g.a.r(composerImpl, false, false, true, false)
    composerImpl.t(false)
    com.syremex.keyboard.sdk.hf.u.h(null, 0.0f, 0L, composerImpl, 0, 7)
    if (com.syremex.keyboard.sdk.g.a.z(composerImpl, false, true, false, false)) {
        com.syremex.keyboard.sdk.bf.g.Y()
    }
    // v() may return null, and then nothing is registered. Otherwise the lambda carries
    // currentModifier, not the raw argument, along with the original changed and defaults, so with
    // defaults = 1 it holds emptyModifier.
    val scope = composerImpl.v()
    if (scope != null) {
        @Suppress("UNCHECKED_CAST")
        scope.updateScope(ComposableContentLambda(currentModifier, item, onEventSent, changed, defaults, 0) as (com.syremex.keyboard.sdk.a1.k, Int) -> Unit)
    }
}
