/*
 * Groups a set of sample and preview renderers behind one two-argument function type, and the
 * integer index given at construction picks which body runs. Callers hold the shared instances
 * from the companion and call the two-argument invoke. For every index except 28, that invoke
 * casts its arguments to a Composer and an Int and forwards them to the typed invoke, whose when
 * block picks the branch. Each rendering branch runs in the same order: an optional skip when the
 * changed bits allow it, a trace start, the content call, then the matching trace end. Index 28
 * instead takes a SaverScope and a WalkthroughState and returns a one-element list holding the
 * state's value.
 */
package com.syremex.keyboard.sdk.askai

import android.graphics.PorterDuffColorFilter
import android.os.Build
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import com.syremex.keyboard.sdk.alignment.ComposeAlignments
import com.syremex.keyboard.sdk.appstyle.AppStyle
import com.syremex.keyboard.sdk.askaiui.AiBubbleComposables
import com.syremex.keyboard.sdk.valratra.ChatResponse
import com.syremex.keyboard.sdk.chatui.ChatContentComposables
import com.syremex.keyboard.sdk.collections.ListFactory
import com.syremex.keyboard.sdk.collections.SingletonListFactory
import com.syremex.keyboard.sdk.bi.ComposeUtils
import com.syremex.keyboard.sdk.compose.ComposeSupport
import com.syremex.keyboard.sdk.designsystem.DesignComposables
import com.syremex.keyboard.sdk.functions.ComposeHelpers
import com.syremex.keyboard.sdk.functions.LambdaBase
import com.syremex.keyboard.sdk.graphics.BlendModeColorFilter
import com.syremex.keyboard.sdk.graphics.BlendModeColorFilterHelper
import com.syremex.keyboard.sdk.helpers.LayoutHelpers
import com.syremex.keyboard.sdk.home.EmptyAction
import com.syremex.keyboard.sdk.home.HomeScreenSingletons
import com.syremex.keyboard.sdk.homeviews.KeyboardStatusSingletons
import com.syremex.keyboard.sdk.homeviews.SubscriptionStatusSingletons
import com.syremex.keyboard.sdk.functions2.IndexedLambda
import com.syremex.keyboard.sdk.layout.Arrangement
import com.syremex.keyboard.sdk.layout.ColumnLayout
import com.syremex.keyboard.sdk.layout.PaddingValuesImpl
import com.syremex.keyboard.sdk.lazy.LazyListStates
import com.syremex.keyboard.sdk.ui.ColorScheme
import com.syremex.keyboard.sdk.ui.ColorSchemeFactory
import com.syremex.keyboard.sdk.ui.ComposableLambdaSingleton
import com.syremex.keyboard.sdk.ui.MaterialTextComposables
import com.syremex.keyboard.sdk.node.ComposeUiNodeSetters
import com.syremex.keyboard.sdk.writereply.Success
import com.syremex.keyboard.sdk.writereply.WriteReplyHandlers
import com.syremex.keyboard.sdk.previews.PreviewLambdas
import com.syremex.keyboard.sdk.runtime.Applier
import com.syremex.keyboard.sdk.runtime.Composer
import com.syremex.keyboard.sdk.runtime.ComposerImpl
import com.syremex.keyboard.sdk.saveable.SaverScope
import com.syremex.keyboard.sdk.setup.KeyboardSetupScreenSingletons
import com.syremex.keyboard.sdk.setup.SetupComposables
import com.syremex.keyboard.sdk.setup.SetupFinishSingletons
import com.syremex.keyboard.sdk.setup.SetupKeyboardSingletons
import com.syremex.keyboard.sdk.setup.SetupLambdas
import com.syremex.keyboard.sdk.setup.SetupScreenState
import com.syremex.keyboard.sdk.setupui.SetupFinishComposables
import com.syremex.keyboard.sdk.askai.ui.UiState
import com.syremex.keyboard.sdk.theme.AppTheme
import com.syremex.keyboard.sdk.tracing.ComposerTracing
import com.syremex.keyboard.sdk.util.ComposeNodeUtils
import com.syremex.keyboard.sdk.walkthrough.WalkthroughState
import com.syremex.keyboard.sdk.writereply.OutputScreenSingletons
import com.syremex.keyboard.sdk.writereply.ReplyScreenSingletons
import com.syremex.keyboard.sdk.writereply.WriteScreenSingletons

