/*
 * Draws either a navigation screen or one row of a lazy list, depending on the integer kind given
 * when the object is built. invoke casts its four untyped arguments and sends kinds 0 and 1 to
 * renderScreen and every other kind to renderItem, passing the composer k and the changed flags
 * through. renderItem takes one element from items at the given index, derives a checked state
 * from selected, and wraps callback in invoker objects bound to that element. The fields items,
 * selected and callback are read by both methods and must hold the types the chosen kind casts
 * them to, or the cast throws before anything is emitted.
 */
package com.syremex.keyboard.sdk.lazylist

import com.syremex.keyboard.sdk.a1.k
import com.syremex.keyboard.sdk.a1.o
import com.syremex.keyboard.sdk.bf.g
import com.syremex.keyboard.sdk.textpref.ItemClickInvoker
import com.syremex.keyboard.sdk.textpref.StringCallbackInvoker
import com.syremex.keyboard.sdk.textpref.ValueCallbackInvoker
import com.syremex.keyboard.sdk.common.CommonHelpersStub
import com.syremex.keyboard.sdk.compose.ComposeHelpers
import com.syremex.keyboard.sdk.callbacks2.LambdaDispatcher
import com.syderix.valratra.feature.keyboardSetting.KeyboardSettingItem
import com.syremex.keyboard.sdk.hf.w
import com.syremex.keyboard.sdk.ik.q
import com.syremex.keyboard.sdk.functions.d
import kotlin.jvm.internal.Lambda as p
import com.syremex.keyboard.sdk.l0.j1
import com.syremex.keyboard.sdk.dots.FeatureSetting
import com.syremex.keyboard.sdk.dots.LanguageOption
import com.syremex.keyboard.sdk.dots.ThemeMode
import com.syremex.keyboard.sdk.proto.CertificateCleaner
import com.syremex.keyboard.sdk.bi.ComposeUtils
import com.syremex.keyboard.sdk.settings2.ConfigHolder
import com.syremex.keyboard.sdk.settings2.SettingsCommand
import com.syremex.keyboard.sdk.valratra.TextPreferencesData
import com.syremex.keyboard.sdk.setup2.AttributeReader
import com.syremex.keyboard.sdk.ui.k2
import com.syremex.keyboard.sdk.ui.q4
import com.syremex.keyboard.sdk.a1.*

/**
 * Shared composable lambda: [kind] 0 and 1 render the splash and tutorials
 * navigation destinations, the other kinds render one row of a settings list.
 */
