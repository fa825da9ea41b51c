/*
 * Holds several composable bodies in one three-argument lambda class, chosen by classId, with data
 * and state read differently by each body. The generic invoke returns a label color for id 0 and
 * forwards to the typed invoke for every other id. The typed invoke lays out a home screen for id
 * 1 and a settings screen for any other id. The home body builds a column of logo, title, a header
 * row, two feature cards and an optional dialog, and every click handler in it is built from the
 * same onEvent function. The settings body switches on the SettingsCommand subtype: a centered
 * column with one resource string, a lazy list, or nothing.
 */
package com.syremex.keyboard.sdk.ui

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import com.syremex.keyboard.sdk.l0.FillElement
import com.syremex.keyboard.sdk.l0.HorizontalAlignElement
import com.syremex.keyboard.sdk.a1.*

// Several composable lambda bodies share this class; classId selects the body that runs.
class d4(
    @JvmField val classId: Int,
    @JvmField val data: Any?,
    @JvmField val state: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val isError: Boolean,
) : kotlin.jvm.internal.Lambda<Any?>(3), com.syremex.keyboard.sdk.jp.c<Any?, Any?, Any?, Any?> {

    // Each branch casts p1, p2 and p3, so arguments of other types throw ClassCastException. For
    // id 0, data must be the w3 colors and state the interaction source; for id 1, data is the
    // onEvent function and state the HomeResult; for any other id, data is the SettingsCommand and
    // state the onEvent function. Id 0 returns a boxed t1.t color, and every other id returns
    // Unit.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                p1 as d1
                val composer = p2 as com.syremex.keyboard.sdk.a1.k
                (p3 as Number).toInt()
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                composerImpl.U(-502832279)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.CommonDecorationBox.<anonymous> (TextFieldImpl.kt:92)")
                }
                val colors = data as w3
                val interactionSource = state as com.syremex.keyboard.sdk.k0.l
                composerImpl.U(1167161306)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("androidx.compose.material3.TextFieldColors.labelColor (TextFieldDefaults.kt:2158)")
                }
                // The focus flag is the value of the state F returns for the interaction source,
                // cast to Boolean below; a non-Boolean value would throw at that cast.
                val focused = com.syremex.keyboard.sdk.mk.a.F(interactionSource, composerImpl, 0)
                // Precedence is disabled, then error, then focus. A disabled field in error still
                // gets z, and an enabled field in error gets A even while focused. Only an
                // enabled, error-free field uses focus to choose between x and y.
                val color = if (!enabled) colors.z else if (isError) colors.A else if (focused.value as Boolean) colors.x else colors.y
                // The chosen color is wrapped in t1.t and given to H0; the label color returned at
                // the end is read as a_3 from the value H0 returns, not from color directly.
                val animatedColor = com.syremex.keyboard.sdk.ze.a.H0(com.syremex.keyboard.sdk.t1.t(color),
                        composerImpl, 0)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                composerImpl.t(false)
                val labelColor = (animatedColor.value as com.syremex.keyboard.sdk.t1.t).a_3
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                composerImpl.t(false)
                // The Long color is wrapped in a new t1.t so it can travel through the Any? return
                // type.
                return com.syremex.keyboard.sdk.t1.t(labelColor)
            }
            1 -> {
                // Id 1 and every id other than 0 both forward here. The typed invoke then
                // separates id 1 from the rest, so an id such as 2 or -1 reaches the settings
                // body.
                invoke(p1 as com.syremex.keyboard.sdk.l0.a1, p2 as com.syremex.keyboard.sdk.a1.k, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(p1 as com.syremex.keyboard.sdk.l0.a1, p2 as com.syremex.keyboard.sdk.a1.k, (p3 as Number).toInt())
                return Unit
            }
        }
    }

    // The base modifier n1.k.a is read once, so every spacer, the logo and the help text below
    // start from the same value. classId, state and data are copied to locals before branching.
    @Suppress("UNCHECKED_CAST")
    fun invoke(padding: com.syremex.keyboard.sdk.l0.a1, composer: com.syremex.keyboard.sdk.a1.k, changed: Int) {
        val zero: Int = 0
        val modifier = com.syremex.keyboard.sdk.n1.k.a
        val id = classId
        val second = state
        val first = data
        when (id) {
            1 -> {
                // Skips the body when the padding is unchanged and the composer may skip.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as com.syremex.keyboard.sdk.a1.o).g(padding)) 4 else 2) else changed) and 0x5b) == 18) {
                    // Worked bits: with changed = 16 and g(padding) false, 16 or 2 = 18, and 18
                    // and 0x5b = 18, so B() is consulted. With g true it becomes 20, and 20 and
                    // 0x5b = 16, so the body runs. If changed already has any bit of 0xe set, g is
                    // not called and changed is used as is.
                    val skippingComposer = composer as com.syremex.keyboard.sdk.a1.o
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("co.tordara.android.feature.home.HomeScreen.<anonymous> (HomeScreen.kt:160)")
                }
                // paddedModifier combines layout.d.c with the padding argument. contentModifier
                // adds spacing to it through a.o, and only contentModifier reaches the column.
                val paddedModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.d.c,
                        padding)
                // spacing (16f) serves both the content modifier and the spacers around the
                // feature cards, while sectionSpacing (32f) separates the larger blocks.
                val spacing = 16f
                val contentModifier = androidx.compose.foundation.layout.a.o(paddedModifier, spacing)
                // Unchecked cast: data must be a one-argument function returning Unit. Every click
                // handler below is built from it, so one callback receives all home actions.
                val onEvent = first as Function1<Any?, Unit>
                val enabled = this.enabled
                val isError = this.isError
                // A state that is not a HomeResult throws here, before the column's U call and
                // before anything is laid out.
                val homeState = second as com.syremex.keyboard.sdk.home.HomeResult
                val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                composerImpl.U(-483455358)
                val columnPolicy = com.syremex.keyboard.sdk.l0.v.a(com.syremex.keyboard.sdk.l0.k.c_3,
                        com.syremex.keyboard.sdk.hf.w.w, composerImpl, 0)
                composerImpl.U(-1323940314)
                val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val localMap = composerImpl.o()
                val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
                val columnContent = androidx.compose.ui.layout.a.k(contentModifier)
                // validApplier is computed once and checked again for the nested row. If a_3 is
                // not an a1.d, q0 runs and a NullPointerException is thrown, so nothing is laid
                // out.
                val validApplier = composerImpl.a_3 is com.syremex.keyboard.sdk.a1.d
                if (!validApplier) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                // nodeFactory is passed to n only when O is set; otherwise k0 is called instead.
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = com.syremex.keyboard.sdk.i2.g.f_2
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = com.syremex.keyboard.sdk.i2.g.e
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, setLocalMap)
                val setCompositeKeyHash = com.syremex.keyboard.sdk.i2.g.i
                // The hash goes through e.t only when O is set or when K() differs from
                // compositeKeyHash; when O is false and they match, that call is skipped.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(composerImpl, columnContent, composerImpl, zero, 2058660585)
                // The logo is sized with 48f and aligned through HorizontalAlignElement with
                // hf.w.y, separate from the alignment hf.w.w given to the column.
                val logoModifier = androidx.compose.foundation.layout.d.l(modifier, 48f)
                val centerHorizontally = com.syremex.keyboard.sdk.hf.w.y
                val alignedLogoModifier = logoModifier.then(HorizontalAlignElement(centerHorizontally))
                composerImpl.U(-451972637)
                // The handler held in K() is reused unless i reports a change for onEvent or the
                // held value is emptyMarker; then e builds a new one from index 3 and onEvent.
                // Every handler below follows the same rule with its own index: 4 for help, 5 for
                // Ask AI, 6 for email and 7 for the dialog.
                val logoChanged = composerImpl.i(onEvent)
                val cachedLogoClick = composerImpl.K()
                val emptyMarker = com.syremex.keyboard.sdk.hf.w.e
                val onLogoClick = (if (logoChanged || cachedLogoClick === emptyMarker) com.syremex.keyboard.sdk.g.a.e(3, onEvent, composerImpl)
                        else cachedLogoClick) as Function0<Unit>
                composerImpl.t(false)
                com.syremex.keyboard.sdk.ik.q.J(onLogoClick, alignedLogoModifier, false, null, null, com.syremex.keyboard.sdk.v6.a.a, composerImpl,
                        196608, 28)
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(modifier, 4f), composerImpl, 6)
                val fillMaxWidth: FillElement = androidx.compose.foundation.layout.d.a
                val appName = com.syremex.keyboard.sdk.kp.o.f1(R.string.app_name, composerImpl)
                val titleStyle = com.syremex.keyboard.sdk.nh.b.t(composerImpl, 0).d
                // The title text comes from R.string.app_name, takes the d style from nh.b.t
                // together with v2.j0.m and c3.i(3), and spans the width through fillMaxWidth.
                q4.b(appName, fillMaxWidth, 0L, 0L, null, com.syremex.keyboard.sdk.v2.j0.m, null, 0L, null,
                        com.syremex.keyboard.sdk.c3.i(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 196656, 0, 64988)
                val sectionSpacing = 32f
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(modifier, sectionSpacing), composerImpl, 6)
                // The header row spreads its two texts with l0.k.f across fillMaxWidth. It reuses
                // nodeFactory, the setters and the validApplier result taken for the outer column.
                val spaceBetween = com.syremex.keyboard.sdk.l0.k.f
                composerImpl.U(693286680)
                val rowPolicy = com.syremex.keyboard.sdk.l0.j1.a(spaceBetween,
                        com.syremex.keyboard.sdk.hf.w.t_2, composerImpl, 6)
                composerImpl.U(-1323940314)
                val rowKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                val rowLocalMap = composerImpl.o()
                val rowContent = androidx.compose.ui.layout.a.k(fillMaxWidth)
                if (!validApplier) {
                    com.syremex.keyboard.sdk.ik.q.q0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, rowPolicy, setMeasurePolicy)
                com.syremex.keyboard.sdk.kp.o.b1(composerImpl, rowLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(composerImpl, rowContent, composerImpl, zero, 2058660585)
                // These labels are string literals, not resources like the app name above.
                q4.b("Keyboard Extension", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        com.syremex.keyboard.sdk.nh.b.t(composerImpl, 0).h, composerImpl, 6, 0, 65534)
                val linkStyle = com.syremex.keyboard.sdk.nh.b.t(composerImpl, 0).i
                val underline = com.syremex.keyboard.sdk.c3.j.c
                composerImpl.U(2049407061)
                val helpChanged = composerImpl.i(onEvent)
                val cachedHelpClick = composerImpl.K()
                val onHelpClick = (if (helpChanged || cachedHelpClick === emptyMarker) com.syremex.keyboard.sdk.g.a.e(4, onEvent, composerImpl)
                        else cachedHelpClick) as Function0<Unit>
                composerImpl.t(false)
                // Only the help text receives onHelpClick, through o4.o applied to the base
                // modifier, and only it carries the underline decoration.
                q4.b("How can I use?", com.syremex.keyboard.sdk.gf.o4.o(modifier, onHelpClick), 0L, 0L, null, null, null, 0L,
                        underline, null, 0L, 0, false, 0, 0, null, linkStyle, composerImpl, 100663302, 0, 65276)
                com.syremex.keyboard.sdk.g.a.r(composerImpl, false, true, false, false)
                // homeState, onEvent, enabled and isError are passed unchanged to c0.e, between
                // the header row and the In-app Features heading.
                com.syremex.keyboard.sdk.en.c0.e(0, composerImpl, homeState, onEvent, enabled, isError)
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(modifier, sectionSpacing), composerImpl, 6)
                q4.b("In-app Features", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        com.syremex.keyboard.sdk.nh.b.t(composerImpl, 0).h, composerImpl, 6, 0, 65534)
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(modifier, spacing), composerImpl, 6)
                composerImpl.U(-451970591)
                val askAiChanged = composerImpl.i(onEvent)
                val cachedAskAiClick = composerImpl.K()
                val onAskAiClick = (if (askAiChanged || cachedAskAiClick === emptyMarker) com.syremex.keyboard.sdk.g.a.e(5, onEvent, composerImpl)
                        else cachedAskAiClick) as Function0<Unit>
                composerImpl.t(false)
                // The two cards differ only in title, subtitle, drawable, Long color literal and
                // handler, and both pass the value 3126.
                com.syremex.keyboard.sdk.pk.a.b("Ask AI", "Start Chatting with AI", R.drawable.question, 4278879487L,
                        onAskAiClick, composerImpl, 3126)
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(modifier, spacing), composerImpl, 6)
                composerImpl.U(-451970219)
                val emailChanged = composerImpl.i(onEvent)
                val cachedEmailClick = composerImpl.K()
                val onEmailClick = (if (emailChanged || cachedEmailClick === emptyMarker) com.syremex.keyboard.sdk.g.a.e(6, onEvent, composerImpl)
                        else cachedEmailClick) as Function0<Unit>
                composerImpl.t(false)
                com.syremex.keyboard.sdk.pk.a.b("Email Writer", "AI Helps You Write and Reply", R.drawable.mail,
                        4284374246L, onEmailClick, composerImpl, 3126)
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(modifier, spacing), composerImpl, 6)
                // n receives isError and enabled in the reverse order of the c0.e call above,
                // followed by onEvent.
                com.syremex.keyboard.sdk.ze.a.n(isError, enabled, onEvent, composerImpl, 0)
                composerImpl.U(768578047)
                // The dialog appears only for a Success state whose terms are not accepted yet. Every
                // other state adds nothing here.
                if (homeState is com.syremex.keyboard.sdk.home.Success && !homeState.loadResponse.user.tosStatus.hasAcceptedCurrentTos) {
                    composerImpl.U(-451969685)
                    val dialogChanged = composerImpl.i(onEvent)
                    val cachedDialogClick = composerImpl.K()
                    val onDialogClick = (if (dialogChanged || cachedDialogClick === emptyMarker)
                            com.syremex.keyboard.sdk.g.a.e(7, onEvent, composerImpl) else cachedDialogClick) as Function0<Unit>
                    composerImpl.t(false)
                    // The second argument is built by a.h0 from onEvent, the value 23 and the
                    // current homeState.
                    com.syremex.keyboard.sdk.bf.g.b(onDialogClick, com.syremex.keyboard.sdk.a.h0(onEvent, 23, homeState),
                            composerImpl, 0)
                }
                // These closing calls run whether or not the dialog branch was taken.
                com.syremex.keyboard.sdk.g.a.r(composerImpl, false, false, true, false)
                composerImpl.t(false)
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
            else -> {
                // Skips the body when the padding is unchanged and the composer may skip.
                if (((if ((changed and 0xe) == 0) changed or (if (!(composer as com.syremex.keyboard.sdk.a1.o).g(padding)) 2 else 4) else changed) and 0x5b)
                        == 18) {
                    // Reached only when the masked bits equal 18, using the same 4-or-2 rule as
                    // the home branch written as a negated check. When B() is false, this falls
                    // through and the body runs.
                    val skippingComposer = composer as com.syremex.keyboard.sdk.a1.o
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.feature.keyboardSetting.KeyboardSettingScreen.<anonymous> (KeyboardSettingScreen.kt:103)")
                }
                // Any first that is not a SettingsCommand throws here. One that is neither Idle nor Config renders
                // nothing beyond the U and t calls.
                val settingsState = first as com.syremex.keyboard.sdk.settings2.SettingsCommand
                // IdleSettings lays out a column centered with l0.k.e and hf.w.x, with 54 passed
                // alongside, holding one text read from R.string.image_viewer_loading.
                if (settingsState is com.syremex.keyboard.sdk.settings2.IdleSettings) {
                    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                    composerImpl.U(1641124113)
                    val paddedModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.d.c,
                            padding)
                    val center = com.syremex.keyboard.sdk.l0.k.e
                    val centerHorizontally = com.syremex.keyboard.sdk.hf.w.x
                    composerImpl.U(-483455358)
                    val columnPolicy = com.syremex.keyboard.sdk.l0.v.a(center, centerHorizontally, composerImpl, 54)
                    composerImpl.U(-1323940314)
                    val compositeKeyHash = com.syremex.keyboard.sdk.ik.q.n0(composerImpl)
                    val localMap = composerImpl.o()
                    val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
                    val columnContent = androidx.compose.ui.layout.a.k(paddedModifier)
                    // The applier type is checked inline here, with the same q0 call and
                    // NullPointerException when a_3 is not an a1.d.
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
                    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, columnPolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e)
                    val setCompositeKeyHash = com.syremex.keyboard.sdk.i2.g.i
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        com.syremex.keyboard.sdk.a.e.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    com.syremex.keyboard.sdk.g.a.q(composerImpl, columnContent, composerImpl, zero, 2058660585)
                    // The text is read through f1 and passed with the base modifier and the value
                    // 48.
                    com.syremex.keyboard.sdk.bf.g.a(com.syremex.keyboard.sdk.kp.o.f1(R.string.image_viewer_loading,
                            composerImpl), modifier, composerImpl, 48, 0)
                    // The Idle path ends with these five t calls and does not reach the t(false)
                    // shared by the other two paths below.
                    composerImpl.t(false)
                    composerImpl.t(true)
                    composerImpl.t(false)
                    composerImpl.t(false)
                    composerImpl.t(false)
                } else {
                    val composerImpl: com.syremex.keyboard.sdk.a1.o
                    // ConfigHolder hands the padded modifier to u.k, along with a
                    // LazyColumnContent built from index 2, onEvent, the state and both flags.
                    if (settingsState is com.syremex.keyboard.sdk.settings2.ConfigHolder) {
                        composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                        composerImpl.U(1641124686)
                        val paddedModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.d.c,
                                padding)
                        val enabled = this.enabled
                        val isError = this.isError
                        // Unchecked cast: in this branch state must be the one-argument callback,
                        // the reverse of the home branch, where data holds it.
                        val onEvent = second as Function1<Any?, Unit>
                        com.syremex.keyboard.sdk.hf.u.k(paddedModifier, null, null, false, null, null, null, false,
                                com.syremex.keyboard.sdk.compose6.LazyColumnContent(2, onEvent, settingsState, enabled, isError), composerImpl, 0, 254)
                    } else {
                        // Any other SettingsCommand only calls U with key 1641128526 and then the
                        // t(false) below, adding no layout.
                        composerImpl = composer as com.syremex.keyboard.sdk.a1.o
                        composerImpl.U(1641128526)
                    }
                    // The ConfigHolder and fallback paths share this call, each having called U
                    // with its own key above.
                    composerImpl.t(false)
                }
                if (com.syremex.keyboard.sdk.bf.g.M()) {
                    com.syremex.keyboard.sdk.bf.g.Y()
                }
                return
            }
        }
    }
}
