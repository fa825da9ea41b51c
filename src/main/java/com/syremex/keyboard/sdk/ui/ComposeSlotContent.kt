/*
 * Wraps a caller-supplied composable slot in one of several bodies chosen by the variant number
 * and runs it with the caller's composer. Variants 0, 1, 3 and 8 emit one layout node built from a
 * box measure policy and a variant-specific modifier, then compose the slot inside it. Variants 2
 * and the else branch look up typography from a composition local and provide a text style around
 * the slot. Variants 5 and 7 provide a tonal elevation of zero and compose a nested instance of
 * this class with variant 4 or 6, and the else branch nests variant 8 the same way. Each body
 * first checks whether the composer may skip the whole group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.syremex.keyboard.sdk.ui

import com.syremex.keyboard.sdk.compose.ComposableLambdaFactory
import com.syremex.keyboard.sdk.compose.ComposeAlignments
import com.syremex.keyboard.sdk.composition.CloseUtils
import com.syremex.keyboard.sdk.anywrite.ButtonDefaultDimensions
import com.syremex.keyboard.sdk.groups.ComposeGroupHelpers
import com.syremex.keyboard.sdk.lambdas.ComposeHelpers
import com.syremex.keyboard.sdk.lambdas.LambdaBase
import com.syremex.keyboard.sdk.layout.BoxMeasurePolicies
import com.syremex.keyboard.sdk.registry.CompositionProviders
import com.syremex.keyboard.sdk.context.ModifierCompanion
import com.syremex.keyboard.sdk.dispatch2.ComposeNodeDefaults
import com.syremex.keyboard.sdk.runtime.Applier
import com.syremex.keyboard.sdk.runtime.Composer
import com.syremex.keyboard.sdk.runtime.ComposerImpl
import com.syremex.keyboard.sdk.text.TextStyle
import com.syremex.keyboard.sdk.tokens.MenuTokens
import com.syremex.keyboard.sdk.tokens.TypographyTokens
import com.syremex.keyboard.sdk.tracing.ComposerTracing
import com.syremex.keyboard.sdk.density.Dp
import com.syremex.keyboard.sdk.updates.NodeUpdates
import com.syremex.keyboard.sdk.a1.*

/**
 * Composable slot body shared by several callers; [variant] selects which body runs
 * around the wrapped [content].
 */