@Suppress("UNCHECKED_CAST")
class LazyItemLambda(
    @JvmField val kind: Int,
    @JvmField val items: Any?,
    @JvmField val selected: Any?,
    @JvmField val callback: Function<*>?
) :
    p<Any?>(4), d<Any?, Any?, Any?, Any?, Any?> {

    // Each branch casts the arguments to the types its renderer needs, so a wrong type, or a null
    // changed, throws at the cast. The result is Unit for every kind.
    override fun invoke(
        receiver: Any?,
        value: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        // Kinds 0 and 1 make identical calls, as do 2 to 5 and every other value, negative ones
        // included. Each renderer switches on kind again, so the branch here only decides which
        // argument casts run.
        when (kind) {
            0 -> {
                // receiver and value are cast to non-null types here, so passing null for either
                // throws.
                renderScreen(
                    receiver as androidx.compose.animation.AnimatedContentScope,
                    value as androidx.navigation.NavBackStackEntry,
                    composer as k?,
                    (changed as Number).toInt()
                )
            }
            1 -> {
                // Kind 1 ends in the else branch of renderScreen.
                renderScreen(
                    receiver as androidx.compose.animation.AnimatedContentScope,
                    value as androidx.navigation.NavBackStackEntry,
                    composer as k?,
                    (changed as Number).toInt()
                )
            }
            2 -> {
                // The scope cast allows null, but value must be a non-null Number. toInt converts
                // it, so 2.0 becomes index 2.
                renderItem(
                    receiver as androidx.compose.foundation.lazy.a?,
                    (value as Number).toInt(),
                    composer as k?,
                    (changed as Number).toInt()
                )
            }
            3 -> {
                renderItem(
                    receiver as androidx.compose.foundation.lazy.a?,
                    (value as Number).toInt(),
                    composer as k?,
                    (changed as Number).toInt()
                )
            }
            4 -> {
                renderItem(
                    receiver as androidx.compose.foundation.lazy.a?,
                    (value as Number).toInt(),
                    composer as k?,
                    (changed as Number).toInt()
                )
            }
            5 -> {
                renderItem(
                    receiver as androidx.compose.foundation.lazy.a?,
                    (value as Number).toInt(),
                    composer as k?,
                    (changed as Number).toInt()
                )
            }
            else -> {
                // Kinds above 5 and below 0 arrive here and render a feature toggle in
                // renderItem's else branch.
                renderItem(
                    receiver as androidx.compose.foundation.lazy.a?,
                    (value as Number).toInt(),
                    composer as k?,
                    (changed as Number).toInt()
                )
            }
        }

        return Unit
    }

    // Every branch first folds changed and two per-argument checks into dirty, and may call P()
    // instead of emitting. Kinds 2 to 5 then run the same layout setup, a k2.a control and a q4.b
    // text. The else branch calls KeyboardSettingItem alone. Handlers in kinds 2, 3, 4 and the
    // else branch go through a K()/h0 block, while kind 5 builds new ones on each pass.
    fun renderItem(
        scope: androidx.compose.foundation.lazy.a?,
        index: Int,
        composer: k?,
        changed: Int
    ) {
        // empty is never passed on. It is only compared with === against what K() returns in the
        // handler blocks below.
        val empty = w.e
        // Only the second argument of j1.a in kinds 2 to 5. The else branch does not read it.
        val centerVertically = w.u_2
        // The dirty-bit prelude is the same in every branch. What differs is the element type, the
        // selected test and the handler classes.
        when (kind) {
            2 -> {
                // Merge the changed state of the scope and the index into the dirty bits
                var dirty = changed
                // When bits 1 to 3 of changed (mask 0b1110 = 14) are all zero, g(scope) decides
                // them: 4 if it returns true, 2 if false. A caller that set any of those bits
                // skips the call.
                if (changed and 0b1110 == 0) {
                    dirty = dirty or if ((composer as o).g(scope)) 4 else 2
                }
                // The same rule applies to bits 4 to 6 (mask 0b1110000 = 112) with e(index): 32 if
                // it returns true, 16 if false.
                if (changed and 0b1110000 == 0) {
                    dirty = dirty or if ((composer as o).e(index)) 32 else 16
                }
                // The mask 731 keeps bits 0, 1, 3, 4, 6, 7 and 9, and the result must equal 146
                // (bits 1, 4 and 7). With changed = 128 and g and e both false, dirty = 128|2|16 =
                // 146, so P() is taken if B() is true. With changed = 0, dirty = 18 and the row is
                // emitted. With e true, dirty & 731 = 130, so it is emitted too.
                if (dirty and 0b1011011011 == 0b10010010 && (composer as o).B()) {
                    (composer as o).P()
                } else {
                    // Z receives the label only when M() returns true. At the end of the branch,
                    // g.Y() runs only if closeGroups returns true.
                    if (g.M()) {
                        g.Z(
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:218)"
                        )
                    }
                    // items must be an Array here and index must lie in 0 until its size, or the
                    // read throws. An element that is null or not a LanguageOption throws at the
                    // cast.
                    val language = (items as Array<*>)[index] as LanguageOption
                    // Only bits 1 to 3 survive, so itemDirty is at most 14. Worked through:
                    // itemDirty and 0b1110000 is 0, 0 xor 0b110000 is 48, and 48 > 32 holds, so
                    // the first clause of invalid rests on g(language) alone.
                    val itemDirty = dirty and 0b1110
                    // fill goes both to androidx.compose.ui.layout.a.k for content and to
                    // clickable for the title.
                    val fill = androidx.compose.foundation.layout.d.a
                    val composerImpl = composer as o
                    composerImpl.U(693286680)
                    val measurePolicy = j1.a(
                        com.syremex.keyboard.sdk.l0.k.a, centerVertically, composerImpl, 0b110000
                    )
                    composerImpl.U(-1323940314)
                    val keyHash = q.n0(composerImpl)
                    val localMap = composerImpl.o()
                    val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
                    val content = androidx.compose.ui.layout.a.k(fill)
                    // If a_3 is not an a1.d, q.q0() runs and a NullPointerException ends the
                    // branch before any node call.
                    if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                        q.q0()
                        throw NullPointerException()
                    }
                    composerImpl.X()
                    // O chooses between n(nodeFactory) and k0(), and exactly one of them runs on
                    // each pass.
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    // b1 is called with measurePolicy first and then localMap, each paired with
                    // its own i2.g field.
                    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                    com.syremex.keyboard.sdk.kp.o.b1(
                        composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e
                    )
                    val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
                    // setupNode runs when O is true or when K() returns a value not equal to
                    // keyHash. When O is false and K() already equals keyHash, it is skipped. Here
                    // != compares by equality, not identity.
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        CommonHelpersStub.setupNode(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeWithScope(composerImpl, content, composerImpl, 0, 2058660585)
                    // The radio is checked when selected equals the language's locale. It takes no
                    // click of its own (SetupProvider's no-op, left out); only the title text gets
                    // the per-language handler.
                    k2.a(
                        (selected as String?) == language.locale,
                        null,
                        null,
                        true,
                        null,
                        null,
                        composerImpl,
                        0b110000110000,
                        0b110100
                    )
                    // f1 receives language.title, and its result becomes q4.b's first argument.
                    val title = com.syremex.keyboard.sdk.kp.o.f1(language.title, composerImpl)
                    // The handler is read and possibly stored between U(-498332073) and t(false).
                    // Each handler block in this method uses its own key.
                    composerImpl.U(-498332073)
                    val function = callback as (Any?) -> Unit
                    // i(function) is evaluated before the g(language) test, so it runs on every
                    // pass even when g alone would make invalid true.
                    val callbackChanged = composerImpl.i(function)
                    val invalid = (itemDirty and 0b1110000 xor 0b110000 > 32 && composerImpl.g(
                        language
                    ) || itemDirty and 0b110000 == 32) || callbackChanged
                    var onClick = composerImpl.K()
                    // A fresh handler (DispatchingLambda kind 4's call: the callback with the
                    // language's locale) is stored with h0 when the inputs changed or K()
                    // returned the w.e marker. Otherwise the stored instance is reused.
                    if (invalid || onClick === empty) {
                        // The instance keeps function and language.locale as they are now. A later
                        // locale reaches it only through the rebuild condition above.
                        onClick = StringCallbackInvoker(function, language.locale, 0)
                        composerImpl.h0(onClick)
                    }
                    // If K() returned some other stored object, this cast throws.
                    val onClickFunction = onClick as () -> Unit
                    composerImpl.t(false)
                    // Every q4.b call in this method passes 131068 last. Only kind 3 passes a
                    // computed flag in the first int slot.
                    q4.b(
                        title,
                        CertificateCleaner.clickable(fill, onClickFunction),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        0,
                        0,
                        131068
                    )
                    // The four booleans passed to closeGroups are the same in kinds 2 to 5.
                    if (ComposeHelpers.closeGroups(
                            composerImpl, false, true, false, false
                        )
                    ) {
                        g.Y()
                    }
                }
            }
            // Kind 3 lists String options from a List, tests them against a nullable String, and
            // gives the radio and the text separate handlers.
            3 -> {
                var dirty = changed
                if (changed and 0b1110 == 0) {
                    dirty = dirty or if ((composer as o).g(scope)) 4 else 2
                }
                if (changed and 0b1110000 == 0) {
                    dirty = dirty or if ((composer as o).e(index)) 32 else 16
                }
                if (dirty and 0b1011011011 == 0b10010010 && (composer as o).B()) {
                    (composer as o).P()
                } else {
                    if (g.M()) {
                        g.Z(
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
                        )
                    }
                    // items must be a List, and an index outside 0 until size throws. A null or
                    // non-String element throws at the cast.
                    val option = (items as List<*>)[index] as String
                    val itemDirty = dirty and 0b1110
                    val fill = androidx.compose.foundation.layout.d.a
                    val composerImpl = composer as o
                    composerImpl.U(693286680)
                    val measurePolicy = j1.a(
                        com.syremex.keyboard.sdk.l0.k.a, centerVertically, composerImpl, 0b110000
                    )
                    composerImpl.U(-1323940314)
                    val keyHash = q.n0(composerImpl)
                    val localMap = composerImpl.o()
                    val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
                    val content = androidx.compose.ui.layout.a.k(fill)
                    if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                        q.q0()
                        throw NullPointerException()
                    }
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                    com.syremex.keyboard.sdk.kp.o.b1(
                        composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e
                    )
                    val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        CommonHelpersStub.setupNode(
                            keyHash, composerImpl, keyHash, setKeyHash
                        )
                    }
                    ComposeHelpers.invokeWithScope(composerImpl, content, composerImpl, 0, 2058660585)
                    // This uses plain ==, so a null selected leaves every row unchecked, and two
                    // rows holding the same string are both checked.
                    val isSelected = (selected as String?) == option
                    composerImpl.U(1826266749)
                    val function = callback as (Any?) -> Unit
                    val callbackChanged = composerImpl.i(function)
                    // itemDirty is at most 14, so masking with 0b1110000 gives 0 and the xor gives
                    // 48. Because 48 > 32, g(option) decides the first clause in both invalid and
                    // invalidAgain.
                    val itemChangedBits = itemDirty and 0b1110000 xor 0b110000
                    val invalid = (itemChangedBits > 32 && composerImpl.g(option)) || (itemDirty and 0b110000 == 32) || callbackChanged
                    var onSelect = composerImpl.K()
                    if (invalid || onSelect === empty) {
                        // Both handlers hold the same function and option. The third argument, 1
                        // here and 2 for the text, is the only difference between them.
                        onSelect = StringCallbackInvoker(function, option, 1)
                        composerImpl.h0(onSelect)
                    }
                    val onSelectFunction = onSelect as () -> Unit
                    composerImpl.t(false)
                    // Unlike kind 2, k2.a gets a handler here, so both the radio and the clickable
                    // text carry one.
                    k2.a(
                        isSelected,
                        onSelectFunction,
                        null,
                        true,
                        null,
                        null,
                        composerImpl,
                        0b110000000000,
                        0b110100
                    )
                    // This second block, keyed 1826267159, asks i(function) again instead of
                    // reusing callbackChanged. It makes its own K() read and h0 call, apart from
                    // onSelect's.
                    composerImpl.U(1826267159)
                    val callbackChangedAgain = composerImpl.i(function)
                    val invalidAgain = callbackChangedAgain or ((itemChangedBits > 32 && composerImpl.g(option)) || (itemDirty and 0b110000 == 32))
                    var onClick = composerImpl.K()
                    if (invalidAgain || onClick === empty) {
                        onClick = StringCallbackInvoker(function, option, 2)
                        composerImpl.h0(onClick)
                    }
                    val onClickFunction = onClick as () -> Unit
                    composerImpl.t(false)
                    // The raw option is the text. The computed flag is 0: itemDirty is at most 14,
                    // so shr 3 gives 0 or 1, and and 0b1110 clears that bit.
                    q4.b(
                        option,
                        CertificateCleaner.clickable(fill, onClickFunction),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        itemDirty shr 3 and 0b1110,
                        0,
                        131068
                    )
                    if (ComposeHelpers.closeGroups(
                            composerImpl, false, true, false, false
                        )
                    ) {
                        g.Y()
                    }
                }
            }
            // Kind 4 lists ThemeMode values from an Array and wraps callback in
            // ValueCallbackInvoker for both the radio and the title.
            4 -> {
                var dirty = changed
                if (changed and 0b1110 == 0) {
                    dirty = dirty or if ((composer as o).g(scope)) 4 else 2
                }
                if (changed and 0b1110000 == 0) {
                    dirty = dirty or if ((composer as o).e(index)) 32 else 16
                }
                if (dirty and 0b1011011011 == 0b10010010 && (composer as o).B()) {
                    (composer as o).P()
                } else {
                    if (g.M()) {
                        g.Z(
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:218)"
                        )
                    }
                    // The index rules are the same as kind 2's Array read. A null or non-ThemeMode
                    // element throws at the cast.
                    val theme = (items as Array<*>)[index] as ThemeMode
                    val itemDirty = dirty and 0b1110
                    val fill = androidx.compose.foundation.layout.d.a
                    val composerImpl = composer as o
                    composerImpl.U(693286680)
                    val measurePolicy = j1.a(
                        com.syremex.keyboard.sdk.l0.k.a, centerVertically, composerImpl, 0b110000
                    )
                    composerImpl.U(-1323940314)
                    val keyHash = q.n0(composerImpl)
                    val localMap = composerImpl.o()
                    val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
                    val content = androidx.compose.ui.layout.a.k(fill)
                    if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                        q.q0()
                        throw NullPointerException()
                    }
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                    com.syremex.keyboard.sdk.kp.o.b1(
                        composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e
                    )
                    val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        CommonHelpersStub.setupNode(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeHelpers.invokeWithScope(composerImpl, content, composerImpl, 0, 2058660585)
                    // This compares with ===, so only the very same ThemeMode instance counts as
                    // selected, and a null selected checks no row.
                    val isSelected = (selected as ThemeMode?) === theme
                    composerImpl.U(-734454279)
                    val function = callback as (Any?) -> Unit
                    val callbackChanged = composerImpl.i(function)
                    val itemChangedBits = itemDirty and 0b1110000 xor 0b110000
                    // As in kind 3, the first clause comes down to g(theme), and callbackChanged
                    // has already run before it.
                    val invalid = (itemChangedBits > 32 && composerImpl.g(theme)) || (itemDirty and 0b110000 == 32) || callbackChanged
                    var onSelect = composerImpl.K()
                    if (invalid || onSelect === empty) {
                        // Each ValueCallbackInvoker holds the theme from the pass that built it.
                        // The third argument, 0 here and 1 for the title, is the only difference
                        // between the two handlers.
                        onSelect = ValueCallbackInvoker(function, theme, 0)
                        composerImpl.h0(onSelect)
                    }
                    val onSelectFunction = onSelect as () -> Unit
                    composerImpl.t(false)
                    k2.a(
                        isSelected,
                        onSelectFunction,
                        null,
                        true,
                        null,
                        null,
                        composerImpl,
                        0b110000000000,
                        0b110100
                    )
                    // Unlike kind 3, the text is f1's result for theme.title, not the element
                    // itself.
                    val title = com.syremex.keyboard.sdk.kp.o.f1(theme.title, composerImpl)
                    // The second block has its own key and makes its own K() read and h0 call,
                    // separate from onSelect's.
                    composerImpl.U(-734453916)
                    val callbackChangedAgain = composerImpl.i(function)
                    val invalidAgain = (itemChangedBits > 32 && composerImpl.g(theme)) || (itemDirty and 0b110000 == 32) || callbackChangedAgain
                    var onClick = composerImpl.K()
                    if (invalidAgain || onClick === empty) {
                        onClick = ValueCallbackInvoker(function, theme, 1)
                        composerImpl.h0(onClick)
                    }
                    val onClickFunction = onClick as () -> Unit
                    composerImpl.t(false)
                    q4.b(
                        title,
                        CertificateCleaner.clickable(fill, onClickFunction),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        0,
                        0,
                        131068
                    )
                    if (ComposeHelpers.closeGroups(
                            composerImpl, false, true, false, false
                        )
                    ) {
                        g.Y()
                    }
                }
            }
            // Kind 5 reads TextPreferencesData from a List and, unlike kinds 2 to 4, has no
            // itemDirty and no K()/h0 block around its handlers.
            5 -> {
                var dirty = changed
                if (changed and 0b1110 == 0) {
                    dirty = dirty or if ((composer as o).g(scope)) 4 else 2
                }
                if (changed and 0b1110000 == 0) {
                    dirty = dirty or if ((composer as o).e(index)) 32 else 16
                }
                if (dirty and 0b1011011011 == 0b10010010 && (composer as o).B()) {
                    (composer as o).P()
                } else {
                    if (g.M()) {
                        g.Z(
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
                        )
                    }
                    // The List and index rules are the same as kind 3's. A null or mistyped
                    // element throws at the cast.
                    val textPrefsData = (items as List<*>)[index] as TextPreferencesData
                    val fill = androidx.compose.foundation.layout.d.a
                    val composerImpl = composer as o
                    composerImpl.U(693286680)
                    val measurePolicy = j1.a(
                        com.syremex.keyboard.sdk.l0.k.a, centerVertically, composerImpl, 0b110000
                    )
                    composerImpl.U(-1323940314)
                    val keyHash = q.n0(composerImpl)
                    val localMap = composerImpl.o()
                    val nodeFactory = com.syremex.keyboard.sdk.i2.g.b
                    val content = androidx.compose.ui.layout.a.k(fill)
                    if (composerImpl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                        q.q0()
                        throw NullPointerException()
                    }
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    com.syremex.keyboard.sdk.kp.o.b1(composerImpl, measurePolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                    com.syremex.keyboard.sdk.kp.o.b1(
                        composerImpl, localMap, com.syremex.keyboard.sdk.i2.g.e
                    )
                    val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        CommonHelpersStub.setupNode(
                            keyHash, composerImpl, keyHash, setKeyHash
                        )
                    }
                    ComposeHelpers.invokeWithScope(composerImpl, content, composerImpl, 0, 2058660585)
                    // The cast to non-null TextPreferencesData throws when selected is null. Rows
                    // match by type, not by instance.
                    val isSelected = (selected as TextPreferencesData).type == textPrefsData.type
                    val function = callback as (Any?) -> Unit
                    // Two new ItemClickInvoker objects are built on every pass that reaches here,
                    // 0 for the radio and 1 for the text, and each holds this element.
                    k2.a(
                        isSelected,
                        ItemClickInvoker(function, textPrefsData, 0),
                        null,
                        true,
                        null,
                        null,
                        composerImpl,
                        0b110000000000,
                        0b110100
                    )
                    // name is shown as is, with no f1 step, as kind 3 does with its option.
                    q4.b(
                        textPrefsData.name,
                        CertificateCleaner.clickable(fill, ItemClickInvoker(function, textPrefsData, 1)),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        0,
                        0,
                        131068
                    )
                    if (ComposeHelpers.closeGroups(
                            composerImpl, false, true, false, false
                        )
                    ) {
                        g.Y()
                    }
                }
            }
            else -> {
                // Any kind outside 2 to 5 renders a FeatureSetting toggle through
                // KeyboardSettingItem, with no layout setup, k2.a or q4.b of its own.
                var dirty = changed
                if (changed and 0b1110 == 0) {
                    dirty = dirty or if ((composer as o).g(scope)) 4 else 2
                }
                if (changed and 0b1110000 == 0) {
                    dirty = dirty or if ((composer as o).e(index)) 32 else 16
                }
                if (dirty and 0b1011011011 == 0b10010010 && (composer as o).B()) {
                    (composer as o).P()
                } else {
                    if (g.M()) {
                        g.Z(
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:218)"
                        )
                    }
                    // items must be an Array, and an out-of-range index throws before selected is
                    // read.
                    val feature = (items as Array<*>)[index] as FeatureSetting
                    val itemDirty = dirty and 0b1110
                    // Both casts of selected must succeed for every row. Any FeatureSetting
                    // outside these seven throws NoWhenBranchMatchedException before anything is emitted.
                    val checked = when (feature) {
                        FeatureSetting.AutoCorrection -> (selected as SettingsCommand as ConfigHolder).toggles.autoCorrection
                        FeatureSetting.Suggestion -> (selected as SettingsCommand as ConfigHolder).toggles.suggestion
                        FeatureSetting.Capitalization -> (selected as SettingsCommand as ConfigHolder).toggles.capitalization
                        FeatureSetting.SpacePeriod -> (selected as SettingsCommand as ConfigHolder).toggles.spacePeriod
                        FeatureSetting.GlideTyping -> (selected as SettingsCommand as ConfigHolder).toggles.glideTyping
                        FeatureSetting.SwipeSpace -> (selected as SettingsCommand as ConfigHolder).toggles.swipeSpace
                        // For feature = Haptic, checked is toggles.haptic of selected, and it
                        // becomes KeyboardSettingItem's second argument.
                        FeatureSetting.Haptic -> (selected as SettingsCommand as ConfigHolder).toggles.haptic
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val composerImpl = composer as o
                    composerImpl.U(-1165702131)
                    // This reduces as in the other kinds: 48 > 32 holds, so g(feature) settles the
                    // first part.
                    val itemChanged = (itemDirty and 0b1110000 xor 0b110000 > 32 && composerImpl.g(feature)) || (itemDirty and 0b110000 == 32)
                    val function = callback as (Any?) -> Unit
                    // Here g(feature) runs before i(function), the reverse of kinds 2 to 4, where
                    // i is called first.
                    val invalid = composerImpl.i(function) or itemChanged
                    var onChange = composerImpl.K()
                    if (invalid || onChange === empty) {
                        // The stored object is then cast to (Boolean) -> Unit, so whatever K()
                        // holds here must accept one Boolean.
                        onChange = LambdaDispatcher(feature, 16, function)
                        composerImpl.h0(onChange)
                    }
                    val onChangeFunction = onChange as (Boolean) -> Unit
                    composerImpl.t(false)
                    // The last flag, itemDirty shr 3 and 0b1110, is 0, since itemDirty is at most
                    // 14.
                    KeyboardSettingItem(
                        feature, checked, onChangeFunction, composerImpl, itemDirty shr 3 and 0b1110
                    )
                    // This branch ends with the M()/Y() pair, as renderScreen does, instead of
                    // closeGroups.
                    if (g.M()) {
                        g.Y()
                    }
                }
            }
        }
    }

    /**
     * Kind 0 draws the splash screen with three no-argument callbacks. Any other kind draws
     * tutorials, whose last callback takes the terms' link. scope and entry are not read.
     */
    fun renderScreen(
        scope: androidx.compose.animation.AnimatedContentScope,
        entry: androidx.navigation.NavBackStackEntry,
        composer: k?,
        changed: Int
    ) {
        // Called from invoke only with kind 0 or 1. changed is not read in either branch: the two
        // trailing ints passed on are the fixed values 0 and 1.
        when (kind) {
            0 -> {
                // Z is called only when M() returns true, and the Y() call at the end uses the
                // same test.
                if (g.M()) {
                    g.Z("co.tordara.android.feature.splash.navigation.splashScreen.<anonymous> (SplashNavigation.kt:25)")
                }
                // items, selected and callback fill the second to fourth parameters in that order,
                // after a null first argument. composer passes straight through.
                ComposeUtils.splashScreen(
                    null,
                    items as () -> Unit,
                    selected as () -> Unit,
                    callback as () -> Unit,
                    composer, 0, 1
                )
                if (g.M()) {
                    g.Y()
                }
            }
            else -> {
                // The casts of items and selected match the splash case, so both must be
                // no-argument functions here too.
                if (g.M()) {
                    g.Z("co.tordara.android.feature.tutorials.navigation.tutorialsScreen.<anonymous> (TutorialsNavigation.kt:26)")
                }
                // Unlike the splash case, callback takes the terms' link.
                AttributeReader.tutorialsScreen(
                    null,
                    items as () -> Unit,
                    selected as () -> Unit,
                    callback as (com.syremex.keyboard.sdk.valratra.WebViewArgsModel) -> Unit,
                    composer, 0, 1
                )
                if (g.M()) {
                    g.Y()
                }
            }
        }
    }
}
