/*
 * Each instance carries one fixed index and, when called with two arguments, dispatches on that
 * index to one of several unrelated jobs: emitting composable UI through a composer, delegating to
 * LanguageOrder, computing an integer offset from a layout and an item, comparing two values, or
 * building a serializer result from a class and a type list. Control always enters through the
 * untyped two-argument invoke. That method casts the arguments to whatever the index needs and
 * forwards them to a typed helper, which branches on the same index again. No state is shared
 * beyond the index. The companion keeps shared instances for some of the indices.
 */
package com.syremex.keyboard.sdk.composables

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.graphics.PorterDuffColorFilter
import android.os.Build
import com.syremex.keyboard.sdk.a1.o
import com.syremex.keyboard.sdk.valratra.DownloadingState
import com.syremex.keyboard.sdk.valratra.Installed
import com.syremex.keyboard.sdk.valratra.LanguageModel
import com.syremex.keyboard.sdk.valratra.NotDownloadedState
import com.syremex.keyboard.sdk.bf.g
import com.syremex.keyboard.sdk.di.m1
import com.syremex.keyboard.sdk.dots.AboutItem
import com.syremex.keyboard.sdk.dots.MainMenuItem as MenuItem2
import com.syremex.keyboard.sdk.writereply.h0
import com.syremex.keyboard.sdk.proto.o4
import com.syremex.keyboard.sdk.hf.w
import com.syremex.keyboard.sdk.ik.q
import kotlin.jvm.internal.Lambda as p
import com.syremex.keyboard.sdk.l0.j1
import com.syremex.keyboard.sdk.language.LanguageComposables
import com.syremex.keyboard.sdk.language.LanguagesLoaded
import com.syremex.keyboard.sdk.m0.t
import com.syremex.keyboard.sdk.settings3.Destinations
import com.syremex.keyboard.sdk.settings3.SettingPreviewData
import com.syremex.keyboard.sdk.textpref.DialogComposables
import com.syremex.keyboard.sdk.textpref.IconComposables
import com.syremex.keyboard.sdk.textpref.PreviewComposables
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton
import com.syremex.keyboard.sdk.ui.a_3
import com.syremex.keyboard.sdk.ui.b3
import com.syremex.keyboard.sdk.ui.p0
import com.syremex.keyboard.sdk.ui.q4
import com.syremex.keyboard.sdk.ui.t4
import com.syremex.keyboard.sdk.ui.v4
import com.syremex.keyboard.sdk.a1.*

/**
 * Several two-argument lambdas in one class, picked by [lambdaIndex]: composable content,
 * a language comparator, snap offsets, an equality check and serializer lookups.
 */
class ComposableLambdas(@JvmField val lambdaIndex: Int) : p<Any?>(2), Function2<Any?, Any?, Any?> {