class ComposeSlotContent(
    @JvmField val content: Function2<Composer, Int, Unit>,
    @JvmField val variant: Int,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    // Runs the body for the stored variant; content and variant are fixed at construction, so one
    // instance always renders the same way, and any variant outside 0 to 8 lands in the else
    // branch.
    override fun invoke(composer: Composer, changed: Int) {
        // Read once before the switch; variants 0, 1, 3 and 8 pass it to the box measure policy,
        // and the others ignore it.
        val topCenter = ComposeAlignments.topCenter
        // Used only by variants 3 and 8 as the base for their modifier chains.
        val companion = ModifierCompanion.INSTANCE
        val slot = content
        // Variants 4, 6 and 8 are also created from inside this method by variants 5, 7 and else,
        // so changing one of those three changes what its wrapper shows.
        when (variant) {
            0 -> {
                // Skips only when the low two bits of changed equal 2 and the composer reports it
                // may skip. For example, changed = 2 gives 2 and 3 = 2, so the check runs; changed
                // = 1 gives 1 and nothing is skipped.
                if ((changed and 0x3) == 0x2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The trace event is opened only while tracing runs; the matching close is tied to
                // the endGroups result at the end of this branch.
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous>.<anonymous> (Menu.kt:329)"
                    )
                }
                // The modifier is built from the leading icon size token, while variant 1 uses the
                // trailing icon size; the rest of the two bodies is the same.
                val menuContentModifier = androidx.compose.foundation.layout.d.b(MenuTokens.leadingIconSize, 2)
                // Box layout holding the slot
                val composerImpl = composer as ComposerImpl
                // Two replaceable groups open here, and a reusable node opens below; all of them
                // must be closed, innermost first, by the end calls after the slot.
                composerImpl.startReplaceableGroup(733328855)
                // Passes false and 0, as variants 1 and 8 do; variant 3 passes true and 48, so its
                // box is built with a different flag.
                val measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(topCenter, false, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                // The key hash and local map are read before the node is created so they can be
                // written onto it right after.
                val compositeKeyHash = CloseUtils.currentCompositeKeyHash(composerImpl)
                val localMap = composerImpl.currentCompositionLocalMap()
                val nodeFactory = ComposeNodeDefaults.nodeFactory
                // The materializer is derived from this branch's modifier and is applied later by
                // materializeAndStartGroup, once the node exists.
                val materializer = androidx.compose.ui.layout.a.k(menuContentModifier)
                // The applier type is checked before any node is created or reused, so a mismatch
                // is reported before startReusableNode runs.
                if (composerImpl.applier !is Applier<*>) {
                    CloseUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                // On first composition a fresh node comes from the factory; on recomposition the
                // existing node is taken up again, so the setters below must run on both paths.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy and the local map are handed to ComposeHelpers.set with their
                // matching setters; both calls must stay after createNode or useNode.
                ComposeHelpers.set(composerImpl, measurePolicy, ComposeNodeDefaults.setMeasurePolicy)
                ComposeHelpers.set(composerImpl, localMap, ComposeNodeDefaults.setCompositionLocalMap)
                val setKeyHash = ComposeNodeDefaults.setCompositeKeyHash
                // The hash is written when inserting or when the remembered value differs. For
                // example, remembered 17 against current 42 rewrites it, while 42 against 42 skips
                // the write during recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    NodeUpdates.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                // Applies the materialized modifier to the node and opens one more group before
                // the slot runs, so the slot's output lands inside this node.
                ComposeGroupHelpers.materializeAndStartGroup(composerImpl, materializer, composerImpl, 0, 2058660585)
                // The slot receives 0 for its changed flags here and in the other node-building
                // branches.
                slot.invoke(composerImpl, 0)
                // Closes what materializeAndStartGroup and startReusableNode opened; removing or
                // reordering these calls would leave the composer's groups unbalanced.
                composerImpl.end(false)
                composerImpl.end(true)
                // endGroups closes the two replaceable groups, and the trace is ended only when it
                // returns true, not on a new isTraceInProgress check.
                if (ComposeGroupHelpers.endGroups(composerImpl, false, false)) {
                    ComposerTracing.traceEventEnd()
                }
            }
            // Same structure as variant 0 except for the modifier size token and the trace label.
            1 -> {
                if ((changed and 0x3) == 0x2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous>.<anonymous> (Menu.kt:358)"
                    )
                }
                // Uses the trailing icon size; the second argument, 2, is the same as in variant
                // 0.
                val menuContentModifier = androidx.compose.foundation.layout.d.b(MenuTokens.trailingIconSize, 2)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(topCenter, false, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = CloseUtils.currentCompositeKeyHash(composerImpl)
                val localMap = composerImpl.currentCompositionLocalMap()
                val nodeFactory = ComposeNodeDefaults.nodeFactory
                val materializer = androidx.compose.ui.layout.a.k(menuContentModifier)
                if (composerImpl.applier !is Applier<*>) {
                    CloseUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, measurePolicy, ComposeNodeDefaults.setMeasurePolicy)
                ComposeHelpers.set(composerImpl, localMap, ComposeNodeDefaults.setCompositionLocalMap)
                val setKeyHash = ComposeNodeDefaults.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    NodeUpdates.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                ComposeGroupHelpers.materializeAndStartGroup(composerImpl, materializer, composerImpl, 0, 2058660585)
                slot.invoke(composerImpl, 0)
                composerImpl.end(false)
                composerImpl.end(true)
                if (ComposeGroupHelpers.endGroups(composerImpl, false, false)) {
                    ComposerTracing.traceEventEnd()
                }
            }
            // Emits no node; it reads typography and wraps the slot in a text style.
            2 -> {
                if ((changed and 0x3) == 0x2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        "androidx.compose.material3.Tab.<anonymous>.<anonymous> (Tab.kt:104)"
                    )
                }
                // A second trace event opens around the typography read and is closed right after
                // it, nested inside the branch's own event.
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)"
                    )
                }
                val typographyLocal = LocalTypography.typographyLocal
                // consume returns the current value of the local, and the cast throws
                // ClassCastException if that value is not a Typography.
                val typography = (composer as ComposerImpl).consume(typographyLocal) as Typography
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                // The style comes from the tab label font token applied to the theme's typography,
                // while the else branch reads typography.m directly.
                val textStyle = LocalTypography.fromToken(typography, TypographyTokens.tabLabelFont)
                // The slot is passed straight in with changed 0, unlike the else branch, which
                // wraps a nested variant-8 instance and passes 48.
                MaterialTextComposables.provideTextStyle(
                    TextStyle.copy(
                        3, 16744447, 0L, 0L, 0L, 0L, null, textStyle, null, null, null
                    ),
                    slot,
                    composer,
                    0,
                )
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
            }
            // Builds a node the same way as variant 0, but its modifier comes from companion and
            // the "Container" string rather than a size token.
            3 -> {
                if ((changed and 0x3) == 0x2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        "androidx.compose.material3.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:198)"
                    )
                }
                // Only this branch starts from the companion with a string argument; the string is
                // passed as written.
                val menuContentModifier = androidx.compose.ui.layout.a.i(companion, "Container")
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(733328855)
                // Only this branch passes true and 48 to the measure policy; the other
                // node-building branches pass false and 0.
                val measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(topCenter, true, composerImpl, 48)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = CloseUtils.currentCompositeKeyHash(composerImpl)
                val localMap = composerImpl.currentCompositionLocalMap()
                val nodeFactory = ComposeNodeDefaults.nodeFactory
                val materializer = androidx.compose.ui.layout.a.k(menuContentModifier)
                if (composerImpl.applier !is Applier<*>) {
                    CloseUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, measurePolicy, ComposeNodeDefaults.setMeasurePolicy)
                ComposeHelpers.set(composerImpl, localMap, ComposeNodeDefaults.setCompositionLocalMap)
                val setKeyHash = ComposeNodeDefaults.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    NodeUpdates.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                ComposeGroupHelpers.materializeAndStartGroup(composerImpl, materializer, composerImpl, 0, 2058660585)
                slot.invoke(composerImpl, 0)
                composerImpl.end(false)
                composerImpl.end(true)
                if (ComposeGroupHelpers.endGroups(composerImpl, false, false)) {
                    ComposerTracing.traceEventEnd()
                }
            }
            // From here on, every branch masks changed with 0xB instead of 3. For example, changed
            // = 0xA gives 0xA under 0xB, not 2, so no skip is tried, while 0xA and 3 would give 2.
            4 -> {
                if ((changed and 0xB) == 0x2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        "com.syderix.valratra.core.designsystem.valratra.AnyWriteBackground.<anonymous>.<anonymous> (ValratraBackground.kt:43)"
                    )
                }
                // Composes the slot directly; this body is reached through variant 5, which first
                // provides a zero tonal elevation.
                slot.invoke(composer, 0)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
            }
            // Wraps a new variant-4 instance of this class as a composable lambda and composes it
            // with a tonal elevation of 0 dp in scope.
            5 -> {
                if ((changed and 0xB) == 0x2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        "com.syderix.valratra.core.designsystem.valratra.AnyWriteBackground.<anonymous> (ValratraBackground.kt:42)"
                    )
                }
                // The new instance shares this content, so the slot runs once, inside the
                // provider; 48 is passed as the changed value.
                CompositionProviders.compositionLocalProvider(
                    ElevationLocals.tonalElevation.provides(Dp(0f)),
                    ComposableLambdaFactory.composableLambda(composer, 111446586, ComposeSlotContent(content, 4)),
                    composer,
                    48,
                )
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
            }
            // Same as variant 4, and reached through variant 7.
            6 -> {
                if ((changed and 0xB) == 0x2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        "com.syderix.valratra.core.designsystem.component.AnyWriteBackground.<anonymous>.<anonymous> (Background.kt:46)"
                    )
                }
                slot.invoke(composer, 0)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
            }
            // Same as variant 5, except that it nests variant 6 and passes a different lambda key
            // to the factory.
            7 -> {
                if ((changed and 0xB) == 0x2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        "com.syderix.valratra.core.designsystem.component.AnyWriteBackground.<anonymous> (Background.kt:45)"
                    )
                }
                // The slot sees a tonal elevation of 0 dp for its whole subtree, because variant 6
                // only invokes it.
                CompositionProviders.compositionLocalProvider(
                    ElevationLocals.tonalElevation.provides(Dp(0f)),
                    ComposableLambdaFactory.composableLambda(composer, -601954565, ComposeSlotContent(content, 6)),
                    composer,
                    48,
                )
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
            }
            // Builds a node like variant 0 around the slot; the else branch composes this variant
            // after providing a text style.
            8 -> {
                if ((changed and 0xB) == 0x2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        "com.syderix.valratra.core.designsystem.component.AnyWriteTab.<anonymous>.<anonymous> (Tabs.kt:54)"
                    )
                }
                // The modifier is built from the companion with the button corner radius as its
                // second value and zeros for the rest; 13 is passed as written.
                val menuContentModifier = androidx.compose.foundation.layout.a.s(
                    companion, 0.0f, ButtonDefaultDimensions.cornerRadius, 0.0f, 0.0f, 13
                )
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(topCenter, false, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = CloseUtils.currentCompositeKeyHash(composerImpl)
                val localMap = composerImpl.currentCompositionLocalMap()
                val nodeFactory = ComposeNodeDefaults.nodeFactory
                val materializer = androidx.compose.ui.layout.a.k(menuContentModifier)
                if (composerImpl.applier !is Applier<*>) {
                    CloseUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, measurePolicy, ComposeNodeDefaults.setMeasurePolicy)
                ComposeHelpers.set(composerImpl, localMap, ComposeNodeDefaults.setCompositionLocalMap)
                val setKeyHash = ComposeNodeDefaults.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    NodeUpdates.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                ComposeGroupHelpers.materializeAndStartGroup(composerImpl, materializer, composerImpl, 0, 2058660585)
                slot.invoke(composerImpl, 0)
                composerImpl.end(false)
                composerImpl.end(true)
                if (ComposeGroupHelpers.endGroups(composerImpl, false, false)) {
                    ComposerTracing.traceEventEnd()
                }
            }
            else -> {
                // Reached for any variant other than 0 to 8; it reads typography as variant 2
                // does, then nests variant 8 instead of calling the slot.
                if ((changed and 0xB) == 0x2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        "com.syderix.valratra.core.designsystem.component.AnyWriteTab.<anonymous> (Tabs.kt:50)"
                    )
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)"
                    )
                }
                // Opened inside its own trace event, as in variant 2, and closed before the text
                // style is provided.
                val typographyLocal = LocalTypography.typographyLocal
                val typography = (composer as ComposerImpl).consume(typographyLocal) as Typography
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                // Provides the text style taken from typography.m around a new variant-8 instance,
                // so the slot ends up inside variant 8's node with this style in scope.
                MaterialTextComposables.provideTextStyle(
                    TextStyle.copy(
                        3, 16744447, 0L, 0L, 0L, 0L, null, typography.m, null, null, null
                    ),
                    ComposableLambdaFactory.composableLambda(composer, 809316906, ComposeSlotContent(content, 8)),
                    composer,
                    48,
                )
                // Closes the event opened for this branch; the typography read already closed its
                // own inner event.
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
            }
        }
    }
}
