/*
 * Holds the captured arguments of one of four composable bodies in ten untyped fields and, when
 * called with a composer and changed flags, casts them back and runs the body chosen by variant.
 * Each constructor packs its arguments into the fields in its own layout, so what a field such as
 * onAction or host holds depends on the variant, and the typed invoke must cast with the same
 * mapping its constructor used. The two-argument invoke only unboxes the flag and delegates to the
 * typed invoke. In the constraint variants, references are created after resetting the scope,
 * constraint blocks are cached in composer slots keyed on the references they capture, and
 * onChanged is handed to sideEffect when the scope's helpersHash differs from its value before the
 * reset.
 */
package com.syremex.keyboard.sdk.ui

import android.content.Context
import com.syremex.keyboard.sdk.actions.ButtonLabels
import com.syremex.keyboard.sdk.actions.DetailAction
import com.syremex.keyboard.sdk.compose3.GeneratedEmailCollector
import com.syremex.keyboard.sdk.arrangement.Arrangements
import com.syremex.keyboard.sdk.arrangement.ContentPadding
import com.syremex.keyboard.sdk.arrangement.RowPolicies
import com.syremex.keyboard.sdk.arrangement.RowScopeImpl
import com.syremex.keyboard.sdk.arrangement.RowScopes
import com.syremex.keyboard.sdk.blocks.ChangeCallback
import com.syremex.keyboard.sdk.askai.ConstraintBlock
import com.syremex.keyboard.sdk.callbacks.ComposableContent
import com.syremex.keyboard.sdk.common.InlineHelpers
import com.syremex.keyboard.sdk.components.ComposeSpecs
import com.syremex.keyboard.sdk.composer.ApplierMarker
import com.syremex.keyboard.sdk.composer.ComposeState2
import com.syremex.keyboard.sdk.composer.GroupUpdater
import com.syremex.keyboard.sdk.composer.SlotComposer
import com.syremex.keyboard.sdk.composer.SlotComposerImpl
import com.syremex.keyboard.sdk.composing.ComposableLambdaFactory
import com.syremex.keyboard.sdk.composing.Defaults
import com.syremex.keyboard.sdk.constraints.ConstraintScope
import com.syremex.keyboard.sdk.content.ContentState
import com.syremex.keyboard.sdk.tutorials.EmptyState
import com.syremex.keyboard.sdk.tutorials.SuccessState
import com.syremex.keyboard.sdk.coroutines.TaskScope
import com.syremex.keyboard.sdk.details.DetailBlocks
import com.syremex.keyboard.sdk.details.DetailState
import com.syremex.keyboard.sdk.writereply.Success
import com.syremex.keyboard.sdk.dialogs.DialogComposables
import com.syremex.keyboard.sdk.bi.ComposeUtils
import com.syremex.keyboard.sdk.functional.LambdaBase
import com.syremex.keyboard.sdk.functional.Updaters
import com.syremex.keyboard.sdk.groups.GroupEnds
import com.syremex.keyboard.sdk.compose4.ComposeLambda
import com.syremex.keyboard.sdk.interaction.InteractionHolder
import com.syremex.keyboard.sdk.keys.ComposeKeys
import com.syremex.keyboard.sdk.lambdas.ActionLambda
import com.syremex.keyboard.sdk.askai.ToggleAction
import com.syremex.keyboard.sdk.modifier.ModifierRoot
import com.syremex.keyboard.sdk.modifier.UiModifier
import com.syremex.keyboard.sdk.node.IndexedCallback
import com.syremex.keyboard.sdk.node.NodeSetters
import com.syremex.keyboard.sdk.placement.ConstrainBlocks
import com.syremex.keyboard.sdk.screens.ScreenContentLambda
import com.syremex.keyboard.sdk.composables.UiCommand
import com.syremex.keyboard.sdk.surfaces.ButtonHost
import com.syremex.keyboard.sdk.compose3.ThemeKeys
import com.syremex.keyboard.sdk.tracing.ComposerTracing
import com.syremex.keyboard.sdk.a1.*

// Variants 1 and 2 are ConstraintLayout contents; 0 and 3 re-invoke a composable with updated changed flags.
class ConstraintContentLambda : LambdaBase, Function2<Any?, Any?, Any?> {
    // Selects the body run by the typed invoke: 0, 1 and 2 have their own branches, and every
    // other value, including 3, runs the dialog branch.
    @JvmField val variant: Int
    // Variants 1 and 2 hold a ComposeState2 whose value is set to Unit at the start of each run;
    // variant 3 holds the close callback; variant 0 holds the tabs content.
    @JvmField val stateHolder: Any?
    @JvmField val layoutScope: Any?
    @JvmField val onChanged: Any?
    @JvmField val uiState: Any?
    @JvmField val payload: Any?
    @JvmField val flags: Int
    // Variant 1 holds a Function1 that the button's ActionLambda captures; variant 2 holds the
    // Function1 wrapped for the first text button; variant 3 holds the dismiss label; variant 0
    // holds the TabScrollState.
    @JvmField val onAction: Any?
    @JvmField val host: Any?
    @JvmField val changed: Int