    // The superclass is built with arity 2, which matches this two-parameter entry point. The
    // arguments are cast according to lambdaIndex, so a mismatched pair fails with
    // ClassCastException instead of being ignored. For example, index 16 given a String as first
    // argument fails at the vm.l cast.
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (lambdaIndex) {
            // Indices 0 to 10 expect a composer and a numeric flags value. The second argument is
            // cast to Number before toInt, so any boxed numeric type is accepted, and fractional
            // values are truncated. Unit is returned because the typed overload returns nothing.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> {
                invoke(first as com.syremex.keyboard.sdk.a1.k, (second as Number).toInt())
                Unit
            }
            // The raw arguments go to LanguageOrder without any cast here, and its result is
            // returned as is.
            11 -> com.syremex.keyboard.sdk.language.LanguageOrder(first, second)
            // Indices 12 to 15 take the same composer path as 0 to 10. They are listed separately
            // only because index 11 sits between the two ranges.
            12, 13, 14, 15 -> {
                invoke(first as com.syremex.keyboard.sdk.a1.k, (second as Number).toInt())
                Unit
            }
            // Indices 16, 17 and 18 all reach computeOffset, which branches on the index once
            // more. Index 18 lands in its else branch and yields 0, but the casts here still run
            // first.
            16 -> computeOffset(first as com.syremex.keyboard.sdk.vm.l, second as com.syremex.keyboard.sdk.vm.c)
            17 -> computeOffset(first as com.syremex.keyboard.sdk.vm.l, second as com.syremex.keyboard.sdk.vm.c)
            18 -> computeOffset(first as com.syremex.keyboard.sdk.vm.l, second as com.syremex.keyboard.sdk.vm.c)
            // Kotlin == is used, so two nulls are equal, a null and a non-null are unequal, and
            // otherwise the first argument's equals decides.
            19 -> first == second
            // Index 20 and every index not matched above, including negative values and values
            // above 21, end here. Inside createType, anything other than 20 takes the else branch.
            20 -> createType(first as com.syremex.keyboard.sdk.rp.c<*>, second as List<*>)
            else -> createType(first as com.syremex.keyboard.sdk.rp.c<*>, second as List<*>)
        }
    }

    // Both branches call q.M0 with the same fixed first argument, the type list and true. The !!
    // turns a null result into NullPointerException before q.x0 is reached. The branches differ
    // only in the number passed to eq.k (0 for index 20, 1 otherwise) and in whether a result is
    // handed to fq.a.b.
    fun createType(clazz: com.syremex.keyboard.sdk.rp.c<*>, types: List<*>): com.syremex.keyboard.sdk.eq.b<*>? {
        return when (lambdaIndex) {
            20 -> {
                val serializers = q.M0(com.syremex.keyboard.sdk.lq.b.a, types, true)!!
                // Index 20 returns whatever q.x0 gives, null included, which is why the return
                // type is nullable.
                q.x0(clazz, serializers, com.syremex.keyboard.sdk.eq.k(types, 0))
            }
            else -> {
                val serializers = q.M0(com.syremex.keyboard.sdk.lq.b.a, types, true)!!
                val serializer = q.x0(clazz, serializers, com.syremex.keyboard.sdk.eq.k(types, 1))
                // A null from q.x0 is returned directly as null. Only a non-null serializer is
                // passed to fq.a.b.
                if (serializer != null) com.syremex.keyboard.sdk.fq.a.b(serializer) else null
            }
        }
    }

    // Both non-zero cases cast item.a to t, which throws ClassCastException for any other type,
    // then subtract its n from layout.e(). Only index 16 halves the result.
    fun computeOffset(layout: com.syremex.keyboard.sdk.vm.l, item: com.syremex.keyboard.sdk.vm.c): Int {
        return when (lambdaIndex) {
            // Integer division truncates toward zero. With e() = 100 and n = 40 the result is 30.
            // With 101 and 40 it is still 30. When n exceeds e(), the result is negative: 40 and
            // 100 give -30.
            16 -> (layout.e() - (item.a as t).n) / 2
            // With e() = 100 and n = 40 the result is 60, so the item ends flush with the far edge
            // of the layout width.
            17 -> layout.e() - (item.a as t).n
            else -> 0
        }
    }

    // Every branch follows the same order. First comes the flags guard. Then, if g.M() is true,
    // g.Z is called with a label. Then the content is emitted. Finally g.Y runs under a matching
    // condition. A branch that returns early from the guard reaches neither g.Z nor g.Y.
    fun invoke(composer: com.syremex.keyboard.sdk.a1.k, changed: Int) {
        // Both values are read once before dispatch for every index. Only the layout branches 6,
        // 12 and 14 use them.
        val horizontalAlignment = w.w
        val modifier = com.syremex.keyboard.sdk.n1.k.a
        when (lambdaIndex) {
            0 -> {
                // The guard masks changed with 0xb, keeping bits 0, 1 and 3. For example, changed
                // 2 or 6 gives 2 and goes on to impl.B(). Changed 3 gives 3 and changed 10 gives
                // 10, so emission proceeds. Only when impl.B() is also true does impl.P() run and
                // the branch return without emitting anything.
                if ((changed and 0xb) == 2) {
                    val impl = composer as o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                // g.Z is called only when g.M() is true, and the g.Y below uses the same test.
                // Within this branch, each g.Z call is therefore followed by exactly one g.Y call.
                if (g.M()) {
                    g.Z("com.syderix.valratra.core.ui.ComposableSingletons\$KeyboardSetupButtonKt.lambda-3.<anonymous> (KeyboardSetupButton.kt:94)")
                }
                // m1.a receives the content lambda held by ComposableLambdaSingleton. Index 10
                // uses the same call shape with a different lambda.
                m1.a(null, ComposableLambdaSingleton.keyboardSetupButtonContent, composer, 48, 1)
                if (g.M()) {
                    g.Y()
                }
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.core.ui.dialog.ComposableSingletons\$ValratraTosDialogKt.lambda-2.<anonymous> (ValratraTosDialog.kt:49)")
                }
                // The title string is resolved through the composer before the typography is read,
                // and both feed the single q4.b call below.
                val title = com.syremex.keyboard.sdk.kp.o.f1(R.string.updated_terms_of_service, composer)
                if (g.M()) {
                    // This nested g.Z / g.Y pair wraps only the typography read. So when g.M() is
                    // true, branch 1 makes two g.Z calls and two g.Y calls, and the inner pair
                    // closes first.
                    g.Z("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                // The typography comes from the composer local v4.a cast to t4. Only its field f
                // is used, as the text style argument.
                val typography = (composer as o).l(v4.a) as t4
                if (g.M()) {
                    g.Y()
                }
                // Apart from the title, typography.f and the composer, every argument is a zero,
                // null or false literal. The three trailing ints are passed as fixed literals.
                q4.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.f, composer, 0, 0, 65534
                )
                if (g.M()) {
                    g.Y()
                }
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.core.ui.dialog.ComposableSingletons\$ValratraTosDialogKt.lambda-3.<anonymous> (ValratraTosDialog.kt:93)")
                }
                // g.b receives h0.none in both of its leading slots.
                g.b(h0.none, h0.none, composer, 54)
                if (g.M()) {
                    g.Y()
                }
                return
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.core.ui.dialog.ComposableSingletons\$ValratraTosDialogKt.lambda-4.<anonymous> (ValratraTosDialog.kt:92)")
                }
                // The only non-default content argument is DialogComposables.tertiaryLambda.
                // Indices 5 and 8 repeat this exact b3.a call shape with other lambdas.
                b3.a(null, null, 0L, 0L, 0.0f, 0.0f, null, DialogComposables.tertiaryLambda, composer, 12582912, 127)
                if (g.M()) {
                    g.Y()
                }
                return
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.core.ui.dialog.ComposableSingletons\$ValratraUpdateDialogKt.lambda-3.<anonymous> (ValratraUpdateDialog.kt:73)")
                }
                // g.updateDialog is given false, h0.none and null, with 54 and 4 as trailing
                // literals.
                g.updateDialog(false, h0.none, null, composer, 54, 4)
                if (g.M()) {
                    g.Y()
                }
                return
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.core.ui.dialog.ComposableSingletons\$ValratraUpdateDialogKt.lambda-4.<anonymous> (ValratraUpdateDialog.kt:72)")
                }
                // This is the same b3.a shape as index 3, with PreviewComposables.bodyLambda
                // supplied as content.
                b3.a(null, null, 0L, 0L, 0.0f, 0.0f, null, PreviewComposables.bodyLambda, composer, 12582912, 127)
                if (g.M()) {
                    g.Y()
                }
                return
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val skipImpl = composer as o
                    if (skipImpl.B()) {
                        skipImpl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.core.ui.dialog.ComposableSingletons\$HowToUseDialogKt.lambda-1.<anonymous> (HowToUseDialog.kt:39)")
                }
                // Branch 6 emits a column holding a 16f spacer, a text, an image, a 10f spacer, a
                // row, another 10f spacer and a closing text. The row in turn holds a text and a
                // tinted icon.
                val impl = composer as o
                // Column
                impl.U(-483455358)
                // The column's measure policy is built from l0.k.c_3 and the horizontal alignment
                // read before dispatch.
                val columnPolicy = com.syremex.keyboard.sdk.l0.v.a(com.syremex.keyboard.sdk.l0.k.c_3, horizontalAlignment, impl, 0)
                impl.U(-1323940314)
                val columnKeyHash = q.n0(impl)
                val columnLocals = impl.o()
                val nodeConstructor = com.syremex.keyboard.sdk.i2.g.b
                val columnContent = androidx.compose.ui.layout.a.k(modifier)
                // The applier check is computed once and reused for the row below. If impl.a_3 is
                // not an a1.d, q.q0() is called and a NullPointerException is thrown, so nothing
                // after this point runs.
                val hasApplier = impl.a_3 is com.syremex.keyboard.sdk.a1.d
                if (!hasApplier) {
                    q.q0()
                    throw NullPointerException()
                }
                impl.X()
                // The impl.O flag selects impl.n with the node constructor or, otherwise, impl.k0.
                // The same flag also forces the key-hash write a few lines down.
                if (impl.O) {
                    impl.n(nodeConstructor)
                } else {
                    impl.k0()
                }
                val setMeasurePolicy = com.syremex.keyboard.sdk.i2.g.f_2
                com.syremex.keyboard.sdk.kp.o.b1(impl, columnPolicy, setMeasurePolicy)
                val setLocals = com.syremex.keyboard.sdk.i2.g.e
                com.syremex.keyboard.sdk.kp.o.b1(impl, columnLocals, setLocals)
                val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
                // The key hash is passed to a.e.t only when impl.O is true or impl.K() differs
                // from the hash captured above. In every other case that call is skipped.
                if (impl.O || impl.K() != columnKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(impl, columnContent, impl, 0, 2058660585)
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(modifier, 16f), impl, 6)
                com.syremex.keyboard.sdk.di.n0.e(
                    com.syremex.keyboard.sdk.kp.o.f1(R.string.start_writing_with_your_favorite_apps, impl),
                    null, null, impl, 0, 6
                )
                // The image is labelled "App Icons". Its padding call receives 4f in the second of
                // its four float slots and zero in the rest.
                androidx.compose.foundation.a.c(
                    q.w0(R.drawable.icons, impl), "App Icons",
                    androidx.compose.foundation.layout.a.s(androidx.compose.foundation.layout.d.a, 0.0f, 4f, 0.0f, 0.0f, 13),
                    null, null, 0.0f, null, impl, 440, 120
                )
                // This one spacing value serves both spacers around the row, so changing it moves
                // the row's top and bottom gaps together.
                val spacing = 10f
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(modifier, spacing), impl, 6)
                // Row
                val verticalAlignment = w.u_2
                impl.U(693286680)
                // The row's policy combines l0.k.a with the vertical alignment w.u_2, and 48 is
                // passed where the column passed 0.
                val rowPolicy = j1.a(com.syremex.keyboard.sdk.l0.k.a, verticalAlignment, impl, 48)
                impl.U(-1323940314)
                val rowKeyHash = q.n0(impl)
                val rowLocals = impl.o()
                val rowContent = androidx.compose.ui.layout.a.k(modifier)
                // This reuses the applier result computed before the column rather than reading
                // impl.a_3 again.
                if (!hasApplier) {
                    q.q0()
                    throw NullPointerException()
                }
                impl.X()
                if (impl.O) {
                    impl.n(nodeConstructor)
                } else {
                    impl.k0()
                }
                // The row reuses the measure-policy, locals and key-hash setter objects taken for
                // the column, so both nodes are written through the same setters.
                com.syremex.keyboard.sdk.kp.o.b1(impl, rowPolicy, setMeasurePolicy)
                com.syremex.keyboard.sdk.kp.o.b1(impl, rowLocals, setLocals)
                if (impl.O || impl.K() != rowKeyHash) {
                    com.syremex.keyboard.sdk.a.e.t(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(impl, rowContent, impl, 0, 2058660585)
                com.syremex.keyboard.sdk.di.n0.e(
                    com.syremex.keyboard.sdk.kp.o.f1(R.string.long_press_on, impl),
                    null, null, impl, 0, 6
                )
                // The icon is sized 24f and its padding call puts 8f in the first float slot.
                val globePainter = q.w0(R.drawable.languages_icon, impl)
                val globeModifier = androidx.compose.foundation.layout.a.s(
                    androidx.compose.foundation.layout.d.l(modifier, 24f), 8f, 0.0f, 0.0f, 0.0f, 14
                )
                if (g.M()) {
                    g.Z("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                }
                // The color scheme is read from the composer local p0.a_3 inside its own nested
                // g.Z / g.Y pair. Only its field o is used, as the tint.
                val colorScheme = impl.l(p0.a_3) as com.syremex.keyboard.sdk.x0.n0
                if (g.M()) {
                    g.Y()
                }
                val tint = colorScheme.o
                // The SDK check decides how the filter object is built. On API 29 and later,
                // t1.l.a_3.a(tint, 5) builds it. On earlier builds, a PorterDuffColorFilter is
                // made from the tint converted by a.w and the mode from a.y(5). Both paths receive
                // the same 5, and t1.k gets the tint and 5 together with whichever object was
                // built.
                androidx.compose.foundation.a.c(
                    globePainter, "globe icon", globeModifier, null, null, 0.0f,
                    com.syremex.keyboard.sdk.t1.k(
                        tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) com.syremex.keyboard.sdk.t1.l.a_3.a(tint, 5)
                        else PorterDuffColorFilter(
                            androidx.compose.ui.graphics.a.w(tint),
                            androidx.compose.ui.graphics.a.y(5)
                        )
                    ),
                    impl, 440, 56
                )
                // This call follows the row's second child. The spacer and text after it therefore
                // sit in the column rather than the row.
                com.syremex.keyboard.sdk.g.a.r(impl, false, true, false, false)
                androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(modifier, spacing), impl, 6)
                // The closing text resolves two strings, R.string.select and
                // R.string.valratra_ai_keyboard, and passes 4 as its last literal where the
                // earlier texts pass 6.
                com.syremex.keyboard.sdk.di.n0.e(
                    com.syremex.keyboard.sdk.kp.o.f1(R.string.select, impl),
                    com.syremex.keyboard.sdk.kp.o.f1(R.string.valratra_ai_keyboard, impl),
                    null, impl, 0, 4
                )
                // These four calls run after the column's last child. Their positional sequence
                // false, true, false, false follows the nesting built above, so any change to that
                // nesting needs this sequence revisited.
                impl.t(false)
                impl.t(true)
                impl.t(false)
                impl.t(false)
                if (g.M()) {
                    g.Y()
                }
                return
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.core.ui.dialog.ComposableSingletons\$HowToUseDialogKt.lambda-2.<anonymous> (HowToUseDialog.kt:92)")
                }
                // o4.d is given h0.none and the literal 6.
                o4.d(h0.none, composer, 6)
                if (g.M()) {
                    g.Y()
                }
                return
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.core.ui.dialog.ComposableSingletons\$HowToUseDialogKt.lambda-3.<anonymous> (HowToUseDialog.kt:91)")
                }
                // This is the same b3.a shape as indices 3 and 5, with IconComposables.labelLambda
                // as content.
                b3.a(null, null, 0L, 0L, 0.0f, 0.0f, null, IconComposables.labelLambda, composer, 12582912, 127)
                if (g.M()) {
                    g.Y()
                }
                return
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.feature.keyboardLanguage.ComposableSingletons\$KeyboardLanguageScreenKt.lambda-3.<anonymous> (KeyboardLanguageScreen.kt:265)")
                }
                // The fixed list has four entries, all "en-US" / "english". It holds
                // Installed("QWERTY") twice, one DownloadingState at 78.0f and one
                // NotDownloadedState. It is passed alongside h0.y, h0.none, false and true.
                com.syremex.keyboard.sdk.gf.n0.w(
                    LanguagesLoaded(
                        listOf(
                            LanguageModel(Installed("QWERTY"), "en-US", "english"),
                            LanguageModel(Installed("QWERTY"), "en-US", "english"),
                            LanguageModel(DownloadingState(78.0f), "en-US", "english"),
                            LanguageModel(NotDownloadedState.INSTANCE, "en-US", "english")
                        )
                    ),
                    h0.y, h0.none, false, true, composer, 28088
                )
                if (g.M()) {
                    g.Y()
                }
                return
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.feature.keyboardLanguage.ComposableSingletons\$KeyboardLanguageScreenKt.lambda-4.<anonymous> (KeyboardLanguageScreen.kt:264)")
                }
                // This matches index 0's m1.a call, with LanguageComposables.languageFooterLambda
                // as content.
                m1.a(null, LanguageComposables.languageFooterLambda, composer, 48, 1)
                if (g.M()) {
                    g.Y()
                }
                return
            }
            12 -> {
                if ((changed and 0xb) == 2) {
                    val skipImpl = composer as o
                    if (skipImpl.B()) {
                        skipImpl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.feature.setting.ComposableSingletons\$SettingItemKt.lambda-2.<anonymous> (SettingItem.kt:193)")
                }
                // The column is built as in branch 6, except the applier check is inline rather
                // than stored, and the column has a single child.
                val impl = composer as o
                impl.U(-483455358)
                val columnPolicy = com.syremex.keyboard.sdk.l0.v.a(com.syremex.keyboard.sdk.l0.k.c_3, horizontalAlignment, impl, 0)
                impl.U(-1323940314)
                val keyHash = q.n0(impl)
                val locals = impl.o()
                val nodeConstructor = com.syremex.keyboard.sdk.i2.g.b
                val content = androidx.compose.ui.layout.a.k(modifier)
                if (impl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    q.q0()
                    throw NullPointerException()
                }
                impl.X()
                if (impl.O) {
                    impl.n(nodeConstructor)
                } else {
                    impl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(impl, columnPolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(impl, locals, com.syremex.keyboard.sdk.i2.g.e)
                val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
                if (impl.O || impl.K() != keyHash) {
                    com.syremex.keyboard.sdk.a.e.t(keyHash, impl, keyHash, setKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(impl, content, impl, 0, 2058660585)
                // menuItem receives SettingPreviewData.subscription, MainMenuItem.Subscription
                // (imported as MenuItem2) and h0.X.
                com.syremex.keyboard.sdk.screens.ComposerTracing.menuItem(SettingPreviewData.subscription, modifier, MenuItem2.Subscription, h0.X, impl, 3510, 0)
                // Here the boolean returned by g.a.z, not g.M(), decides whether g.Y runs.
                if (com.syremex.keyboard.sdk.g.a.z(impl, false, true, false, false)) {
                    g.Y()
                }
                return
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.feature.setting.ComposableSingletons\$SettingItemKt.lambda-3.<anonymous> (SettingItem.kt:192)")
                }
                // gf.n0.a is given Destinations.subscriptionKey. Index 15 uses the same call with
                // Destinations.themeKey.
                com.syremex.keyboard.sdk.gf.n0.a(null, Destinations.subscriptionKey, composer, 48, 1)
                if (g.M()) {
                    g.Y()
                }
                return
            }
            14 -> {
                if ((changed and 0xb) == 2) {
                    val skipImpl = composer as o
                    if (skipImpl.B()) {
                        skipImpl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.feature.setting.ComposableSingletons\$SettingItemKt.lambda-4.<anonymous> (SettingItem.kt:216)")
                }
                // This mirrors branch 12, with actionItem taking AboutItem.Support and h0.Y as its
                // only child.
                val impl = composer as o
                impl.U(-483455358)
                val columnPolicy = com.syremex.keyboard.sdk.l0.v.a(com.syremex.keyboard.sdk.l0.k.c_3, horizontalAlignment, impl, 0)
                impl.U(-1323940314)
                val keyHash = q.n0(impl)
                val locals = impl.o()
                val nodeConstructor = com.syremex.keyboard.sdk.i2.g.b
                val content = androidx.compose.ui.layout.a.k(modifier)
                if (impl.a_3 !is com.syremex.keyboard.sdk.a1.d) {
                    q.q0()
                    throw NullPointerException()
                }
                impl.X()
                if (impl.O) {
                    impl.n(nodeConstructor)
                } else {
                    impl.k0()
                }
                com.syremex.keyboard.sdk.kp.o.b1(impl, columnPolicy, com.syremex.keyboard.sdk.i2.g.f_2)
                com.syremex.keyboard.sdk.kp.o.b1(impl, locals, com.syremex.keyboard.sdk.i2.g.e)
                val setKeyHash = com.syremex.keyboard.sdk.i2.g.i
                if (impl.O || impl.K() != keyHash) {
                    com.syremex.keyboard.sdk.a.e.t(keyHash, impl, keyHash, setKeyHash)
                }
                com.syremex.keyboard.sdk.g.a.q(impl, content, impl, 0, 2058660585)
                com.syremex.keyboard.sdk.screens.ComposerTracing.actionItem(modifier, AboutItem.Support, h0.Y, impl, 438, 0)
                if (com.syremex.keyboard.sdk.g.a.z(impl, false, true, false, false)) {
                    g.Y()
                }
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as o
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                if (g.M()) {
                    g.Z("com.syderix.valratra.feature.setting.ComposableSingletons\$SettingItemKt.lambda-5.<anonymous> (SettingItem.kt:215)")
                }
                com.syremex.keyboard.sdk.gf.n0.a(null, Destinations.themeKey, composer, 48, 1)
                if (g.M()) {
                    g.Y()
                }
                return
            }
        }
    }

    // Thirteen shared instances are kept, and each one's only state is its index, so a single
    // instance can serve every caller. Indices 0, 3, 5, 8, 10, 13, 15, 16 and 17 have no field
    // here.
    companion object {
        /**
         * Index 1 resolves R.string.updated_terms_of_service and draws it with typography.f.
         */
        @JvmField val tosTextLambda = ComposableLambdas(1)
        @JvmField val tosDialogLambda = ComposableLambdas(2)
        @JvmField val updateDialogLambda = ComposableLambdas(4)
        @JvmField val howToUseContentLambda = ComposableLambdas(6)
        @JvmField val howToUseButtonLambda = ComposableLambdas(7)
        @JvmField val keyboardLanguagePreviewLambda = ComposableLambdas(9)
        /**
         * Index 11 returns LanguageOrder's result for the two raw arguments.
         */
        @JvmField val localeComparator = ComposableLambdas(11)
        @JvmField val subscriptionSettingLambda = ComposableLambdas(12)
        @JvmField val supportSettingLambda = ComposableLambdas(14)
        /**
         * Index 18 falls to computeOffset's else branch, so after the casts it returns 0 for any
         * layout and item.
         */
        @JvmField val zeroOffsetLambda = ComposableLambdas(18)
        @JvmField val equalsLambda = ComposableLambdas(19)
        /**
         * Index 20 passes 0 to eq.k and returns q.x0's result directly.
         */
        @JvmField val classTypeLambda = ComposableLambdas(20)
        /**
         * Index 21 takes createType's else branch, which passes 1 to eq.k and sends a non-null
         * q.x0 result through fq.a.b.
         */
        @JvmField val nullableClassTypeLambda = ComposableLambdas(21)
    }

}
