/*
 * Bundles several unrelated composable bodies and one grid-sizing calculation into a single
 * two-argument function object, picking which one runs from the branch number fixed at
 * construction. The three captured fields hold that branch's inputs and are cast to the expected
 * types only when the branch runs, so a wrong capture fails with a cast exception at call time
 * rather than at construction. The generic invoke(Any?, Any?) is the entry point: branch 0 reads
 * its arguments as a Density and Constraints and returns column widths and positions, while every
 * other branch casts them to a Composer and an Int change mask and forwards to the typed invoke.
 * Five of the composable branches emit one layout node through a fixed sequence: group starts,
 * node creation or reuse, property updates, child content, then matching ends. The other three
 * hand straight off to another composable helper.
 */
package com.syremex.keyboard.sdk.compose5

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidComposeView
import com.syremex.keyboard.sdk.anywrite.AnyWriteTitleLambda
import com.syremex.keyboard.sdk.anywrite.TabState
import com.syremex.keyboard.sdk.compose.ComposeHelpers
import com.syremex.keyboard.sdk.compose.ComposerTracing
import com.syremex.keyboard.sdk.compose2.ComposableLambdaFactory
import com.syremex.keyboard.sdk.compose2.ComposeAlignments
import com.syremex.keyboard.sdk.context.ModifierChain
import com.syremex.keyboard.sdk.context.ModifierCompanion
import com.syremex.keyboard.sdk.density.Constraints
import com.syremex.keyboard.sdk.density.Density
import com.syremex.keyboard.sdk.density.LayoutDirection
import com.syremex.keyboard.sdk.drawing.CutoutDrawing
import com.syremex.keyboard.sdk.foundation.ScrollPosition
import com.syremex.keyboard.sdk.functions.Function3
import com.syremex.keyboard.sdk.geometry.SizeValue
import com.syremex.keyboard.sdk.groups.GroupSupport
import com.syremex.keyboard.sdk.helpers.KeyHashUpdater
import com.syremex.keyboard.sdk.lang.LambdaBase
import com.syremex.keyboard.sdk.lang.UpdaterSupport
import com.syremex.keyboard.sdk.language2.LanguageLoadCallback
import com.syremex.keyboard.sdk.layout.ArrangementHolder
import com.syremex.keyboard.sdk.layout.Arrangements
import com.syremex.keyboard.sdk.layout.BoxPolicies
import com.syremex.keyboard.sdk.layout.ColumnContentScope
import com.syremex.keyboard.sdk.layout.ColumnContentScopeImpl
import com.syremex.keyboard.sdk.layout.ColumnPolicies
import com.syremex.keyboard.sdk.layout.PaddingValuesHolder
import com.syremex.keyboard.sdk.layout.SizeMode
import com.syremex.keyboard.sdk.material.DialogSpacing
import com.syremex.keyboard.sdk.material.MenuSpacing
import com.syremex.keyboard.sdk.material.TextFieldMetrics
import com.syremex.keyboard.sdk.theme.MenuIcon
import com.syremex.keyboard.sdk.navigation.NavigationController
import com.syremex.keyboard.sdk.dispatch2.ComposeNodeDefaults
import com.syremex.keyboard.sdk.platform.CommonLocals
import com.syremex.keyboard.sdk.platform.LinkOpener
import com.syremex.keyboard.sdk.valratra.TextPreferencesData
import com.syremex.keyboard.sdk.runtime.ApplierMarker
import com.syremex.keyboard.sdk.runtime.ComposeState2
import com.syremex.keyboard.sdk.runtime.Composer
import com.syremex.keyboard.sdk.runtime.ComposerImpl
import com.syremex.keyboard.sdk.runtime.ComposerUpdater
import com.syremex.keyboard.sdk.ui.ListUtils2
import com.syremex.keyboard.sdk.writereply.WriteReplyContent
import com.syremex.keyboard.sdk.a1.*