    // Constructor for the constraint-layout bodies. The variant is stored without a check, so a
    // value other than 0, 1 or 2 later falls through to the dialog branch and its casts.
    constructor(
        state: ComposeState2, scope: ConstraintScope, changed: Int, onChanged: ChangeCallback,
        uiState: UiCommand, payload: Any?, flags: Int, onAction: Function1<Any?, Any?>, host: Any?, variant: Int
    ) : super(2) {
        this.variant = variant
        this.stateHolder = state
        this.layoutScope = scope
        this.onChanged = onChanged
        this.uiState = uiState
        this.payload = payload
        this.flags = flags
        this.onAction = onAction
        this.host = host
        this.changed = changed
    }

    // Each branch does the same thing: cast the first argument to SlotComposer, unbox the second
    // as Int and return Unit, so the variant only matters inside the typed invoke. A second
    // argument that is not a Number throws ClassCastException.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                invoke(p1 as SlotComposer, (p2 as Number).toInt())
                return Unit
            }
            1 -> {
                invoke(p1 as SlotComposer, (p2 as Number).toInt())
                return Unit
            }
            2 -> {
                invoke(p1 as SlotComposer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(p1 as SlotComposer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    // Dialog constructor with variant fixed to 3. Title goes to layoutScope, message to onChanged,
    // confirm label to uiState, onConfirm to payload, dismiss label to onAction and onDismiss to
    // host; the dialog branch reads them back in that order.
    constructor(
        onClose: Function0<Any?>, title: String, message: String, confirmLabel: String, onConfirm: Function0<Any?>,
        dismissLabel: String, onDismiss: Function0<Any?>, changed: Int, flags: Int
    ) : super(2) {
        this.variant = 3
        this.stateHolder = onClose
        this.layoutScope = title
        this.onChanged = message
        this.uiState = confirmLabel
        this.payload = onConfirm
        this.onAction = dismissLabel
        this.host = onDismiss
        this.changed = changed
        this.flags = flags
    }

    // Tab-row constructor with variant fixed to 0. The modifier is stored in onChanged and the
    // divider in layoutScope, the reverse of their order here. Host stays null, and defaults is
    // kept in flags.
    constructor(
        tabs: Function2<Any?, Any?, Any?>, modifier: UiModifier, divider: Function2<Any?, Any?, Any?>,
        indicator: ComposableContent, padding: ContentPadding, scrollState: TabScrollState, changed: Int, defaults: Int
    ) : super(2) {
        this.variant = 0
        this.stateHolder = tabs
        this.onChanged = modifier
        this.layoutScope = divider
        this.uiState = indicator
        this.payload = padding
        this.onAction = scrollState
        this.host = null
        this.changed = changed
        this.flags = defaults
    }

    fun invoke(composer: SlotComposer, changedFlags: Int) {
        val emptySlot = Defaults.emptySlot
        val modifier = ModifierRoot.instance
        val variant = this.variant
        val flags = this.flags
        val changed = this.changed
        val host = this.host
        val onAction = this.onAction
        val payload = this.payload
        val uiState = this.uiState
        val layoutScope = this.layoutScope
        val onChanged = this.onChanged
        val stateHolder = this.stateHolder
        when (variant) {
            0 -> {
                // Recovers the tab-row arguments with the field mapping of the tab-row
                // constructor; host is only discarded.
                val tabs = stateHolder as Function2<Any?, Any?, Any?>
                val rowModifier = onChanged as UiModifier
                val divider = layoutScope as Function2<Any?, Any?, Any?>
                val indicator = uiState as ComposableContent
                val padding = payload as ContentPadding
                val scrollState = onAction as TabScrollState
                InlineHelpers.discard(host)
                // Calls the tab row again with changed ORed with 1 before updateChangedFlags, and
                // passes this.flags on unchanged as the final argument.
                TabRowLayouts.tabRow(
                    tabs, rowModifier, divider, indicator, padding, scrollState, composer,
                    DialogComposables.updateChangedFlags(changed or 1), this.flags
                )
                return
            }
            1 -> {
                // Skip path: when the masked changed flags equal 2 and the composer can skip, the
                // whole group is skipped, so neither the state write nor the onChanged side effect
                // runs on that pass.
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as SlotComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTracing()) {
                    ComposerTracing.traceStart("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)")
                }
                (stateHolder as ComposeState2).value = Unit
                val scope = layoutScope as ConstraintScope
                // helpersHash is read before reset so that a difference after all constraints are
                // declared can trigger onChanged at the end of the body.
                val previousHelpersHash = scope.helpersHash
                scope.reset()
                val pager = ComposeUtils.rememberPager(composer)
                // createRefs yields two references, and three more are created one at a time on
                // the refs' owner. placeholderRef is used only for EmptyState, and listRef only
                // when the pager has exactly one page.
                val refs = scope.createRefs()
                val placeholderRef = refs.first()
                val pagerRef = refs.second()
                val indicatorRef = (refs.owner as ConstraintScope).createReference()
                val buttonRef = (refs.owner as ConstraintScope).createReference()
                val listRef = (refs.owner as ConstraintScope).createReference()
                val content = uiState as ContentState
                // EmptyState is matched by identity with its singleton instance and renders only
                // an empty layout constrained to the placeholder reference.
                if (content == EmptyState.instance) {
                    val impl = composer as SlotComposerImpl
                    impl.startGroup(641372790)
                    ComposerTracing.emptyLayout(
                        ConstraintScope.constrainAs(modifier, placeholderRef, ConstrainBlocks.fillBlock), impl, 0, 0
                    )
                    impl.endGroup(false)
                } else {
                    val impl: SlotComposerImpl
                    // Content that is neither EmptyState nor SuccessState only opens a group,
                    // which the shared endGroup below closes, so the group structure stays
                    // balanced.
                    if (content is SuccessState) {
                        impl = composer as SlotComposerImpl
                        impl.startGroup(641373098)
                        val success = content
                        val pageCount = success.items.size
                        impl.startGroup(641373278)
                        // The pager constraint block captures pager, indicatorRef and buttonRef,
                        // so it is rebuilt when any of them changed or the slot is still empty on
                        // first composition. The non-short-circuit or makes each changed call run,
                        // so each records its value.
                        val pagerInvalid = impl.changed(pager) or impl.changed(indicatorRef) or impl.changed(buttonRef)
                        var pagerBlock = impl.nextSlot()
                        if (pagerInvalid || pagerBlock === emptySlot) {
                            pagerBlock = ToggleAction(pager, indicatorRef, buttonRef, 25)
                            impl.updateValue(pagerBlock)
                        }
                        val pagerConstraints = pagerBlock as Function1<Any?, Any?>
                        impl.endGroup(false)
                        // The page count is the number of success items. Each page's content is a
                        // ScreenContentLambda built over the whole content state.
                        ComposeSpecs.pager(
                            pageCount, ConstraintScope.constrainAs(modifier, pagerRef, pagerConstraints), pager,
                            false, 0.0f, null, null, null, null, false,
                            ComposableLambdaFactory.create(impl, 1901526914, ScreenContentLambda(content, 2)),
                            impl, 0, 6, 1016
                        )
                        impl.startGroup(641376445)
                        // The indicator is drawn whenever the pager reports a page count other
                        // than 1, including 0, and is sized from the items count; the list further
                        // down appears only at exactly 1. So at most one of the two is shown on a
                        // pass.
                        if (pager.pageCount() != 1) {
                            val itemCount = success.items.size
                            val currentPage = pager.currentPage()
                            if (ComposerTracing.isTracing()) {
                                ComposerTracing.traceStart("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                            }
                            // The active color is the primary color of the palette read from the
                            // theme local; the inactive color is a fixed key.
                            val colors = impl.consume(ThemeLocals.colors) as ColorPalette
                            if (ComposerTracing.isTracing()) {
                                ComposerTracing.traceEnd()
                            }
                            val activeColor = colors.primary
                            val inactiveColor = ThemeKeys.inactiveIndicator
                            impl.startGroup(641376836)
                            val refChanged = impl.changed(buttonRef)
                            var indicatorBlock = impl.nextSlot()
                            // The indicator block captures only buttonRef, so only a change to
                            // that reference rebuilds it.
                            if (refChanged || indicatorBlock === emptySlot) {
                                indicatorBlock = ConstraintBlock(buttonRef, 1)
                                impl.updateValue(indicatorBlock)
                            }
                            val indicatorConstraints = indicatorBlock as Function1<Any?, Any?>
                            impl.endGroup(false)
                            ComposeSpecs.pageIndicator(
                                itemCount, currentPage, activeColor, inactiveColor,
                                ConstraintScope.constrainAs(modifier, indicatorRef, indicatorConstraints), impl, 0
                            )
                        }
                        impl.endGroup(false)
                        // Unlike the other children, the button is constrained starting from the
                        // fill modifier value also used as the tab row's fill modifier, not from
                        // ModifierRoot.
                        val buttonModifier = androidx.compose.foundation.layout.a.q(
                            ConstraintScope.constrainAs(
                                androidx.compose.foundation.layout.d.a, buttonRef, ConstrainBlocks.bottomBlock
                            ), 32f, 0.0f, 2
                        )
                        // The click action captures pager, onAction and host, so in this variant
                        // host must be a TaskScope or the cast throws ClassCastException.
                        ButtonHost.button(
                            ActionLambda(pager, onAction as Function1<Any?, Any?>, host as TaskScope, 7), buttonModifier,
                            false, false, null, null,
                            ComposableLambdaFactory.create(impl, 334060703, ComposeLambda(content, 6, pager)),
                            impl, 1572864, 60
                        )
                        // The pager's page count is read again after the button. With a single
                        // page, the extras list is constrained by a block that captures buttonRef,
                        // and payload supplies the item callback.
                        if (pager.pageCount() == 1) {
                            impl.startGroup(641379504)
                            val refChanged = impl.changed(buttonRef)
                            var listBlock = impl.nextSlot()
                            if (refChanged || listBlock === emptySlot) {
                                listBlock = ConstraintBlock(buttonRef, 2)
                                impl.updateValue(listBlock)
                            }
                            val listConstraints = listBlock as Function1<Any?, Any?>
                            impl.endGroup(false)
                            val listModifier = ConstraintScope.constrainAs(modifier, listRef, listConstraints)
                            val onItem = payload as Function1<Any?, Any?>
                            ComposeUtils.itemList(listModifier, success.extras, onItem, impl, (flags and 0x380) or 0x40)
                        }
                    } else {
                        impl = composer as SlotComposerImpl
                        impl.startGroup(641379806)
                    }
                    // Closes whichever group the success or fallback branch opened.
                    impl.endGroup(false)
                }
                // The helpers differ from the previous pass, so onChanged is passed to sideEffect
                // instead of being called inline during composition.
                if (scope.helpersHash != previousHelpersHash) {
                    ComposeUtils.sideEffect(onChanged as Function0<Any?>, composer)
                }
                if (ComposerTracing.isTracing()) {
                    ComposerTracing.traceEnd()
                }
                return
            }
            2 -> {
                if ((changedFlags and 0xb) == 2) {
                    val impl = composer as SlotComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTracing()) {
                    ComposerTracing.traceStart("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)")
                }
                (stateHolder as ComposeState2).value = Unit
                val scope = layoutScope as ConstraintScope
                val previousHelpersHash = scope.helpersHash
                scope.reset()
                val refs = scope.createRefs()
                val titleRef = refs.first()
                val actionsRef = refs.second()
                // uiState is cast to DetailState and then to Success, so this body handles only
                // the loaded state; any other detail state throws ClassCastException.
                val detailState = uiState as DetailState
                val loaded = detailState as Success
                val title = loaded.title
                val impl = composer as SlotComposerImpl
                impl.startGroup(1971012891)
                val interactions = payload as InteractionHolder
                val interactionsChanged = impl.changed(interactions)
                var collector = impl.nextSlot()
                // The collector captures the interaction holder, so a new holder or an empty
                // first-pass slot replaces it.
                if (interactionsChanged || collector === emptySlot) {
                    collector = GeneratedEmailCollector(interactions, null)
                    impl.updateValue(collector)
                }
                val collectBlock = collector as Function2<Any?, Any?, Any?>
                impl.endGroup(false)
                // The title is passed as the effect's key along with the cached collector block.
                ComposeUtils.launchedEffect(title, collectBlock, impl, 64)
                impl.startGroup(1971013048)
                val refChanged = impl.changed(actionsRef)
                var titleBlock = impl.nextSlot()
                // The title's constraints capture only actionsRef, which ties the title's position
                // to the row of actions.
                if (refChanged || titleBlock === emptySlot) {
                    titleBlock = ConstraintBlock(actionsRef, 3)
                    impl.updateValue(titleBlock)
                }
                val titleConstraints = titleBlock as Function1<Any?, Any?>
                impl.endGroup(false)
                // The title's modifier combines its constraints with the interaction holder that
                // the collector also uses.
                val titleModifier = androidx.compose.foundation.a.o(
                    ConstraintScope.constrainAs(modifier, titleRef, titleConstraints), interactions
                )
                TextComposables.text(
                    loaded.title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, impl, 0, 0, 131068
                )
                // From here to endRow a row node is built directly: a measure policy with 4-unit
                // spacing and top alignment, a node created on insert or reused otherwise, then
                // the measure policy, composition locals and key hash written to the node.
                val rowModifier = ConstraintScope.constrainAs(modifier, actionsRef, DetailBlocks.rowBlock)
                val start = Arrangements.start
                val spacing = Arrangements.spacedBy(4f)
                impl.startGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(spacing, Defaults.alignTop, impl, 6)
                impl.startGroup(-1323940314)
                val keyHash = ComposeKeys.compositeKeyHash(impl)
                val locals = impl.currentLocals()
                val factory = NodeSetters.nodeFactory
                val rowContent = androidx.compose.ui.layout.a.k(rowModifier)
                // The node can only be emitted when the composer's applier is an ApplierMarker;
                // any other applier calls invalidApplier and then throws NullPointerException.
                if (impl.applier !is ApplierMarker) {
                    ComposeKeys.invalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updaters.set(impl, rowPolicy, NodeSetters.setMeasurePolicy)
                Updaters.set(impl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The composite key hash is written on insert, or when the value stored in the
                // slot differs from the current hash.
                if (impl.inserting || impl.nextSlot() != keyHash) {
                    InlineHelpers.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                InlineHelpers.materialize(0, rowContent, GroupUpdater(impl), impl, 2058660585)
                val rowScope = RowScopeImpl.instance
                val firstModifier = RowScopes.weight(rowScope, modifier, 1.0f)
                impl.startGroup(-2102604544)
                // This callback is rebuilt only when the bits of flags masked by 0x380 equal 256
                // or the slot is empty. Unlike the other cached blocks, no changed call is made on
                // onAction here, so rebuilding depends on the caller's flags.
                val onActionChanged = (flags and 0x380) == 256
                var firstCached = impl.nextSlot()
                if (onActionChanged || firstCached === emptySlot) {
                    firstCached = IndexedCallback(18, onAction as Function1<Any?, Any?>)
                    impl.updateValue(firstCached)
                }
                val firstAction = firstCached as Function0<Any?>
                impl.endGroup(false)
                ComposeSpecs.textButton(
                    firstAction, firstModifier, false, null, null, null, null, null,
                    ButtonLabels.primaryLabel, impl, 100663296, 252
                )
                val secondModifier = RowScopes.weight(rowScope, modifier, 1.0f)
                // The second, third and fourth buttons build DetailAction from the detail state
                // and host, so in this variant host must be a Context. All four buttons carry
                // weight 1, so they split the row width equally.
                val context = host as Context
                ComposeSpecs.textButton(
                    DetailAction(context, detailState, 0), secondModifier, false, null, null, null, null, null,
                    ButtonLabels.secondaryLabel, impl, 100663296, 252
                )
                val thirdModifier = RowScopes.weight(rowScope, modifier, 1.0f)
                ComposeSpecs.textButton(
                    DetailAction(detailState, context), thirdModifier, false, null, null, null, null, null,
                    ButtonLabels.tertiaryLabel, impl, 100663296, 252
                )
                val fourthModifier = RowScopes.weight(rowScope, modifier, 1.0f)
                ComposeSpecs.textButton(
                    DetailAction(context, detailState, 2), fourthModifier, false, null, null, null, null, null,
                    ButtonLabels.quaternaryLabel, impl, 100663296, 252
                )
                // Closes the row node and the groups opened for it above; it must come after the
                // last child of the row.
                GroupEnds.endRow(impl, false, true, false, false)
                // Same helpersHash check as variant 1, now run after the row is complete.
                if (scope.helpersHash != previousHelpersHash) {
                    ComposeUtils.sideEffect(onChanged as Function0<Any?>, impl)
                }
                if (ComposerTracing.isTracing()) {
                    ComposerTracing.traceEnd()
                }
                return
            }
            else -> {
                // Also reached for any variant other than 0, 1 or 2. The fields are cast back in
                // the dialog constructor's order, and changed is ORed with 1 as in variant 0.
                DialogComposables.dialog(
                    stateHolder as Function0<Any?>, layoutScope as String, onChanged as String, uiState as String,
                    payload as Function0<Any?>, onAction as String, host as Function0<Any?>, composer,
                    DialogComposables.updateChangedFlags(changed or 1), this.flags
                )
                return
            }
        }
    }
}
