/*
 * Implements one three-argument function object whose behavior is chosen by switchId. The values
 * each branch casts to its own types are held in capturedFirst and capturedSecond. The generic
 * invoke routes by id: ids 0 to 2 build and return a Modifier, 4 applies a typeface span, 5 to 7
 * emit row content, 3, 8 and 9 emit column content, and every other id emits a lazy-list item row.
 * Each composable branch follows the same order: skip check, optional trace start, balanced
 * replaceable groups and node creation or reuse, content, then trace end. A start without its
 * matching end leaves the composer's groups out of step.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.syremex.keyboard.sdk.compose4

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import androidx.compose.foundation.lazy.LazyItemScope
import co.tordara.android.featureValratra.flagResult.FlagResultViewModel
import com.syremex.keyboard.sdk.account.GuestUser
import com.syremex.keyboard.sdk.account.NoUser
import com.syremex.keyboard.sdk.account.RegisteredUser
import com.syremex.keyboard.sdk.account.UserIdState
import com.syremex.keyboard.sdk.animation.Animatable
import com.syremex.keyboard.sdk.callbacks.ClickCallbacks
import com.syremex.keyboard.sdk.coroutines.Buttons
import com.syremex.keyboard.sdk.defaults.ComposeDefaults
import com.syremex.keyboard.sdk.effects.Effects
import com.syremex.keyboard.sdk.aislandui.SessionStartAction as FlagResultCallbacks
import com.syremex.keyboard.sdk.font.FontStyle
import com.syremex.keyboard.sdk.font.FontSynthesis
import com.syremex.keyboard.sdk.font.FontWeight
import com.syremex.keyboard.sdk.functions.Function3
import com.syremex.keyboard.sdk.functions.Function4
import com.syremex.keyboard.sdk.geometry.Offset
import com.syremex.keyboard.sdk.graphics.BlendModeColorFilter
import com.syremex.keyboard.sdk.graphics.BlendModeColorFilterHelper
import com.syremex.keyboard.sdk.groups.ComposeGroups
import com.syremex.keyboard.sdk.handlers.InteractionHandlers
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton
import com.syremex.keyboard.sdk.interaction.InteractionSource
import com.syremex.keyboard.sdk.interaction.MutableInteractionSource
import com.syremex.keyboard.sdk.lang.ComposeFunctions
import com.syremex.keyboard.sdk.lang.LambdaBase
import com.syremex.keyboard.sdk.layout.Arrangements
import com.syremex.keyboard.sdk.layout.ColumnLayout
import com.syremex.keyboard.sdk.layout.ColumnScope
import com.syremex.keyboard.sdk.layout.PaddingValuesImpl
import com.syremex.keyboard.sdk.layout.RowLayout
import com.syremex.keyboard.sdk.layout.RowScope
import com.syremex.keyboard.sdk.layoutnodes.LayoutNodeHelpers
import com.syremex.keyboard.sdk.material.ButtonDefaults
import com.syremex.keyboard.sdk.ui.ColorScheme
import com.syremex.keyboard.sdk.material.ColorSchemeLocals
import com.syremex.keyboard.sdk.material.CommonMaterialTextComposables
import com.syremex.keyboard.sdk.ui.LocalTypography
import com.syremex.keyboard.sdk.ui.MaterialTextComposables
import com.syremex.keyboard.sdk.ui.Typography
import com.syremex.keyboard.sdk.node.ComposeUiNodeSetters
import androidx.compose.foundation.pager.PagerState
import com.syremex.keyboard.sdk.pointer.PointerInput
import com.syremex.keyboard.sdk.readers.StateReaders
import com.syremex.keyboard.sdk.resources.ComposeResources
import com.syremex.keyboard.sdk.runtime.Applier
import com.syremex.keyboard.sdk.runtime.ComposeState2
import com.syremex.keyboard.sdk.runtime.Composer
import com.syremex.keyboard.sdk.runtime.ComposerImpl
import com.syremex.keyboard.sdk.runtime.CoroutineScopeHolder
import com.syremex.keyboard.sdk.runtime.MutableState
import com.syremex.keyboard.sdk.runtime.SkippableUpdater
import com.syremex.keyboard.sdk.selection.MagnifierAnimation
import com.syremex.keyboard.sdk.selection.MagnifierDefaults
import com.syremex.keyboard.sdk.spans.TypefaceSpan
import com.syremex.keyboard.sdk.state.SnapshotStates
import com.syremex.keyboard.sdk.style.TextAlign
import com.syremex.keyboard.sdk.home.Loading as SubscriptionLoading
import com.syremex.keyboard.sdk.home.HomeResult as SubscriptionState
import com.syremex.keyboard.sdk.text.SpanStyle
import com.syremex.keyboard.sdk.textfield.TapPressGesture
import com.syremex.keyboard.sdk.theme.AppTheme
import com.syremex.keyboard.sdk.trace.ComposeTrace
import com.syremex.keyboard.sdk.tutorials.Success as TutorialsContent
import com.syremex.keyboard.sdk.ui.Modifier
import com.syremex.keyboard.sdk.context.ModifierCompanion
import com.syremex.keyboard.sdk.proto.CertificateCleaner
import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import com.syremex.keyboard.sdk.a1.*

/**
 * Lambda body shared by several composables; [switchId] picks which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val capturedFirst: Any?,
    @JvmField val switchId: Int,
    @JvmField val capturedSecond: Any?,
) : LambdaBase(3), Function3<Any?, Any?, Any?, Any?> {
    // Dispatches on switchId and casts the three untyped arguments to what the chosen branch
    // needs. A wrong argument type, or a third argument that is not a Number, throws
    // ClassCastException. For composable branches the third argument is read as an Int of change
    // flags; for id 4 it is the span end. Ids 0, 1 and 2 return the Modifier built by the typed
    // invoke, and all other branches return Unit.
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (switchId) {
            0, 1, 2 -> {
                return invoke(o1 as Modifier, o2 as Composer, (o3 as Number).toInt())
            }

            // Id 3 shares renderContent with ids 8 and 9; that method separates them again by
            // switchId.
            3 -> {
                renderContent(o1 as ColumnScope, o2 as Composer, (o3 as Number).toInt())
                return Unit
            }

            // Id 4 reads o1 as the span style and o2 and o3 as start and end offsets. setSpan
            // receives these offsets unchanged, so they must fall within the spannable held in
            // capturedFirst.
            4 -> {
                val spanStyle = o1 as SpanStyle
                val start = (o2 as Number).toInt()
                val end = (o3 as Number).toInt()
                val spannable = capturedFirst as Spannable
                // capturedSecond resolves the typeface from family, weight, style and synthesis.
                // Its result is cast to Typeface, so any other return type throws
                // ClassCastException.
                val resolveTypeface = capturedSecond as Function4<Any?, Any?, Any?, Any?, Any?>
                // fontFamily is passed through as is, even when null; only weight, style and
                // synthesis get defaults.
                val fontFamily = spanStyle.fontFamily
                val weight = spanStyle.fontWeight
                // Missing style fields are defaulted before resolution: a null weight becomes
                // FontWeight.normal, a null style becomes value 0 and, below, a null synthesis
                // becomes value 1. A span style with only a family set therefore resolves as
                // (family, normal, FontStyle(0), FontSynthesis(1)).
                val fontWeight = if (weight == null) FontWeight.normal else weight
                val style = spanStyle.fontStyle
                val styleValue = if (style != null) style.value else 0
                val fontStyle = FontStyle(styleValue)
                val synthesis = spanStyle.fontSynthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 1
                val typeface = resolveTypeface.invoke(fontFamily, fontWeight, fontStyle, FontSynthesis(synthesisValue)) as Typeface
                // Mutates the captured spannable in place over start..end rather than returning a
                // new one; the branch itself returns Unit.
                spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
                return Unit
            }

            5, 6, 7 -> {
                // Ids 5, 6 and 7 render row content. Id 5 expects a SubscriptionState and an
                // onClick function, 6 expects the tutorials' Success state and a PagerState, and 7 expects two
                // ComposeState2 flags.
                invoke(o1 as RowScope, o2 as Composer, (o3 as Number).toInt())
                return Unit
            }

            // Ids 8 and 9 share renderContent with id 3, which reaches the same method above.
            8, 9 -> {
                renderContent(o1 as ColumnScope, o2 as Composer, (o3 as Number).toInt())
                return Unit
            }

            else -> {
                // Any id not handled above, including negative ones, renders a row showing the
                // user id and a copy icon. capturedFirst must be a UserIdState and capturedSecond
                // a Context.
                val itemScope = o1 as LazyItemScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                // Skip check: the masked change bits must equal 16 and the composer must report
                // skipping. For changed = 16, 16 and 0x51 gives 16, so the row is skipped while
                // the composer skips. For changed = 17 the result is 17, so the row is drawn
                // again.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A trace event is started only while tracing is in progress. The matching
                    // traceEventEnd is guarded by the result of endNodeGroupsAndCheckTrace, so
                    // starts and ends stay paired.
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart(
                            "com.syderix.valratra.feature.setting.SettingScreen.<anonymous>.<anonymous>.<anonymous> (SettingScreen.kt:436)",
                        )
                    }
                    val emptyModifier = ModifierCompanion.INSTANCE
                    val rowModifier = androidx.compose.foundation.layout.a.s(
                        androidx.compose.foundation.layout.d.a,
                        0.0f, 16f, 0.0f, 0.0f, 13,
                    )
                    val arrangement = Arrangements.center
                    val alignment = ComposeDefaults.centerVertically
                    val userState = capturedFirst as UserIdState
                    val context = capturedSecond as Context
                    val impl = composer as ComposerImpl
                    // Opens the row's outer replaceable group, then a second group before emitting
                    // the layout node. endNodeGroupsAndCheckTrace closes both at the end, so every
                    // start here must reach its matching end.
                    impl.startReplaceableGroup(693286680)
                    val rowPolicy = RowLayout.rowMeasurePolicy(arrangement, alignment, impl, 54)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = ComposeResources.currentCompositeKeyHash(impl)
                    val locals = impl.currentCompositionLocalMap()
                    val nodeConstructor = ComposeUiNodeSetters.nodeConstructor
                    // rowContent is derived from rowModifier before the node exists. It is only
                    // run after the node's setters have been applied.
                    val rowContent = androidx.compose.ui.layout.a.k(rowModifier)
                    // The node can only be emitted through an Applier. Otherwise invalidApplier is
                    // called and a NullPointerException is thrown, which aborts this item's
                    // composition.
                    if (impl.applier !is Applier) {
                        ComposeResources.invalidApplier()
                        throw NullPointerException()
                    }
                    // While inserting (first composition) a new node is created from
                    // nodeConstructor. On later passes the existing node is reused and only its
                    // setters run.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposeFunctions.updaterSet(impl, rowPolicy, ComposeUiNodeSetters.setMeasurePolicy)
                    ComposeFunctions.updaterSet(impl, locals, ComposeUiNodeSetters.setCompositionLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    // The composite key hash is written only when the node is new or the
                    // remembered hash differs. An unchanged hash skips the setter on
                    // recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        LayoutNodeHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    // Runs the modifier-derived content through a SkippableUpdater before the
                    // row's children. The text and icon emitted after this become the row's
                    // children.
                    LayoutNodeHelpers.invokeSkippable(0, rowContent, SkippableUpdater(impl), impl, 2058660585)
                    // The id depends on the user state. A RegisteredUser or GuestUser supplies its
                    // own userId and NoUser gives an empty id. Any other UserIdState subtype
                    // throws NoWhenBranchMatchedException. For a registered user whose id is abc,
                    // the label reads UserID: abc.
                    val userId: String
                    if (userState is RegisteredUser) {
                        userId = userState.userId
                    } else if (userState == NoUser.INSTANCE) {
                        userId = ""
                    } else {
                        if (userState !is GuestUser) {
                            throw NoWhenBranchMatchedException()
                        }
                        userId = userState.userId
                    }
                    val label = ComposeGroups.concat("UserID: ", userId)
                    val labelStyle = AppTheme.typography(impl, 0).body
                    MaterialTextComposables.text(
                        label, emptyModifier, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0,
                        false, 0, 0, null, labelStyle, impl, 48, 0, 65020,
                    )
                    // Emits an element built from emptyModifier and 4 between the label and the
                    // copy icon.
                    androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.o(emptyModifier, 4f), impl, 6)
                    val copyIcon = ComposeResources.painterResource(R.drawable.copy, impl)
                    // The click handler receives the Context and the same UserIdState this row was
                    // rendered from, so it acts on that state rather than a later one.
                    val copyModifier = CertificateCleaner.clickable(
                        androidx.compose.foundation.layout.d.l(emptyModifier, 24f),
                        ClickCallbacks(context, 7, userState),
                    )
                    val tint = AppTheme.colors(impl).icon
                    val filter: ColorFilter
                    // The platform color filter depends on API level. From API 29 the helper
                    // creates it from the tint; below that a PorterDuffColorFilter is built from
                    // the tint converted to an ARGB int and the mode from code 5. Either way it is
                    // wrapped, together with the tint and that code, in a BlendModeColorFilter.
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = BlendModeColorFilterHelper.INSTANCE.create(tint, 5)
                    } else {
                        val argb = androidx.compose.ui.graphics.a.w(tint)
                        val mode: PorterDuff.Mode = androidx.compose.ui.graphics.a.y(5)
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    androidx.compose.foundation.a.c(
                        copyIcon, "copy", copyModifier, null, null, 0.0f,
                        BlendModeColorFilter(tint, 5, filter), impl, 56, 56,
                    )
                    // One call closes the node and both replaceable groups opened above. Only when
                    // it returns true is the trace event ended.
                    if (ComposeGroups.endNodeGroupsAndCheckTrace(impl, false, true, false, false)) {
                        ComposeTrace.traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }

    // Row-scope content for ids 5, 6 and 7. Any other id that reaches this method takes the id 7
    // path, because that is the else branch. Every branch takes its inputs from capturedFirst and
    // capturedSecond rather than from scope.
    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val emptyModifier = ModifierCompanion.INSTANCE
        when (switchId) {
            5 -> {
                // Same skip rule as the lazy item: masked bits of 16 together with a skipping
                // composer return early without emitting anything.
                if ((changed and 0x51) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart(
                        "co.tordara.android.feature.home.views.SubscriptionStatus.<anonymous> (SubscriptionStatus.kt:45)",
                    )
                }
                val impl: ComposerImpl
                // A null captured state does not equal SubscriptionLoading, so null falls through
                // to the button; only the Loading object shows the indicator. Each side opens its
                // own replaceable group, and the shared end after the if closes whichever one was
                // opened.
                if ((capturedFirst as SubscriptionState?) == SubscriptionLoading) {
                    impl = composer as ComposerImpl
                    impl.startReplaceableGroup(752923064)
                    ComposeTrace.loadingIndicator(
                        androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.l(emptyModifier, 50f), 10f),
                        impl, 6, 0,
                    )
                } else {
                    impl = composer as ComposerImpl
                    impl.startReplaceableGroup(752923289)
                    val defaultPadding = ButtonDefaults.contentPadding
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart(
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)",
                        )
                    }
                    // Reads the color scheme from its composition local. The button's container
                    // color is the scheme's secondaryContainer; the other color slots are passed
                    // as 0L.
                    val colorScheme = impl.consume(ColorSchemeLocals.localColorScheme) as ColorScheme
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                    val colors = ButtonDefaults.buttonColors(colorScheme.secondaryContainer, 0L, 0L, 0L, impl, 0, 14)
                    val horizontal = 12f
                    val vertical = 5f
                    // Content padding is 12 on both sides and 5 on top and bottom.
                    val padding = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                    impl.startReplaceableGroup(752923677)
                    val onClick = capturedSecond as Function1<*, *>
                    // The click callback is rebuilt only when the captured onClick instance
                    // differs from the last composition or nothing has been remembered yet.
                    // Otherwise the remembered callback is reused, so the button gets the same
                    // lambda across recompositions.
                    val changedInstance = impl.changedInstance(onClick)
                    val remembered = impl.rememberedValue()
                    val callback = (
                        if (changedInstance || remembered === ComposeDefaults.emptySlot) {
                            ComposeGroups.createRememberedCallback(9, onClick, impl)
                        } else {
                            remembered
                        }
                        ) as Function0<*>
                    // Closes the callback's group before filledButton is called, so the button's
                    // own groups are not nested inside it.
                    impl.end(false)
                    CertificateCleaner.filledButton(
                        callback, null, false, true, colors, padding,
                        ComposableLambdaSingleton.subscriptionUpgradeButtonContent, impl, 1772544, 6,
                    )
                }
                impl.end(false)
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                return
            }

            6 -> {
                if ((changed and 0x51) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart(
                        "co.tordara.android.feature.tutorials.TutorialsScreen.<anonymous>.<anonymous> (TutorialsScreen.kt:221)",
                    )
                }
                val impl: ComposerImpl
                // capturedFirst must be the tutorials Success state, or the cast throws. Its
                // buttonLoading flag swaps the label for a loading indicator.
                if ((capturedFirst as TutorialsContent).buttonLoading) {
                    impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1530709981)
                    ComposeTrace.loadingIndicator(androidx.compose.foundation.layout.d.l(emptyModifier, 26f), impl, 6, 0)
                } else {
                    impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1530710072)
                    val textModifier = androidx.compose.foundation.layout.a.q(emptyModifier, 0.0f, 4f, 1)
                    val pagerState = capturedSecond as PagerState
                    val label: String
                    // Label choice: page index 1 gives the continue string. Otherwise a pager with
                    // exactly 3 pages gives the keyboard setup string, and any other page count
                    // gives next. For example, page 0 of 3 shows setup, page 0 of 4 shows next,
                    // and page 1 shows continue whatever the count.
                    if (pagerState.currentPage == 1) {
                        // Each label path opens its own group. The nested pageCount group closes
                        // right after stringResource, and the end below the if closes the outer
                        // one, keeping groups balanced on both paths.
                        impl.startReplaceableGroup(1530710283)
                        label = ComposeFunctions.stringResource(R.string.continuee, impl)
                    } else {
                        impl.startReplaceableGroup(1530710401)
                        val labelRes: Int
                        if (pagerState.pageCount == 3) {
                            impl.startReplaceableGroup(1530710467)
                            labelRes = R.string.setup_valratra_keyboard
                        } else {
                            impl.startReplaceableGroup(1530710606)
                            labelRes = R.string.next
                        }
                        label = ComposeFunctions.stringResource(labelRes, impl)
                        impl.end(false)
                    }
                    impl.end(false)
                    val labelStyle = AppTheme.typography(impl, 0).body
                    // Text color is onPrimary from the app theme, and the style is the theme's
                    // body typography.
                    MaterialTextComposables.text(
                        label, textModifier, AppTheme.colors(impl).onPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelStyle, impl, 48, 0, 65528,
                    )
                }
                impl.end(false)
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                return
            }

            else -> {
                // Path used for id 7: the label is submit only when both captured states hold
                // true, and done otherwise; true and false gives done. Each state's value must be
                // a Boolean, or the cast throws.
                if ((changed and 0x51) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart(
                        "co.tordara.android.feature.writeReply.ui.ReplyScreen.<anonymous>.<anonymous>.<anonymous> (ReplyScreen.kt:280)",
                    )
                }
                val label = ComposeFunctions.stringResource(
                    if (((capturedFirst as ComposeState2<*>).value as Boolean) &&
                        ((capturedSecond as ComposeState2<*>).value as Boolean)
                    ) {
                        R.string.submit
                    } else {
                        R.string.done
                    },
                    composer,
                )
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart(
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)",
                    )
                }
                val typographyLocal = LocalTypography.key
                // Typography is read directly from the LocalTypography composition local. Its
                // labelLarge style is used with a semiBold weight passed separately.
                val typography = (composer as ComposerImpl).consume(typographyLocal) as Typography
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                val labelStyle = typography.labelLarge
                val weight = FontWeight.semiBold
                MaterialTextComposables.text(
                    label, androidx.compose.foundation.layout.a.o(emptyModifier, 8f), 0L, 0L, null, weight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 196656, 0, 65500,
                )
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                return
            }
        }
    }

    // Column-scope content for ids 3, 8 and 9. Id 9, and any other id passed in directly, takes
    // the else branch. zero is the change value handed to each invokeMaterialized call.
    fun renderContent(scope: ColumnScope, composer: Composer, changed: Int) {
        val zero = 0
        val emptyModifier = ModifierCompanion.INSTANCE
        when (switchId) {
            3 -> {
                // Id 3 tests a narrower mask: changed and 0x11 must equal 16. With changed = 0x50
                // the result is 16, so an idle composer skips, because bit 0x40 is not tested
                // here. With the 0x51 mask used elsewhere the same value gives 0x50 and the
                // content is drawn.
                if ((changed and 0x11) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart(
                        "androidx.compose.material3.Tab.<anonymous> (Tab.kt:119)",
                    )
                }
                // Both captured values are nullable composable lambdas. They are handed to
                // tabBaselineLayout in order, unchanged, including when null.
                CommonMaterialTextComposables.tabBaselineLayout(
                    capturedFirst as ((Composer, Int) -> Unit)?,
                    capturedSecond as ((Composer, Int) -> Unit)?,
                    composer,
                    0,
                )
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                return
            }

            8 -> {
                if ((changed and 0x51) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart(
                        "co.tordara.android.feature.writeReply.ui.WriteToolsItem.<anonymous> (WriteToolsItem.kt:42)",
                    )
                }
                // Builds a row holding a text column followed by an arrow icon. capturedFirst and
                // capturedSecond must both be Strings and become the title and subtitle.
                val rowModifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.layout.d.q(androidx.compose.foundation.layout.d.a),
                    16f,
                )
                val arrangement = Arrangements.spaceBetween
                val alignment = ComposeDefaults.centerVertically
                val s = capturedFirst as String
                val s2 = capturedSecond as String
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val rowPolicy = RowLayout.rowMeasurePolicy(arrangement, alignment, impl, 54)
                impl.startReplaceableGroup(-1323940314)
                val rowKeyHash = ComposeResources.currentCompositeKeyHash(impl)
                val rowLocals = impl.currentCompositionLocalMap()
                val nodeConstructor = ComposeUiNodeSetters.nodeConstructor
                val rowContent = androidx.compose.ui.layout.a.k(rowModifier)
                // The applier check is done once, and its result is reused for the nested column,
                // since both nodes go through the same composer.
                val validApplier = impl.applier is Applier
                if (!validApplier) {
                    ComposeResources.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                ComposeFunctions.updaterSet(impl, rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNodeSetters.setCompositionLocalMap
                ComposeFunctions.updaterSet(impl, rowLocals, setLocals)
                val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    LayoutNodeHelpers.applyCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeGroups.invokeMaterialized(impl, rowContent, impl, zero, 2058660585)
                // The column opens inside the row after the row's content has run, so it becomes
                // the row's first child. Its setup repeats the row's steps with a top arrangement
                // and start alignment.
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, ComposeDefaults.start, impl, 0)
                impl.startReplaceableGroup(-1323940314)
                val columnKeyHash = ComposeResources.currentCompositeKeyHash(impl)
                val columnLocals = impl.currentCompositionLocalMap()
                val columnContent = androidx.compose.ui.layout.a.k(emptyModifier)
                if (!validApplier) {
                    ComposeResources.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                ComposeFunctions.updaterSet(impl, columnPolicy, setMeasurePolicy)
                ComposeFunctions.updaterSet(impl, columnLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    LayoutNodeHelpers.applyCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                ComposeGroups.invokeMaterialized(impl, columnContent, impl, zero, 2058660585)
                val titleStyle = AppTheme.typography(impl, 0).body
                // Title text uses the body style with semiBold weight; the subtitle below uses the
                // caption style at default weight.
                MaterialTextComposables.text(
                    s, null, 0L, 0L, null, FontWeight.semiBold, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, titleStyle, impl, 196608, 0, 65502,
                )
                MaterialTextComposables.text(
                    s2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    AppTheme.typography(impl, 0).caption, impl, 0, 0, 65534,
                )
                // Closes only the column's node and groups, so the arrow image that follows is
                // emitted into the row, not the column.
                ComposeGroups.endNodeGroups(impl, false, true, false, false)
                val arrowDrawable = ComposeResources.painterResource(R.drawable.arrow, impl)
                val arrowModifier = androidx.compose.foundation.layout.d.l(emptyModifier, 32f)
                val tint = AppTheme.colors(impl).icon
                // The arrow's filter follows the same API 29 split as the copy icon:
                // helper-created at 29 and above, PorterDuffColorFilter below.
                androidx.compose.foundation.a.c(
                    arrowDrawable, "Arrow", arrowModifier, null, null, 0.0f,
                    BlendModeColorFilter(
                        tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) {
                            BlendModeColorFilterHelper.INSTANCE.create(tint, 5)
                        } else {
                            PorterDuffColorFilter(
                                androidx.compose.ui.graphics.a.w(tint),
                                androidx.compose.ui.graphics.a.y(5),
                            )
                        },
                    ),
                    impl, 440, 56,
                )
                // This final close ends the row's node and groups opened at the start of the
                // branch.
                if (ComposeGroups.endNodeGroupsAndCheckTrace(impl, false, true, false, false)) {
                    ComposeTrace.traceEventEnd()
                }
                return
            }

            else -> {
                // Path used for id 9: a column holding a fixed failure message and a retry button.
                // capturedFirst must be a FlagResultViewModel and capturedSecond a String.
                if ((changed and 0x51) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart(
                        "co.tordara.android.featureValratra.flagResult.FlagResultDialogActivity.onCreate.<anonymous>.<anonymous> (FlagResultDialogActivity.kt:49)",
                    )
                }
                val columnModifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.layout.d.o(emptyModifier, 280f),
                    16f,
                )
                val alignment = ComposeDefaults.centerHorizontally
                val flagResultViewModel = capturedFirst as FlagResultViewModel
                val s = capturedSecond as String
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, alignment, impl, 48)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeResources.currentCompositeKeyHash(impl)
                val locals = impl.currentCompositionLocalMap()
                val nodeConstructor = ComposeUiNodeSetters.nodeConstructor
                val columnContent = androidx.compose.ui.layout.a.k(columnModifier)
                if (impl.applier !is Applier) {
                    ComposeResources.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                ComposeFunctions.updaterSet(impl, columnPolicy, ComposeUiNodeSetters.setMeasurePolicy)
                ComposeFunctions.updaterSet(impl, locals, ComposeUiNodeSetters.setCompositionLocalMap)
                val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    LayoutNodeHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeGroups.invokeMaterialized(impl, columnContent, impl, zero, 2058660585)
                // The same 8 is passed to the helpers for both the message modifier and the button
                // modifier.
                val spacing = 8f
                MaterialTextComposables.text(
                    "Failed to report the session. Please check your internet connection and try again. If the problem continues, contact support.",
                    androidx.compose.foundation.layout.a.q(emptyModifier, spacing, 0.0f, 2), 0L, 0L, null, null, null, 0L, null,
                    TextAlign(3), 0L, 0, false, 0, 0, null, null, impl, 54, 0, 130556,
                )
                // The retry action object is created again on each composition from the same
                // captured view model and string, plus 0. The button content is the shared retry
                // lambda singleton.
                Buttons.button(
                    FlagResultCallbacks(flagResultViewModel, s, 0),
                    androidx.compose.foundation.layout.a.s(emptyModifier, 0.0f, spacing, 0.0f, 0.0f, 13), false, null, null,
                    null, null, null, null, ComposableLambdaSingleton.flagResultRetryButtonContent, impl, 805306416, 508,
                )
                if (ComposeGroups.endNodeGroupsAndCheckTrace(impl, false, true, false, false)) {
                    ComposeTrace.traceEventEnd()
                }
                return
            }
        }
    }

    // Modifier factories for ids 0, 1 and 2, where id 2 and any other id take the else path. Each
    // branch wraps its work in one outer replaceable group and ends it just before returning, so
    // the Modifier is built entirely inside that group.
    fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val empty = ComposeDefaults.emptySlot
        when (switchId) {
            0 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-353972293)
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("androidx.compose.foundation.indication.<anonymous> (Indication.kt:108)")
                }
                // A null captured indication falls back to NoIndication.INSTANCE. The modifier is
                // therefore always built from a non-null instance tied to the captured
                // InteractionSource.
                val indication = capturedFirst as Indication?
                val instance = (if (indication == null) NoIndication.INSTANCE else indication)
                    .rememberUpdatedInstance(capturedSecond as InteractionSource, impl)
                impl.startReplaceableGroup(1157296644)
                // IndicationModifier is rebuilt only when the instance changes or nothing is
                // remembered yet. Otherwise the same modifier object is returned across
                // recompositions.
                val changedInstance = impl.changed(instance)
                var remembered = impl.rememberedValue()
                if (changedInstance || remembered === empty) {
                    remembered = IndicationModifier(instance)
                    impl.updateRememberedValue(remembered)
                }
                impl.end(false)
                val indicationModifier = remembered as IndicationModifier
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                impl.end(false)
                return indicationModifier
            }

            1 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-102778667)
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart(
                        "androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)",
                    )
                }
                impl.startReplaceableGroup(773894976)
                impl.startReplaceableGroup(-492369756)
                // The coroutine scope is created only when the slot is empty, that is on first
                // composition, and is never replaced afterwards. What gets remembered is the
                // holder, not the scope itself.
                var scopeHolder = impl.rememberedValue()
                if (scopeHolder === empty) {
                    val scope = Effects.createCompositionCoroutineScope(EmptyCoroutineContext, impl)
                    val holder = CoroutineScopeHolder(scope)
                    impl.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                impl.end(false)
                val coroutineScope = (scopeHolder as CoroutineScopeHolder).coroutineScope
                impl.end(false)
                impl.startReplaceableGroup(-492369756)
                // pressState starts as null and is remembered once. The dispose callback and the
                // tap gesture both get this same state object.
                var pressState = impl.rememberedValue()
                if (pressState === empty) {
                    pressState = SnapshotStates.mutableStateOf(null)
                    impl.updateRememberedValue(pressState)
                }
                impl.end(false)
                val pressInteraction = pressState as MutableState
                // rememberUpdatedState gives the gesture the latest captured tap callback without
                // rebuilding the gesture when that callback changes.
                val onTapState = SnapshotStates.rememberUpdatedState(capturedFirst as Function1<*, *>, impl, 0)
                val interactionSource = capturedSecond as MutableInteractionSource
                impl.startReplaceableGroup(922652220)
                // The dispose callback is rebuilt when either the press state or the interaction
                // source changes. Boolean or does not short-circuit, so both changed calls run and
                // record their slots on every pass.
                val changedState = impl.changed(pressInteraction) or impl.changed(interactionSource)
                var disposeCallback = impl.rememberedValue()
                if (changedState || disposeCallback === empty) {
                    disposeCallback = InteractionHandlers(pressInteraction, 16, interactionSource)
                    impl.updateRememberedValue(disposeCallback)
                }
                val onDispose = disposeCallback as Function1<*, *>
                impl.end(false)
                // The disposable effect is keyed on the interaction source and uses the remembered
                // dispose callback.
                Effects.disposableEffect(interactionSource, onDispose, impl, 0)
                // The pointer input is keyed by the interaction source. It is driven by a gesture
                // built from the coroutine scope, press state, source and updated tap callback.
                val pressModifier = PointerInput.pointerInput(
                    ModifierCompanion.INSTANCE,
                    interactionSource,
                    TapPressGesture(coroutineScope, pressInteraction, interactionSource, onTapState, null),
                )
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                impl.end(false)
                return pressModifier
            }

            else -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(759876635)
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart(
                        "androidx.compose.foundation.text.selection.animatedSelectionMagnifier.<anonymous> (SelectionMagnifier.kt:65)",
                    )
                }
                // capturedFirst computes the magnifier target. capturedSecond turns a position
                // function into the final Modifier.
                val targetCalculation = capturedFirst as Function0<*>
                val magnifierSpec = MagnifierDefaults.springSpec
                impl.startReplaceableGroup(-1589795249)
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart(
                        "androidx.compose.foundation.text.selection.rememberAnimatedMagnifierPosition (SelectionMagnifier.kt:76)",
                    )
                }
                // The derived target state is created from targetCalculation only when the slot is
                // empty; later compositions reuse that remembered state.
                impl.startReplaceableGroup(-492369756)
                var targetState = impl.rememberedValue()
                if (targetState === empty) {
                    targetState = SnapshotStates.derivedStateOf(targetCalculation)
                    impl.updateRememberedValue(targetState)
                }
                impl.end(false)
                val target = targetState as ComposeState2<*>
                impl.startReplaceableGroup(-492369756)
                var animatableValue = impl.rememberedValue()
                // The Animatable is created once, starting at the target's current Offset with the
                // magnifier converter and visibility threshold. After that, it changes only
                // through the launched animation.
                if (animatableValue === empty) {
                    val initial = (target.value as Offset).packedValue
                    val initialOffset = Offset(initial)
                    val converter = MagnifierDefaults.offsetConverter
                    val threshold = MagnifierDefaults.visibilityThreshold
                    val thresholdOffset = Offset(threshold)
                    animatableValue = Animatable(initialOffset, converter, thresholdOffset, 8)
                    impl.updateRememberedValue(animatableValue)
                }
                impl.end(false)
                val animatable = animatableValue as Animatable
                // The effect uses the constant Unit key, so recomposition alone never changes its
                // key. It is given the remembered target and animatable.
                Effects.launchedEffect(Unit, MagnifierAnimation(target, animatable, null), impl, 70)
                val animationState = animatable.internalState
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                impl.end(false)
                val modifierFactory = capturedSecond as (Any?) -> Any?
                impl.startReplaceableGroup(1227294510)
                // The position function is rebuilt only when the animatable's internal state
                // object changes. modifierFactory is then called with it, and its result must be a
                // Modifier or the cast throws.
                val changedState = impl.changed(animationState)
                var positionValue = impl.rememberedValue()
                if (changedState || positionValue === empty) {
                    positionValue = StateReaders(animationState, 3)
                    impl.updateRememberedValue(positionValue)
                }
                val position = positionValue as Function0<*>
                impl.end(false)
                val magnifierModifier = modifierFactory.invoke(position) as Modifier
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                impl.end(false)
                return magnifierModifier
            }
        }
    }
}