@Suppress("UNCHECKED_CAST")
class ComposeLambdaWrapper(@JvmField val captured1: Any?, @JvmField val captured2: Any?, @JvmField val captured3: Any?, @JvmField val branch: Int) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    // Secondary constructor for the decoration-box branch. It swaps its first two arguments so
    // that captured1 holds the padding and captured2 the label-size state, which is exactly how
    // branch 3 reads them back, and it fixes branch to 3.
    constructor(labelSize: ComposeState2, contentPadding: PaddingValuesHolder, content: Function2<*, *, *>) : this(contentPadding, labelSize, content, 3)

    // Typed composable entry, reached from the generic invoke with the composer and the change
    // mask. There is no case for 0 in the when below, so a branch-0 instance that reaches this
    // method lands in the else case.
    fun invoke(composer: Composer, changed: Int) {
        val topStart = ComposeAlignments.topStart
        val start = ComposeAlignments.start
        val zero = 0
        val modifier = ModifierCompanion.instance
        when (branch) {
            1 -> { // AlertDialogContent
                // The body runs unless two conditions both hold: the two low bits of changed equal
                // 2, and the composer reports skipping. In that case the whole group is skipped
                // with skipToGroupEnd. For example, changed = 6 gives 6 and 3 = 2, so a skipping
                // composer skips. With changed = 7 the result is 3, so the body always runs.
                if (changed and 0x3 != 0x2 || !(composer as ComposerImpl).skipping) {
                    // A trace event is opened only while a trace is in progress, and the matching
                    // end further down is guarded as well.
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("androidx.compose.material3.AlertDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:77)")
                    }
                    val columnScope = captured1 as ColumnContentScope
                    val paddedModifier = androidx.compose.foundation.layout.a.n(modifier, DialogSpacing.titlePadding)
                    // Only the nullness of captured2 matters here. A non-null lambda selects
                    // centerHorizontally, and null selects the start alignment. That lambda is
                    // never invoked in this branch.
                    val alignment = if ((captured2 as ((Composer, Int) -> Unit)?) != null) ComposeAlignments.centerHorizontally else start
                    // The column scope in captured1 must be a ColumnContentScopeImpl; any other
                    // ColumnContentScope implementation fails at this cast.
                    val boxModifier = (columnScope as ColumnContentScopeImpl).align(paddedModifier, alignment)
                    val content = captured3 as (Composer, Int) -> Unit
                    val composerImpl = composer as ComposerImpl
                    // Opens a replaceable group with a fixed key. The later end(false), end(true)
                    // and endContent calls close the groups opened here, so starts and ends have
                    // to be changed together.
                    composerImpl.startReplaceableGroup(733328855)
                    val measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(topStart, false, composerImpl, 0)
                    composerImpl.startReplaceableGroup(-1323940314)
                    // The key hash and the composition local map are read before the node is
                    // started, and both are written into the node by the updates below.
                    val keyHash = ComposeHelpers.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeFactory = ComposeNodeDefaults.nodeFactory
                    val skippableUpdate = androidx.compose.ui.layout.a.k(boxModifier)
                    // A node can only be emitted through an applier that is an ApplierMarker.
                    // Otherwise invalidApplier is called, and the thrown NullPointerException
                    // ensures this path never continues past it.
                    if (composerImpl.applier !is ApplierMarker) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    // While inserting, a new node is built from nodeFactory; on recomposition the
                    // node already at this position is reused. Either way, the updates below
                    // target the node just started.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy and the local map are applied after createNode or
                    // useNode, because applyUpdate acts on the current node together with the
                    // setter it is given.
                    UpdaterSupport.applyUpdate(composerImpl, measurePolicy, ComposeNodeDefaults.setMeasurePolicy)
                    UpdaterSupport.applyUpdate(composerImpl, localMap, ComposeNodeDefaults.setLocalMap)
                    val setKeyHash = ComposeNodeDefaults.setCompositeKeyHash
                    // The composite key hash is written only when inserting or when the remembered
                    // value differs from the current hash. An unchanged position therefore skips
                    // this write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    // Starts the child content with the modifier update built from boxModifier and
                    // the fixed key 2058660585, the same key that branch 7 opens by hand.
                    GroupSupport.startContent(composerImpl, skippableUpdate, composerImpl, zero, 2058660585)
                    // The child lambda from captured3 is called with zero as its change mask
                    // rather than with this call's changed value.
                    content.invoke(composerImpl, zero)
                    // end(false) and then end(true) close the levels in reverse order of opening.
                    // Ending the trace depends on the boolean returned by endContent, not on
                    // isTraceInProgress.
                    composerImpl.end(false)
                    composerImpl.end(true)
                    if (GroupSupport.endContent(composerImpl, false, false)) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            2 -> { // DropdownMenuContent
                if (changed and 0x3 != 0x2 || !(composer as ComposerImpl).skipping) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("androidx.compose.material3.DropdownMenuContent.<anonymous> (Menu.kt:283)")
                    }
                    // The modifier is built by nested calls on captured1: first with
                    // MenuSpacing.verticalPadding, then with SizeMode.Max, and last with the
                    // ScrollPosition from captured2. Reordering the nesting changes which value
                    // wraps which.
                    val menuModifier = androidx.compose.foundation.a.o(androidx.compose.foundation.layout.a.v(androidx.compose.foundation.layout.a.q(captured1 as ModifierChain, 0.0f, MenuSpacing.verticalPadding, 1), SizeMode.Max), captured2 as ScrollPosition)
                    val content = captured3 as Function3
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-483455358)
                    // Uses the column measure policy with Arrangements.top and start alignment in
                    // place of the box policy used by branches 1 and 3.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, composerImpl, 0)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = ComposeHelpers.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeFactory = ComposeNodeDefaults.nodeFactory
                    val skippableUpdate = androidx.compose.ui.layout.a.k(menuModifier)
                    if (composerImpl.applier !is ApplierMarker) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    UpdaterSupport.applyUpdate(composerImpl, measurePolicy, ComposeNodeDefaults.setMeasurePolicy)
                    UpdaterSupport.applyUpdate(composerImpl, localMap, ComposeNodeDefaults.setLocalMap)
                    val setKeyHash = ComposeNodeDefaults.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    GroupSupport.startContent(composerImpl, skippableUpdate, composerImpl, zero, 2058660585)
                    // The content is a Function3, so it gets the shared
                    // ColumnContentScopeImpl.instance as its scope argument. It also gets the
                    // composer and a fixed mask of 6, not this call's changed value.
                    content.invoke(ColumnContentScopeImpl.instance, composerImpl, 6)
                    composerImpl.end(false)
                    composerImpl.end(true)
                    if (GroupSupport.endContent(composerImpl, false, false)) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            3 -> { // CommonDecorationBox
                if (changed and 0x3 != 0x2 || !(composer as ComposerImpl).skipping) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("androidx.compose.material3.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:224)")
                    }
                    val containerModifier = androidx.compose.ui.layout.a.i(modifier, "Container")
                    // The label size comes from the ComposeState2 in captured2, whose value must
                    // be a SizeValue, and only its packed field is kept. Any other value type
                    // fails at this cast.
                    val labelSize = ((captured2 as ComposeState2).value as SizeValue).packed
                    val contentPadding = captured1 as PaddingValuesHolder
                    val innerPadding = TextFieldMetrics.innerPadding
                    // CutoutDrawing receives both the packed label size and the
                    // PaddingValuesHolder from captured1, so the two inputs are fixed into the box
                    // modifier for this pass.
                    val boxModifier = androidx.compose.ui.draw.a.f(containerModifier, CutoutDrawing(labelSize, contentPadding))
                    val content = captured3 as (Composer, Int) -> Unit
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(733328855)
                    // Unlike the dialog branch, the box measure policy here is requested with true
                    // and a mask of 48.
                    val measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(topStart, true, composerImpl, 48)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = ComposeHelpers.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeFactory = ComposeNodeDefaults.nodeFactory
                    val skippableUpdate = androidx.compose.ui.layout.a.k(boxModifier)
                    if (composerImpl.applier !is ApplierMarker) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    UpdaterSupport.applyUpdate(composerImpl, measurePolicy, ComposeNodeDefaults.setMeasurePolicy)
                    UpdaterSupport.applyUpdate(composerImpl, localMap, ComposeNodeDefaults.setLocalMap)
                    val setKeyHash = ComposeNodeDefaults.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    GroupSupport.startContent(composerImpl, skippableUpdate, composerImpl, zero, 2058660585)
                    content.invoke(composerImpl, zero)
                    composerImpl.end(false)
                    composerImpl.end(true)
                    if (GroupSupport.endContent(composerImpl, false, false)) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }

            4 -> { // ProvideAndroidCompositionLocals
                // From this branch on, the mask is 0xB instead of 0x3, so bit 3 must also be clear
                // for skipping. changed = 2 can skip, but changed = 10 gives 10 and 0xB = 10, so
                // the body always runs.
                if (changed and 0xB != 0x2 || !(composer as ComposerImpl).skipping) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("androidx.compose.ui.platform.ProvideAndroidCompositionLocals.<anonymous> (AndroidCompositionLocals.android.kt:118)")
                    }
                    // All three captures are forwarded to CommonLocals.provide together with the
                    // composer and a fixed mask of 72. This branch emits no node of its own.
                    CommonLocals.provide(captured1 as AndroidComposeView, captured2 as LinkOpener, captured3 as (Composer, Int) -> Unit, composer, 72)
                    // The trace end is guarded by isTraceInProgress. Both outcomes return, so the
                    // skipToGroupEnd after this block runs only when the body was skipped.
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                        return
                    }
                    return
                }
                (composer as ComposerImpl).skipToGroupEnd()
            }

            5 -> { // WriteReplyScreen
                if (changed and 0xB != 0x2 || !(composer as ComposerImpl).skipping) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("co.tordara.android.feature.writeReply.WriteReplyScreen.<anonymous> (WriteReplyScreen.kt:125)")
                    }
                    // The navigation controller and the callback are cast before the call, so a
                    // wrong capture fails here rather than inside loadedContent.
                    val navigationController = captured1 as NavigationController
                    val onChange = captured2 as (Any?) -> Unit
                    // The arguments are reordered for loadedContent. The fixed mask 512 and the
                    // composer come first, then the controller, the TabState from captured3 and
                    // the callback from captured2.
                    WriteReplyContent.loadedContent(512, composer, navigationController, captured3 as TabState, onChange)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                        return
                    }
                    return
                }
                (composer as ComposerImpl).skipToGroupEnd()
            }

            6 -> { // AnyWriteTopAppBarWithLeftTitle
                if (changed and 0xB != 0x2 || !(composer as ComposerImpl).skipping) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.syderix.valratra.core.designsystem.component.AnyWriteTopAppBarWithLeftTitle.<anonymous> (TopAppBar.kt:93)")
                    }
                    // captured1 goes in as iconButton's first argument. The content is a
                    // composable lambda keyed 1363805951 that wraps AnyWriteTitleLambda with the
                    // MenuIcon and title string. The remaining arguments are null, false or the
                    // fixed masks 196608 and 30.
                    ComposeHelpers.iconButton(captured1 as () -> Unit, null, false, null, null, ComposableLambdaFactory.composableLambda(composer, 1363805951, AnyWriteTitleLambda(captured2 as MenuIcon, captured3 as String, 0)), composer, 196608, 30)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                        return
                    }
                    return
                }
                (composer as ComposerImpl).skipToGroupEnd()
            }

            7 -> { // ChangeLanguageLayout
                if (changed and 0xB != 0x2 || !(composer as ComposerImpl).skipping) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.syderix.valratra.core.ui.dialog.ChangeLanguageLayout.<anonymous> (ChangeLanguageLayout.kt:38)")
                    }
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d.a
                    // listModifier is built from the FillElement with 10f and 0.0f and is used
                    // only for the column node. The lazy column below gets the plain FillElement
                    // instead.
                    val listModifier = androidx.compose.foundation.layout.a.q(fillWidth, 10f, 0.0f, 2)
                    val languages = captured1 as List<*>
                    val selectedLanguage = captured2 as String
                    val onSelect = captured3 as (Any?) -> Unit
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, composerImpl, 0)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = ComposeHelpers.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeFactory = ComposeNodeDefaults.nodeFactory
                    val skippableUpdate = androidx.compose.ui.layout.a.k(listModifier)
                    if (composerImpl.applier !is ApplierMarker) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    UpdaterSupport.applyUpdate(composerImpl, measurePolicy, ComposeNodeDefaults.setMeasurePolicy)
                    UpdaterSupport.applyUpdate(composerImpl, localMap, ComposeNodeDefaults.setLocalMap)
                    val setKeyHash = ComposeNodeDefaults.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    // Unlike the other node branches, the modifier update is invoked directly
                    // through a ComposerUpdater. The content group with key 2058660585 is also
                    // opened by hand rather than through GroupSupport.startContent.
                    skippableUpdate.invoke(ComposerUpdater(composerImpl), composerImpl, zero)
                    composerImpl.startReplaceableGroup(2058660585)
                    // The list content is a LanguageLoadCallback with 1 as its first argument and
                    // the selected language string. Branch 8 builds the same callback with 2 and a
                    // TextPreferencesData instead.
                    ComposableLambdaFactory.lazyColumn(fillWidth, null, null, false, null, null, null, false, LanguageLoadCallback(1, selectedLanguage, onSelect, languages), composerImpl, 6, 254)
                    // endContentAndNode closes the content group and the node in one call, and its
                    // boolean result decides whether the trace is ended.
                    if (GroupSupport.endContentAndNode(composerImpl, false, true, false, false)) {
                        ComposerTracing.traceEventEnd()
                        return
                    }
                    return
                }
                (composer as ComposerImpl).skipToGroupEnd()
            }

            else -> { // OutputLanguageDialog
                if (changed and 0xB != 0x2 || !(composer as ComposerImpl).skipping) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.syderix.valratra.core.ui.dialog.OutputLanguageDialog.<anonymous> (OutputLanguageDialog.kt:40)")
                    }
                    // The column modifier is built by nested calls: first on the base modifier
                    // with 260f, then with 10f and 0.0f. The lazy column receives the FillElement
                    // directly rather than this modifier.
                    val dialogModifier = androidx.compose.foundation.layout.a.q(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.g(modifier, 260f)), 10f, 0.0f, 2)
                    val languages = captured1 as List<*>
                    val preferences = captured2 as TextPreferencesData
                    val onSelect = captured3 as (Any?) -> Unit
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, composerImpl, 0)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = ComposeHelpers.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeFactory = ComposeNodeDefaults.nodeFactory
                    val skippableUpdate = androidx.compose.ui.layout.a.k(dialogModifier)
                    if (composerImpl.applier !is ApplierMarker) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    UpdaterSupport.applyUpdate(composerImpl, measurePolicy, ComposeNodeDefaults.setMeasurePolicy)
                    UpdaterSupport.applyUpdate(composerImpl, localMap, ComposeNodeDefaults.setLocalMap)
                    val setKeyHash = ComposeNodeDefaults.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    GroupSupport.startContent(composerImpl, skippableUpdate, composerImpl, zero, 2058660585)
                    // Here the callback gets the preferences object from captured2 rather than a
                    // plain selected string, with 2 as its first argument.
                    ComposableLambdaFactory.lazyColumn(androidx.compose.foundation.layout.d.a, null, null, false, null, null, null, false, LanguageLoadCallback(2, preferences, onSelect, languages), composerImpl, 6, 254)
                    // This branch opens its content through startContent like branches 1 to 3, but
                    // closes it through endContentAndNode like branch 7.
                    if (GroupSupport.endContentAndNode(composerImpl, false, true, false, false)) {
                        ComposerTracing.traceEventEnd()
                        return
                    }
                    return
                }
                (composer as ComposerImpl).skipToGroupEnd()
            }
        }
    }


    // Generic entry for callers that see only Function2. Branch 0 returns a ResultHolder; every
    // other branch runs the typed composable invoke and returns Unit.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            0 -> { // LazyVerticalGrid column widths and positions
                val density = p1 as Density
                val constraints = (p2 as Constraints).value
                // An unbounded max width (Int.MAX_VALUE) cannot be split into columns, so it is
                // rejected with IllegalArgumentException before any arithmetic.
                if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }

                val horizontalPadding = captured1 as PaddingValuesHolder
                // Layout direction is fixed to Ltr, both for the padding reads on captured1 and
                // for the arrange call below.
                val layoutDirection = LayoutDirection.Ltr
                val startPadding = androidx.compose.foundation.layout.a.g(horizontalPadding, layoutDirection)
                // The two padding values read from captured1 are added in Dp and rounded to pixels
                // once, then subtracted from the max width. With max width 1000 and no padding,
                // contentWidth is 1000.
                val totalHorizontalPadding = androidx.compose.foundation.layout.a.f(horizontalPadding, layoutDirection) + startPadding
                val contentWidth = Constraints.maxWidth(constraints) - density.roundToPx(totalHorizontalPadding)
                val cellWidth = captured2 as CellConfigHolder
                val horizontalArrangement = captured3 as ArrangementHolder
                val spacing = density.roundToPx(horizontalArrangement.spacing())
                // captured2 must be an AdaptiveCellConfig. Its minSize, rounded to pixels,
                // together with the spacing forms the divisor for the column count.
                val actualCellWidth = density.roundToPx((cellWidth as AdaptiveCellConfig).minSize)
                // Adding one spacing to contentWidth accounts for the last column having no gap
                // after it. For example, contentWidth 1000, spacing 10 and minSize 100 give 1010 /
                // 110 = 9 columns. When contentWidth is below minSize the quotient is 0, and max
                // forces a single column of the full width.
                val crossAxisSize = Math.max((contentWidth + spacing) / (actualCellWidth + spacing), 1)
                // This is the space left after the gaps between columns: 1000 - 8 * 10 = 920. It
                // splits into a base width of 920 / 9 = 102 and a remainder of 920 % 9 = 2 pixels.
                val remainingSpace = contentWidth - (crossAxisSize - 1) * spacing
                val baseCellWidth = remainingSpace / crossAxisSize
                val excessSpace = remainingSpace % crossAxisSize
                val initialWidths = ArrayList<Int>(crossAxisSize)
                // The remainder goes one pixel each to the first columns, giving widths 103, 103
                // and seven of 102. These sum to exactly 920, so no pixel is lost to integer
                // division.
                for (i in 0 until crossAxisSize) {
                    initialWidths.add((if (i < excessSpace) 1 else 0) + baseCellWidth)
                }
                val columnWidth = ListUtils2.toIntArray(initialWidths)
                val columnPositions = IntArray(columnWidth.size)
                // arrange receives the widths, contentWidth and Ltr, and writes into the
                // zero-filled columnPositions array, which has the same length as columnWidth.
                horizontalArrangement.arrange(density, contentWidth, columnWidth, LayoutDirection.Ltr, columnPositions)
                // The widths and positions are returned together, each with one entry per column.
                ResultHolder(columnWidth, columnPositions)
            }

            // Both this case and the else case read p1 as the Composer and p2 as a Number for the
            // change mask, so a non-numeric p2 fails at the cast.
            1, 2, 3, 4, 5, 6, 7, 8 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            else -> {
                // Branch values above 8 also reach the typed invoke, where they fall into its else
                // case.
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
        }
    }
}