/**
 * Shared composable lambdas selected by [index]. Every index except 28 renders composable
 * content; index 28 is the save function of a list saver.
 */
class ComposableLambdaWrapper(@JvmField val index: Int) : LambdaBase(2),
    Function2<Any?, Any?, Any?> {

    /**
     * Shared instances, one for each index that has a named handle here. Each is built once, when
     * the companion is first initialized, and can be passed anywhere a two-argument function is
     * expected. Indices without a handle in this block are still valid values for the constructor.
     */
    companion object {

        /**
         * Index 1 renders a chat content view fed with a two-response sample state and a lazy list
         * state obtained from the composer.
         */
        @JvmField
        val chatContentPreview = ComposableLambdaWrapper(index = 1)

        /**
         * Index 3 renders the settings icon tinted with the primary color of the current color
         * scheme.
         */
        @JvmField
        val settingIconPreview = ComposableLambdaWrapper(index = 3)

        /**
         * Index 4 renders home content with the empty action, the shared home action and two true
         * flags.
         */
        @JvmField
        val homeScreenPreview = ComposableLambdaWrapper(index = 4)

        /**
         * Index 6 emits a column node inline and places the keyboard status card inside it.
         */
        @JvmField
        val keyboardStatusPreview = ComposableLambdaWrapper(index = 6)

        /**
         * Index 8 emits the same inline column as index 6, with subscription status content as its
         * child.
         */
        @JvmField
        val subscriptionStatusPreview = ComposableLambdaWrapper(index = 8)

        /**
         * Index 10 renders keyboard setup content from the preview setup state.
         */
        @JvmField
        val keyboardSetupScreenPreview = ComposableLambdaWrapper(index = 10)

        /**
         * Index 12 renders the type-here string as hint-colored body text.
         */
        @JvmField
        val setupFinishTextPreview = ComposableLambdaWrapper(index = 12)

        /**
         * Index 13 renders the finish card with preview lambdas for its title and body.
         */
        @JvmField
        val setupFinishButtonPreview = ComposableLambdaWrapper(index = 13)

        /**
         * Index 15 renders setup keyboard content with preview lambdas for its title, body and
         * footer.
         */
        @JvmField
        val setupKeyboardPreview = ComposableLambdaWrapper(index = 15)

        /**
         * Index 17 renders output content for a sample Success result, with equal padding on every
         * side.
         */
        @JvmField
        val outputScreenPreview = ComposableLambdaWrapper(index = 17)

        /**
         * Index 19 renders the email receive help string as hint-colored body text.
         */
        @JvmField
        val replyScreenHelpPreview = ComposableLambdaWrapper(index = 19)

        /**
         * Index 20 renders the email send help string as hint-colored body text.
         */
        @JvmField
        val replyScreenSendHelpPreview = ComposableLambdaWrapper(index = 20)

        @JvmField
        val replyScreenEmptyPreview = ComposableLambdaWrapper(index = 21)

        /**
         * Index 23 renders the write help string as hint-colored body text.
         */
        @JvmField
        val writeScreenHelpPreview = ComposableLambdaWrapper(index = 23)

        @JvmField
        val writeScreenEmptyPreview = ComposableLambdaWrapper(index = 24)

        /**
         * Index 26 renders the literal dialog title text with no color or style passed in.
         */
        @JvmField
        val flagResultTitlePreview = ComposableLambdaWrapper(index = 26)

        /**
         * Index 27 renders the literal confirmation question with the same call shape as index 26.
         */
        @JvmField
        val flagResultQuestionPreview = ComposableLambdaWrapper(index = 27)

        /**
         * Index 28 is the only index whose two-argument call does not go to the Composer path. It
         * must be given a SaverScope and a WalkthroughState, and it returns a list with a single
         * element, the state's value.
         */
        @JvmField
        val listSaverLambda = ComposableLambdaWrapper(index = 28)

        /**
         * Index 29 has no case of its own in either when block, so both calls reach the else
         * branches, which render the keyboard setup button.
         */
        @JvmField
        val keyboardSetupButtonPreview = ComposableLambdaWrapper(index = 29)
    }

    /**
     * Entry point used through Function2. Each numbered case except 28 casts the first argument to
     * Composer and the second to Number, then converts it with toInt, so an Int, a Long or another
     * Number all work. A null or wrong-typed argument makes the cast throw before anything
     * renders. The typed invoke returns Unit, and that becomes the result here; for example, index
     * 5 called with (composer, 1) runs invoke(composer, 1) and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        0 -> invoke(p1 as Composer, (p2 as Number).toInt())
        1 -> invoke(p1 as Composer, (p2 as Number).toInt())
        2 -> invoke(p1 as Composer, (p2 as Number).toInt())
        3 -> invoke(p1 as Composer, (p2 as Number).toInt())
        4 -> invoke(p1 as Composer, (p2 as Number).toInt())
        5 -> invoke(p1 as Composer, (p2 as Number).toInt())
        6 -> invoke(p1 as Composer, (p2 as Number).toInt())
        7 -> invoke(p1 as Composer, (p2 as Number).toInt())
        8 -> invoke(p1 as Composer, (p2 as Number).toInt())
        9 -> invoke(p1 as Composer, (p2 as Number).toInt())
        10 -> invoke(p1 as Composer, (p2 as Number).toInt())
        11 -> invoke(p1 as Composer, (p2 as Number).toInt())
        12 -> invoke(p1 as Composer, (p2 as Number).toInt())
        13 -> invoke(p1 as Composer, (p2 as Number).toInt())
        14 -> invoke(p1 as Composer, (p2 as Number).toInt())
        15 -> invoke(p1 as Composer, (p2 as Number).toInt())
        16 -> invoke(p1 as Composer, (p2 as Number).toInt())
        17 -> invoke(p1 as Composer, (p2 as Number).toInt())
        18 -> invoke(p1 as Composer, (p2 as Number).toInt())
        19 -> invoke(p1 as Composer, (p2 as Number).toInt())
        20 -> invoke(p1 as Composer, (p2 as Number).toInt())
        21 -> invoke(p1 as Composer, (p2 as Number).toInt())
        22 -> invoke(p1 as Composer, (p2 as Number).toInt())
        23 -> invoke(p1 as Composer, (p2 as Number).toInt())
        24 -> invoke(p1 as Composer, (p2 as Number).toInt())
        25 -> invoke(p1 as Composer, (p2 as Number).toInt())
        26 -> invoke(p1 as Composer, (p2 as Number).toInt())
        27 -> invoke(p1 as Composer, (p2 as Number).toInt())
        // Index 28 casts both arguments first, so a wrong type throws before the state is read.
        28 -> {
            p1 as SaverScope
            val state = p2 as WalkthroughState
            // The state's value is wrapped in a one-element list: a value v yields listOf(v), and
            // it is never a longer or an empty list.
            SingletonListFactory.listOf(state.stateValue())
        }
        else -> {
            // Index 29, and any index not listed above, takes this path with the same casts as the
            // numbered cases.
            invoke(p1 as Composer, (p2 as Number).toInt())
        }
    }

    /**
     * Renders the content chosen by index into the given composer. changed carries the caller's
     * change bits, and here they only decide whether a branch may skip. The locals computed first
     * are shared by several branches: start and zero by the column branches 6 and 8, emptyAction
     * by 4 and 8, and modifier by 1, 6, 8, 13 and 15.
     */
    fun invoke(composer: Composer, changed: Int) {
        val start = ComposeAlignments.start
        val emptyAction = EmptyAction.INSTANCE
        val zero = 0
        val modifier = ComposeUiModifier.companion
        when (index) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) == 2) {
                    // The cast to ComposerImpl happens only when the masked bits equal 2. A
                    // composer of another type therefore passes when changes are signalled but
                    // throws here otherwise. For example, changed = 2 gives 2 and 0xb = 2, and
                    // changed = 6 also gives 2 because the bit worth 4 lies outside the mask, so
                    // both may skip. changed = 3 gives 3 and changed = 10 gives 10, so in those
                    // cases the content always runs.
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        // skipToGroupEnd keeps this group's previous output. Returning before
                        // traceEventStart means a skipped call opens no trace event that would
                        // later need an end.
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Start and end sit under the same check, so while tracing stays on, each started
                // event gets exactly one end.
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.askAi.ui.ComposableSingletons\$AiBubbleKt.lambda-4.<anonymous> (AiBubble.kt:179)")
                }
                // Sample bubble: one ChatResponse with its flag set to true, the shared content
                // lambda, and three preview lambdas for the leading, trailing and footer slots.
                AiBubbleComposables.aiBubble(ChatResponse("Hello!", "", true), true, ComposableLambdaSingleton.content,
                    PreviewLambdas.aiBubbleLeading, PreviewLambdas.aiBubbleTrailing, PreviewLambdas.aiBubbleFooter,
                    composer, 224696)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.askAi.ui.ComposableSingletons\$ChatContentKt.lambda-3.<anonymous> (ChatContent.kt:293)")
                }
                // Builds a UiState whose list holds two responses that differ only in their third
                // argument, with -1 as its last field. It is paired with a lazy list state from
                // the composer and the shared indexed chat action.
                ChatContentComposables.chatContent(modifier,
                    UiState(true,
                        ListFactory.listOf(arrayOf(ChatResponse("hello", "", true), ChatResponse("hello", "", false))),
                        -1),
                    LazyListStates.rememberLazyListState(composer), IndexedLambda.chatContentAction, composer, 3142)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            2 -> {
                // Same skip rule as index 0; every later branch repeats it unchanged, so a change
                // to the mask or the expected value has to be made in each branch.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.askAi.ui.ComposableSingletons\$ChatContentKt.lambda-4.<anonymous> (ChatContent.kt:292)")
                }
                // Wraps shared chat preview content in the app theme. Indices 5, 11, 14, 16, 18,
                // 22 and 25 follow the same shape with their own content objects, while 7 and 9
                // call previewTheme instead.
                AppTheme.appTheme(null, ChatContentSingletons.previewContent, composer, 48, 1)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.home.ComposableSingletons\$HomeScreenKt.lambda-1.<anonymous> (HomeScreen.kt:174)")
                }
                // Loads the settings drawable as a painter through the composer.
                val painter = ComposeSupport.painterResource(R.drawable.setting_icon, composer)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                }
                // The color scheme is read from the composer through its local key. This read has
                // its own trace event nested inside the branch's event, and that event is closed
                // before the icon is drawn, so the two ends come in the reverse order of their
                // starts.
                val localColorScheme = ColorSchemeFactory.localColorScheme
                val colorScheme = (composer as ComposerImpl).consume(localColorScheme) as ColorScheme
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                // The primary color of the scheme becomes the icon tint.
                val color = colorScheme.primary
                // The platform BlendModeColorFilter exists only from API level 29, so newer
                // devices get the blend-mode helper and older ones get a PorterDuffColorFilter
                // built from the converted color and mode. The same color and the same mode value
                // 5 go both into the outer wrapper and into whichever platform filter is built,
                // together with the painter and the content description "Setting".
                androidx.compose.foundation.a.c(painter, "Setting", null, null, null, 0.0f,
                    BlendModeColorFilter(color, 5,
                        if (Build.VERSION.SDK_INT >= 29) BlendModeColorFilterHelper.INSTANCE.create(color, 5)
                        else PorterDuffColorFilter(androidx.compose.ui.graphics.a.w(color),
                            androidx.compose.ui.graphics.a.y(5))), composer, 56, 60)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.home.ComposableSingletons\$HomeScreenKt.lambda-2.<anonymous> (HomeScreen.kt:276)")
                }
                // Unlike most calls here, this one takes its int argument first, followed by the
                // composer, the empty action, the shared home action and two true flags.
                DesignComposables.homeContent(3510, composer, emptyAction, IndexedLambda.homeScreenAction, true, true)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.home.ComposableSingletons\$HomeScreenKt.lambda-3.<anonymous> (HomeScreen.kt:275)")
                }
                AppTheme.appTheme(null, HomeScreenSingletons.previewContent, composer, 48, 1)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.home.views.ComposableSingletons\$KeyboardStatusKt.lambda-2.<anonymous> (KeyboardStatus.kt:78)")
                }
                // Column layout node emitted inline.
                val composerImpl = composer as ComposerImpl
                // Opens the outer replaceable group of the inline column. Every start in this
                // branch, including the node started below, has a matching end among the four end
                // calls at the bottom.
                composerImpl.startReplaceableGroup(-483455358)
                // The column measure policy is built from the top arrangement and the start
                // alignment, then set on the node once it exists.
                val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, start, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                // The key hash and the local map are read here and written into the node after it
                // is created or reused.
                val compositeKeyHash = ComposeSupport.currentCompositeKeyHash(composerImpl)
                val localMap = composerImpl.currentLocalMap()
                val nodeConstructor = ComposeUiNodeSetters.nodeConstructor
                val content = androidx.compose.ui.layout.a.k(modifier)
                // Emitting a node requires an Applier, so any other applier type goes to
                // invalidApplier before a node is started.
                if (composerImpl.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                }
                composerImpl.startReusableNode()
                // When the composer is inserting, a new node is made from the constructor.
                // Otherwise the existing node is reused, so the setters below run in both cases
                // and keep a reused node up to date.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy and then the resolved locals are applied to the current node
                // through updaterSet.
                ComposeHelpers.updaterSet(composerImpl, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
                ComposeHelpers.updaterSet(composerImpl, localMap, ComposeUiNodeSetters.setResolvedCompositionLocals)
                val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs from the current hash. For example, a reused node whose remembered value
                // equals the current hash skips the write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeNodeUtils.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                // The content derived from the modifier goes to materializeAndStart together with
                // the composer, zero and a fixed key.
                LayoutHelpers.materializeAndStart(composerImpl, content, composerImpl, zero, 2058660585)
                // The card is emitted while the node is still open, so it becomes a child of the
                // column.
                SetupComposables.keyboardStatusCard(false, IndexedLambda.keyboardStatusAction, composerImpl, 54)
                // Closes what was opened above in reverse order. Only the second call passes true,
                // so the count and the order of these four calls must stay as they are to keep
                // groups and nodes balanced.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.home.views.ComposableSingletons\$KeyboardStatusKt.lambda-3.<anonymous> (KeyboardStatus.kt:77)")
                }
                // Uses previewTheme rather than appTheme, with the keyboard status content; index
                // 9 does the same with subscription content.
                DesignComposables.previewTheme(null, KeyboardStatusSingletons.previewContent, composer, 48, 1)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.home.views.ComposableSingletons\$SubscriptionStatusKt.lambda-2.<anonymous> (SubscriptionStatus.kt:97)")
                }
                // Column layout node emitted inline.
                val composerImpl = composer as ComposerImpl
                // Repeats the inline column emission of index 6 step for step; only the child
                // content differs, so a change to one copy needs the same change in the other.
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, start, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = ComposeSupport.currentCompositeKeyHash(composerImpl)
                val localMap = composerImpl.currentLocalMap()
                val nodeConstructor = ComposeUiNodeSetters.nodeConstructor
                val content = androidx.compose.ui.layout.a.k(modifier)
                if (composerImpl.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.updaterSet(composerImpl, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
                ComposeHelpers.updaterSet(composerImpl, localMap, ComposeUiNodeSetters.setResolvedCompositionLocals)
                val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeNodeUtils.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                LayoutHelpers.materializeAndStart(composerImpl, content, composerImpl, zero, 2058660585)
                // Subscription content receives the shared indexed action and the empty action as
                // its two handlers.
                DesignComposables.subscriptionStatusContent(IndexedLambda.subscriptionStatusAction, emptyAction,
                    composerImpl, 54)
                // Same four closing calls, in the same order, as in index 6.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.home.views.ComposableSingletons\$SubscriptionStatusKt.lambda-3.<anonymous> (SubscriptionStatus.kt:96)")
                }
                DesignComposables.previewTheme(null, SubscriptionStatusSingletons.previewContent, composer, 48, 1)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.keyboardSetup.ComposableSingletons\$KeyboardSetupScreenKt.lambda-2.<anonymous> (KeyboardSetupScreen.kt:128)")
                }
                // Setup content is driven by the preview SetupScreenState, the shared setup action
                // and two true flags.
                ComposeUtils.keyboardSetupContent(SetupScreenState.preview, IndexedLambda.keyboardSetupAction, true,
                    true, composer, 3510)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            11 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.keyboardSetup.ComposableSingletons\$KeyboardSetupScreenKt.lambda-3.<anonymous> (KeyboardSetupScreen.kt:127)")
                }
                AppTheme.appTheme(null, KeyboardSetupScreenSingletons.previewContent, composer, 48, 1)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            12 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.keyboardSetup.ComposableSingletons\$SetupFinishKt.lambda-2.<anonymous> (SetupFinish.kt:175)")
                }
                // Hint text pattern: the string comes from resources, the style is bodyText from
                // the app typography, and the color is hintColor from the app colors. Indices 19,
                // 20 and 23 repeat this call with other strings.
                val text = ComposeHelpers.stringResource(R.string.type_here, composer)
                val style = AppStyle.typography(composer, 0).bodyText
                MaterialTextComposables.text(text, null, AppStyle.colors(composer).hintColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.keyboardSetup.ComposableSingletons\$SetupFinishKt.lambda-4.<anonymous> (SetupFinish.kt:215)")
                }
                // Finish card with the false flag and preview lambdas for its title and body.
                SetupFinishComposables.finishCard(modifier, false, PreviewLambdas.setupFinishTitle,
                    PreviewLambdas.setupFinishBody, composer, 3510)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            14 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.keyboardSetup.ComposableSingletons\$SetupFinishKt.lambda-5.<anonymous> (SetupFinish.kt:214)")
                }
                AppTheme.appTheme(null, SetupFinishSingletons.previewContent, composer, 48, 1)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            15 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.keyboardSetup.ComposableSingletons\$SetupKeyboardKt.lambda-3.<anonymous> (SetupKeyboard.kt:229)")
                }
                // Setup keyboard content with two true flags and three preview lambdas for its
                // title, body and footer; unlike the other calls here, it passes a trailing 0
                // after the composer arguments.
                SetupComposables.setupKeyboardContent(modifier, true, true, PreviewLambdas.setupKeyboardTitle,
                    PreviewLambdas.setupKeyboardBody, PreviewLambdas.setupKeyboardFooter, composer, 224694, 0)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            16 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.keyboardSetup.ComposableSingletons\$SetupKeyboardKt.lambda-4.<anonymous> (SetupKeyboard.kt:228)")
                }
                AppTheme.appTheme(null, SetupKeyboardSingletons.previewContent, composer, 48, 1)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            17 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$OutputScreenKt.lambda-5.<anonymous> (OutputScreen.kt:249)")
                }
                // Sample Success result built from two fixed strings.
                val result = Success("robin", "sessionID")
                val padding = 4f
                // Every side of the padding uses the same value 4, so the content is inset evenly,
                // and the output uses the shared handler from WriteReplyHandlers.
                ComposeUtils.outputContent(result, PaddingValuesImpl(padding, padding, padding, padding),
                    WriteReplyHandlers.noOpHandler, composer, 432)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            18 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$OutputScreenKt.lambda-6.<anonymous> (OutputScreen.kt:248)")
                }
                AppTheme.appTheme(null, OutputScreenSingletons.previewContent, composer, 48, 1)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            19 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$ReplyScreenKt.lambda-1.<anonymous> (ReplyScreen.kt:149)")
                }
                // Same hint text as index 12, with the receive help string.
                val text = ComposeHelpers.stringResource(R.string.email_receive_help, composer)
                val style = AppStyle.typography(composer, 0).bodyText
                MaterialTextComposables.text(text, null, AppStyle.colors(composer).hintColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            20 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$ReplyScreenKt.lambda-2.<anonymous> (ReplyScreen.kt:190)")
                }
                // Same hint text as index 12, with the send help string.
                val text = ComposeHelpers.stringResource(R.string.email_want_send_help, composer)
                val style = AppStyle.typography(composer, 0).bodyText
                MaterialTextComposables.text(text, null, AppStyle.colors(composer).hintColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            21 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$ReplyScreenKt.lambda-3.<anonymous> (ReplyScreen.kt:309)")
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            22 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$ReplyScreenKt.lambda-4.<anonymous> (ReplyScreen.kt:308)")
                }
                AppTheme.appTheme(null, ReplyScreenSingletons.previewContent, composer, 48, 1)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            23 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$WriteScreenKt.lambda-1.<anonymous> (WriteScreen.kt:77)")
                }
                // Same hint text as index 12, with the write help string.
                val text = ComposeHelpers.stringResource(R.string.write_ai_help, composer)
                val style = AppStyle.typography(composer, 0).bodyText
                MaterialTextComposables.text(text, null, AppStyle.colors(composer).hintColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            24 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$WriteScreenKt.lambda-2.<anonymous> (WriteScreen.kt:154)")
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            25 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.feature.writeReply.ui.ComposableSingletons\$WriteScreenKt.lambda-3.<anonymous> (WriteScreen.kt:153)")
                }
                AppTheme.appTheme(null, WriteScreenSingletons.previewContent, composer, 48, 1)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            26 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.featureValratra.flagResult.ComposableSingletons\$FlagResultDialogKt.lambda-3.<anonymous> (FlagResultDialog.kt:17)")
                }
                // Passes 0L for the color and null for the style where the hint branches pass
                // hintColor and bodyText, and uses a different trailing mask value from those
                // branches.
                MaterialTextComposables.text("Flag Session", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 131070)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            27 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("co.tordara.android.featureValratra.flagResult.ComposableSingletons\$FlagResultDialogKt.lambda-4.<anonymous> (FlagResultDialog.kt:18)")
                }
                // Same call shape as index 26, with the confirmation question.
                MaterialTextComposables.text("Are you sure you want to flag this session?", null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
            else -> {
                // Reached by index 29 and by every index that has no case above.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("com.syderix.valratra.core.ui.ComposableSingletons\$KeyboardSetupButtonKt.lambda-2.<anonymous> (KeyboardSetupButton.kt:95)")
                }
                // The setup button gets the shared content lambda from SetupLambdas.
                DesignComposables.keyboardSetupButton(SetupLambdas.setupButtonContent, composer, 6)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                return
            }
        }
    }
}
