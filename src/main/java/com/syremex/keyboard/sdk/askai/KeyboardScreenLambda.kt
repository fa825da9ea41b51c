/*
 * Renders three Compose screen bodies from one Function3 object, and picks among them by kind,
 * which each constructor fixes: a dropdown's menu items (0), the two-step keyboard setup screen
 * (1) and the keyboard language screen (2). The constructors pack their differing arguments into
 * the shared state and content fields, and each branch casts them back, so a field's runtime type
 * depends on kind. invoke(p1, p2, p3) takes the composer in p2 and the changed bitmask in p3;
 * kinds 1 and 2 also need a PaddingValues in p1 and reach invokeSetup or invokeLanguage through
 * the typed invoke. Every body follows the same pattern: decide whether it may skip, open
 * replaceable groups with fixed keys, remember callback wrappers keyed on changedInstance, emit
 * layout nodes and close each group it opened in reverse order.
 */
package com.syremex.keyboard.sdk.askai

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import com.syremex.keyboard.sdk.l0.FillElement
import com.syremex.keyboard.sdk.l0.HorizontalAlignElement
import com.syremex.keyboard.sdk.actions.ActionLambda
import com.syremex.keyboard.sdk.base.ComposeUtils
import com.syremex.keyboard.sdk.base.LambdaBase
import com.syremex.keyboard.sdk.buttons.Buttons
import com.syremex.keyboard.sdk.feature.ButtonContents
import com.syremex.keyboard.sdk.feature.DropdownMenus
import com.syremex.keyboard.sdk.functions.Function3
import com.syremex.keyboard.sdk.groups.GroupHelpers
import com.syremex.keyboard.sdk.helpers.RuntimeHelpers
import com.syremex.keyboard.sdk.keys.KeyHashes
import com.syremex.keyboard.sdk.language.FailureState.INSTANCE as LanguagesError
import com.syremex.keyboard.sdk.language.LanguagesLoaded
import com.syremex.keyboard.sdk.language.LoadingState as LanguagesLoading
import com.syremex.keyboard.sdk.language.LanguageUiState as LanguagesState
import com.syremex.keyboard.sdk.layout.Arrangements
import com.syremex.keyboard.sdk.layout.ColumnPolicies
import com.syremex.keyboard.sdk.layout.PaddingValues
import com.syremex.keyboard.sdk.layout.RowPolicies
import com.syremex.keyboard.sdk.compose6.LazyColumnContent
import com.syremex.keyboard.sdk.node.NodeOperations
import com.syremex.keyboard.sdk.runtime.Applier
import com.syremex.keyboard.sdk.runtime.Composer
import com.syremex.keyboard.sdk.runtime.ComposerImpl
import com.syremex.keyboard.sdk.shapes.RoundedShapes
import com.syremex.keyboard.sdk.text.Texts
import com.syremex.keyboard.sdk.theme.AppTheme
import com.syremex.keyboard.sdk.tracing.Tracing
import com.syremex.keyboard.sdk.ui.Modifier
import com.syremex.keyboard.sdk.uikit.ComposeConstants
import com.syremex.keyboard.sdk.uikit.LazyLists
import com.syremex.keyboard.sdk.widgets.CommonWidgets
import com.syremex.keyboard.sdk.a1.*

/**
 * Composable lambda bodies for the dropdown menu (kind 0), the keyboard setup screen (kind 1)
 * and the keyboard language screen (kind 2).
 */
class KeyboardScreenLambda : LambdaBase, Function3<Any?, Any?, Any?, Unit> {

    // Set only by the constructor that was called (0, 1 or 2) and read by both invoke methods to
    // choose a body; any value other than 0 or 1 renders the language screen.
    val kind: Int
    // Holds a different thing per kind: the LanguagesState for kind 2, the onChoose Function0 for
    // kind 1 and the onSelect Function1 for kind 0. Each body casts it to the type it expects, so
    // a value stored under one kind fails the cast under another.
    val state: Any
    // For kind 0 it picks toggle items over default items. For kind 1 it hides the setup title
    // when true. For kind 2 it is passed to the list content and, together with enabled, picks the
    // error message.
    val ready: Boolean
    // For kind 1 it decides which step is active: the check mark and the choose-keyboard controls
    // appear when true, and the enable controls appear when false.
    val enabled: Boolean
    // For kind 0 it is wrapped into the menu item lambda. For kind 1 it backs the enable button.
    // For kind 2 it is the error screen's main or secondary button action.
    val onAction: Function0<Unit>
    // Holds a Function1 for kinds 0 and 2 and the outer Modifier for kind 1.
    val content: Any

    /** Keyboard language screen content. */
    constructor(
        state: LanguagesState,
        ready: Boolean,
        enabled: Boolean,
        onAction: Function0<Unit>,
        content: Function1<*, *>,
    ) : super(3) {
        // The language screen keeps its state in state and its per-language callback in content,
        // which invokeLanguage also uses as the setup action when an error occurs.
        this.kind = 2
        this.state = state
        this.ready = ready
        this.enabled = enabled
        this.onAction = onAction
        this.content = content
    }

    /** Keyboard setup screen content. */
    constructor(
        modifier: Modifier,
        ready: Boolean,
        enabled: Boolean,
        onAction: Function0<Unit>,
        onChoose: Function0<Unit>,
    ) : super(3) {
        // The modifier goes into content and onChoose into state, crosswise to their parameter
        // names, so invokeSetup casts content to Modifier and state to Function0.
        this.kind = 1
        this.content = modifier
        this.ready = ready
        this.enabled = enabled
        this.onAction = onAction
        this.state = onChoose
    }

    /** Dropdown menu content. */
    constructor(
        ready: Boolean,
        enabled: Boolean,
        content: Function1<*, *>,
        onAction: Function0<Unit>,
        state: Function1<*, *>,
    ) : super(3) {
        // The toggle callback goes into content and the select callback into state; invoke reads
        // content when ready is true and state otherwise.
        this.kind = 0
        this.ready = ready
        this.enabled = enabled
        this.content = content
        this.onAction = onAction
        this.state = state
    }

    // Only kind 0 is drawn here. The other kinds cast p1 to PaddingValues, so calling them with
    // anything else throws ClassCastException before any composition work starts.
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                // p3 must be a Number. Its bits are the changed flags the caller passes for this
                // lambda.
                val changed = (p3 as Number).toInt()
                // Skips only when the masked bits equal 16 and the composer allows skipping. For
                // example, changed = 16 gives 16 & 0x51 = 16, so the body may skip; changed = 17
                // gives 17, so the items are recomposed.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // A trace section opens only while tracing is in progress, and the matching
                    // end call at the bottom checks the same flag.
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("co.tordara.android.feature.askAi.ui.Dropdown.<anonymous> (Dropdown.kt:32)")
                    }
                    // Sentinel that rememberedValue returns for a slot that has never been
                    // written; it is compared by identity below.
                    val empty = ComposeConstants.empty
                    val composerImpl = composer as ComposerImpl
                    // Both branches open two groups with different keys, so switching ready
                    // between compositions replaces the items instead of reusing the other
                    // branch's slots.
                    if (ready) {
                        composerImpl.startReplaceableGroup(597017537)
                        composerImpl.startReplaceableGroup(597017580)
                        val onToggle = content as Function1<*, *>
                        // Non-short-circuit `or` makes both changedInstance calls run on every
                        // pass, which keeps the number of slot reads the same from one composition
                        // to the next.
                        val invalid = composerImpl.changedInstance(onToggle) or composerImpl.changedInstance(onAction)
                        var action = composerImpl.rememberedValue()
                        // Builds a new wrapper when either callback instance changed or on first
                        // composition. Otherwise the remembered wrapper is reused, so
                        // ToggleMenuItems receives a stable lambda.
                        if (invalid || action === empty) {
                            action = DropdownItemLambda(onToggle, onAction, 0)
                            composerImpl.updateRememberedValue(action)
                        }
                        // Closes the inner group opened just above; the outer one stays open until
                        // after the menu items are drawn.
                        composerImpl.end(false)
                        DropdownMenus.ToggleMenuItems(enabled, action as Function1<*, *>, composerImpl, 0)
                    } else {
                        composerImpl.startReplaceableGroup(597017688)
                        composerImpl.startReplaceableGroup(597017723)
                        // The select callback comes from state. Tag 1 below separates this wrapper
                        // from the toggle variant, which uses tag 0.
                        val onSelect = state as Function1<*, *>
                        val invalid = composerImpl.changedInstance(onSelect) or composerImpl.changedInstance(onAction)
                        var action = composerImpl.rememberedValue()
                        if (invalid || action === empty) {
                            action = DropdownItemLambda(onSelect, onAction, 1)
                            composerImpl.updateRememberedValue(action)
                        }
                        composerImpl.end(false)
                        // The default items get no enabled flag; enabled affects only the toggle
                        // variant.
                        DropdownMenus.DefaultMenuItems(action as Function1<*, *>, composerImpl, 0)
                    }
                    // Closes whichever outer group the branch opened (597017537 or 597017688).
                    composerImpl.end(false)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                }
            }
            // Kinds 1 and 2 both go through the typed overload, which checks kind again to choose
            // the screen.
            1 -> invoke(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
            else -> invoke(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
        }
    }

    // Public typed entry: kind 1 renders setup, and every other kind renders the language screen,
    // including 0 if someone calls this overload directly.
    fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        when (kind) {
            1 -> invokeSetup(paddingValues, composer, changed)
            else -> invokeLanguage(paddingValues, composer, changed)
        }
    }

    // Builds an outer column: an optional title, the step 1 label, a card for enabling the
    // keyboard, the step 2 label and a card for choosing it. enabled decides which card shows its
    // animation and button.
    private fun invokeSetup(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        val empty = ComposeConstants.empty
        val onEnable = onAction
        val emptyModifier = Modifier
        // If the caller left paddingValues' bits (0xe) unset, the composer is asked, and 4
        // (changed) or 2 (same) is added. For example, changed = 16 with unchanged padding gives
        // dirty = 18.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
        } else {
            changed
        }
        // 0x5b keeps the parameter bits and bit 16. Only dirty = 18 (padding unchanged, bit 16
        // set) can skip: 20 (padding changed) gives 16 and forces recomposition, and 2 gives 2.
        if ((dirty and 0x5b) == 18) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        if (Tracing.isTraceInProgress()) {
            Tracing.traceEventStart("co.tordara.android.feature.keyboardSetup.SetupKeyboard.<anonymous> (SetupKeyboard.kt:72)")
        }
        // The constructor's Modifier and the scaffold's paddingValues both feed the outer column's
        // modifier.
        val filled = androidx.compose.foundation.layout.d.e(
            androidx.compose.foundation.layout.a.n(content as Modifier, paddingValues)
        )
        // The value 16 is reused for the outer column argument, the card arguments and every
        // spacer height on this screen.
        val spacing = 16f
        val columnModifier = androidx.compose.foundation.layout.a.q(filled, spacing, 0.0f, 2)
        // onChoose is the Function0 the setup constructor stored in state.
        val onChoose = state as Function0<*>
        val composerImpl = composer as ComposerImpl

        // Outer column
        composerImpl.startReplaceableGroup(-483455358)
        // Top arrangement and start alignment are reused for all three columns on this screen: the
        // outer one and both cards.
        val top = Arrangements.top
        val start = ComposeConstants.start
        val outerPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl, 0)
        composerImpl.startReplaceableGroup(-1323940314)
        val outerHash = RuntimeHelpers.currentCompositeKeyHash(composerImpl)
        val outerLocals = composerImpl.currentCompositionLocalMap
        val factory = NodeOperations.nodeFactory
        val outerContent = androidx.compose.ui.layout.a.k(columnModifier)
        // Checked once and reused for the nested nodes below, since every node is emitted through
        // the same applier.
        val validApplier = composerImpl.applier is Applier<*>
        if (!validApplier) {
            RuntimeHelpers.invalidApplier()
        }
        // The first composition creates the layout node with the factory; later passes reuse the
        // existing node at this position.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeOperations.setMeasurePolicy
        ComposeUtils.set(composerImpl, outerPolicy, setMeasurePolicy)
        val setLocals = NodeOperations.setCompositionLocalMap
        ComposeUtils.set(composerImpl, outerLocals, setLocals)
        val setKeyHash = NodeOperations.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered hash differs, which
        // avoids a redundant node update each recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != outerHash) {
            KeyHashes.applyCompositeKeyHash(outerHash, composerImpl, outerHash, setKeyHash)
        }
        // Starts the column's children. It pairs with the endGroups call at 405, and the endGroups
        // calls in between close the nested card and row content in order.
        GroupHelpers.startContent(composerImpl, outerContent, composerImpl, 0, 2058660585)
        composerImpl.startReplaceableGroup(1407498983)
        // The setup title and the spacer below it appear only when ready is false. They are
        // wrapped in their own group so the later slots keep their positions either way.
        if (!ready) {
            val title = ComposeUtils.stringResource(R.string.setup_keyboard, composerImpl)
            val titleStyle = AppTheme.typography(composerImpl, 0).title
            Texts.Text(title, null, AppTheme.colors(composerImpl).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530)
            androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(emptyModifier, spacing), composerImpl, 6)
        }
        composerImpl.end(false)
        // The step 1 label is always shown, whatever ready or enabled is.
        val step1 = ComposeUtils.stringResource(R.string.step_1_of_2, composerImpl)
        val step1Style = AppTheme.typography(composerImpl, 0).body
        Texts.Text(step1, null, AppTheme.colors(composerImpl).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, step1Style, composerImpl, 0, 0, 65530)
        // One shared width element serves the card base, the title row and both animations.
        val fillWidth: FillElement = androidx.compose.foundation.layout.d.a
        val verticalPadding = 10f
        // Built from the width element with 10 passed in two positions. The second card passes 16
        // instead of 10 in the first of those positions.
        val firstCardPadding = androidx.compose.foundation.layout.a.s(fillWidth, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
        val cornerRadius = 12f
        // The card uses the same value, 12, for all four corners, is filled with the theme's card
        // background, and receives 16 as a further argument.
        val firstCard = androidx.compose.foundation.layout.a.o(
            androidx.compose.foundation.a.g(
                androidx.compose.ui.draw.a.b(
                    firstCardPadding,
                    RoundedShapes.rounded(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                ),
                AppTheme.colors(composerImpl).cardBackground
            ),
            spacing
        )

        // First step card
        composerImpl.startReplaceableGroup(-483455358)
        // The first card is its own column node, set up with the same node-emission steps as the
        // outer column.
        val firstCardPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl, 0)
        composerImpl.startReplaceableGroup(-1323940314)
        val firstCardHash = RuntimeHelpers.currentCompositeKeyHash(composerImpl)
        val firstCardLocals = composerImpl.currentCompositionLocalMap
        val firstCardContent = androidx.compose.ui.layout.a.k(firstCard)
        if (!validApplier) {
            RuntimeHelpers.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.set(composerImpl, firstCardPolicy, setMeasurePolicy)
        ComposeUtils.set(composerImpl, firstCardLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != firstCardHash) {
            KeyHashes.applyCompositeKeyHash(firstCardHash, composerImpl, firstCardHash, setKeyHash)
        }
        GroupHelpers.startContent(composerImpl, firstCardContent, composerImpl, 0, 2058660585)
        val spaceBetween = Arrangements.spaceBetween
        val centerVertically = ComposeConstants.centerVertically

        // Title row with the check mark
        composerImpl.startReplaceableGroup(693286680)
        // The title row spaces its children apart and centers them vertically, so the label sits
        // at the start and the check mark at the end.
        val rowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composerImpl, 54)
        composerImpl.startReplaceableGroup(-1323940314)
        val rowHash = RuntimeHelpers.currentCompositeKeyHash(composerImpl)
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowContent = androidx.compose.ui.layout.a.k(fillWidth)
        if (!validApplier) {
            RuntimeHelpers.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.set(composerImpl, rowPolicy, setMeasurePolicy)
        ComposeUtils.set(composerImpl, rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            KeyHashes.applyCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
        }
        GroupHelpers.startContent(composerImpl, rowContent, composerImpl, 0, 2058660585)
        val enableTitle = ComposeUtils.stringResource(R.string.enable_keyboard, composerImpl)
        val enableStyle = AppTheme.typography(composerImpl, 0).body
        Texts.Text(enableTitle, null, AppTheme.colors(composerImpl).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, enableStyle, composerImpl, 0, 0, 65530)
        // The check mark appears only after the keyboard is enabled. The group keeps slot
        // positions stable when it is absent.
        composerImpl.startReplaceableGroup(-273437305)
        if (enabled) {
            androidx.compose.foundation.a.c(RuntimeHelpers.painterResource(R.drawable.checkmark, composerImpl),
                "CheckMark", androidx.compose.foundation.layout.d.l(emptyModifier, 29f), null, null, 0.0f, null, composerImpl,
                440, 120)
        }
        // Closes the row's content started at 287. The end call that follows closes the row group.
        GroupHelpers.endGroups(composerImpl, false, false, true, false)
        composerImpl.end(false)
        composerImpl.startReplaceableGroup(1407500989)
        val endAlignment = ComposeConstants.end
        // While the keyboard is not yet enabled, the first card shows a spacer, a looping
        // animation that follows the theme, another spacer and the enable button aligned to the
        // end.
        if (!enabled) {
            androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(emptyModifier, spacing), composerImpl, 6)
            // The light or dark animation resource is chosen from the current theme colors on each
            // composition, so a theme switch swaps the animation.
            CommonWidgets.RawAnimation(
                fillWidth,
                if (CommonWidgets.isLightTheme(AppTheme.colors(composerImpl), composerImpl)) R.raw.switch_light else R.raw.switch_dark,
                Int.MAX_VALUE, composerImpl, 390, 0
            )
            androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(emptyModifier, spacing), composerImpl, 6)
            val buttonAlignment = HorizontalAlignElement(endAlignment)
            composerImpl.startReplaceableGroup(-273436275)
            // The button gets a wrapper around onAction, rebuilt only when that callback instance
            // changes, so the button sees a stable lambda across recompositions.
            val enableChanged = composerImpl.changedInstance(onEnable)
            var enableAction = composerImpl.rememberedValue()
            if (enableChanged || enableAction === empty) {
                enableAction = ActionLambda(onEnable, 16)
                composerImpl.updateRememberedValue(enableAction)
            }
            composerImpl.end(false)
            Buttons.AppButton(enableAction as Function0<*>, buttonAlignment, false, false, null, null, ButtonContents.enableKeyboard,
                composerImpl, 1572864, 60)
        }
        // Closes the first card's content started at 262. The next end call closes its group.
        GroupHelpers.endGroups(composerImpl, false, false, true, false)
        composerImpl.end(false)
        val step2 = ComposeUtils.stringResource(R.string.step_2_of_2, composerImpl)
        val step2Style = AppTheme.typography(composerImpl, 0).body
        val step2Color: Long
        // Step 2 is drawn in the primary text color once the keyboard is enabled, and in the
        // secondary color while it is still pending. Each color read sits in its own keyed group.
        if (enabled) {
            composerImpl.startReplaceableGroup(1407502448)
            step2Color = AppTheme.colors(composerImpl).primaryText
        } else {
            composerImpl.startReplaceableGroup(1407502532)
            step2Color = AppTheme.colors(composerImpl).secondaryText
        }
        composerImpl.end(false)
        Texts.Text(step2, null, step2Color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, step2Style,
            composerImpl, 0, 0, 65530)
        // Same shape and background as the first card, but it passes 16 rather than 10 in the
        // first padding position.
        val secondCard = androidx.compose.foundation.layout.a.o(
            androidx.compose.foundation.a.g(
                androidx.compose.ui.draw.a.b(
                    androidx.compose.foundation.layout.a.s(fillWidth, 0.0f, spacing, 0.0f, verticalPadding, 5),
                    RoundedShapes.rounded(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                ),
                AppTheme.colors(composerImpl).cardBackground
            ),
            spacing
        )

        // Second step card
        composerImpl.startReplaceableGroup(-483455358)
        val secondCardPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl, 0)
        composerImpl.startReplaceableGroup(-1323940314)
        val secondCardHash = RuntimeHelpers.currentCompositeKeyHash(composerImpl)
        val secondCardLocals = composerImpl.currentCompositionLocalMap
        val secondCardContent = androidx.compose.ui.layout.a.k(secondCard)
        if (!validApplier) {
            RuntimeHelpers.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.set(composerImpl, secondCardPolicy, setMeasurePolicy)
        ComposeUtils.set(composerImpl, secondCardLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != secondCardHash) {
            KeyHashes.applyCompositeKeyHash(secondCardHash, composerImpl, secondCardHash, setKeyHash)
        }
        GroupHelpers.startContent(composerImpl, secondCardContent, composerImpl, 0, 2058660585)
        val chooseTitle = ComposeUtils.stringResource(R.string.choose_keybaord, composerImpl)
        val chooseStyle = AppTheme.typography(composerImpl, 0).body
        val chooseColor: Long
        // The card title dims to the secondary color until enabled is true, matching the step 2
        // label.
        if (enabled) {
            composerImpl.startReplaceableGroup(-273434547)
            chooseColor = AppTheme.colors(composerImpl).primaryText
        } else {
            composerImpl.startReplaceableGroup(-273434455)
            chooseColor = AppTheme.colors(composerImpl).secondaryText
        }
        composerImpl.end(false)
        Texts.Text(chooseTitle, null, chooseColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, chooseStyle,
            composerImpl, 0, 0, 65530)
        composerImpl.startReplaceableGroup(1407503612)
        // This block appears only after the keyboard is enabled, so exactly one of the two cards
        // shows an animation and a button at any time.
        if (enabled) {
            androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(emptyModifier, spacing), composerImpl, 6)
            CommonWidgets.RawAnimation(
                fillWidth,
                if (CommonWidgets.isLightTheme(AppTheme.colors(composerImpl), composerImpl)) R.raw.keybord_light else R.raw.keybord_dark,
                Int.MAX_VALUE, composerImpl, 390, 0
            )
            androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.g(emptyModifier, spacing), composerImpl, 6)
            val buttonAlignment = HorizontalAlignElement(endAlignment)
            composerImpl.startReplaceableGroup(-273433651)
            // The choose button's wrapper is remembered the same way as the enable wrapper, but
            // around onChoose and with tag 17 instead of 16.
            val chooseChanged = composerImpl.changedInstance(onChoose)
            var chooseAction = composerImpl.rememberedValue()
            if (chooseChanged || chooseAction === empty) {
                chooseAction = ActionLambda(onChoose, 17)
                composerImpl.updateRememberedValue(chooseAction)
            }
            composerImpl.end(false)
            Buttons.AppButton(chooseAction as Function0<*>, buttonAlignment, false, false, null, null, ButtonContents.chooseKeyboard,
                composerImpl, 1572864, 60)
        }
        // These two calls close the second card's content (369) and then the outer column's
        // content (212), which leaves every startContent call on this screen paired.
        GroupHelpers.endGroups(composerImpl, false, false, true, false)
        GroupHelpers.endGroups(composerImpl, false, false, true, false)
        composerImpl.end(false)
        // Closes the trace section only if one was opened at the start of the method.
        if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd()
        }
    }

    // Shows one of three layouts depending on the LanguagesState: a centered loading indicator, a
    // lazy list of languages or an error screen. Any other state leaves an empty group.
    private fun invokeLanguage(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        val empty = ComposeConstants.empty
        val emptyModifier = Modifier
        // Uses the same dirty-bit rule as invokeSetup, so this screen can skip only when dirty &
        // 0x5b equals 18.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
        } else {
            changed
        }
        if ((dirty and 0x5b) == 18) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        if (Tracing.isTraceInProgress()) {
            Tracing.traceEventStart("com.syderix.valratra.feature.keyboardLanguage.KeyboardLanguageScreen.<anonymous> (KeyboardLanguageScreen.kt:143)")
        }
        // The state this instance was built with. It is fixed per instance, so a state change
        // reaches the screen through a new lambda.
        val languagesState = state as LanguagesState
        // Loading puts the indicator in a column that centers it on both axes.
        if (languagesState is LanguagesLoading) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-415782439)
            val screenModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.d.c, paddingValues)
            val center = Arrangements.center
            val centerHorizontally = ComposeConstants.centerHorizontally
            composerImpl.startReplaceableGroup(-483455358)
            // Uses center arrangement and center-horizontal alignment, with 54 as the flags
            // argument; the setup columns pass 0.
            val policy = ColumnPolicies.columnMeasurePolicy(center, centerHorizontally, composerImpl, 54)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = RuntimeHelpers.currentCompositeKeyHash(composerImpl)
            val locals = composerImpl.currentCompositionLocalMap
            val factory = NodeOperations.nodeFactory
            val columnContent = androidx.compose.ui.layout.a.k(screenModifier)
            if (composerImpl.applier !is Applier<*>) {
                RuntimeHelpers.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.set(composerImpl, policy, NodeOperations.setMeasurePolicy)
            ComposeUtils.set(composerImpl, locals, NodeOperations.setCompositionLocalMap)
            val setKeyHash = NodeOperations.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                KeyHashes.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            GroupHelpers.startContent(composerImpl, columnContent, composerImpl, 0, 2058660585)
            // The indicator label comes from a string resource.
            Tracing.LoadingIndicator(ComposeUtils.stringResource(R.string.image_viewer_loading, composerImpl), emptyModifier,
                composerImpl, 48, 0)
            // These end calls close, innermost first, what this branch opened, down to the group
            // started at 433.
            composerImpl.end(false)
            composerImpl.end(true)
            composerImpl.end(false)
            composerImpl.end(false)
            composerImpl.end(false)
        } else {
            // When loaded, the list gets the state, the language callback and both flags. The
            // first argument, 1, is passed unchanged.
            if (languagesState is LanguagesLoaded) {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-415781866)
                val listModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.d.c, paddingValues)
                val onLanguage = content as Function1<*, *>
                LazyLists.LazyColumn(listModifier, null, null, false, null, null, null, false,
                    LazyColumnContent(1, languagesState, onLanguage, ready, enabled), composerImpl, 0, 254)
                composerImpl.end(false)
            } else {
                val composerImpl: ComposerImpl
                // The failure singleton is compared by equality. ready and enabled together choose
                // between a connection-problem screen and a setup-needed screen.
                if (languagesState == LanguagesError) {
                    composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-415779546)
                    composerImpl.startReplaceableGroup(-415779479)
                    // The connection title and message are inline literals, while the setup
                    // variant's title comes from a resource; only the buttons use resources in
                    // both cases.
                    val title = if (ready && enabled) "Oops! Something Went Wrong"
                    else ComposeUtils.stringResource(R.string.keyboard_needs_setup, composerImpl)
                    composerImpl.end(false)
                    val message = if (ready && enabled)
                        "We're having trouble connecting to our servers right now. Please check your internet connection or try again later. We apologize for the inconvenience."
                    else "Please setup keyboard first to install languages"
                    val buttonText: String
                    // The main button reads Back when both flags are true, and the setup label
                    // otherwise. The two keyed groups keep their slots apart.
                    if (ready && enabled) {
                        composerImpl.startReplaceableGroup(-415778741)
                        buttonText = ComposeUtils.stringResource(R.string.back, composerImpl)
                    } else {
                        composerImpl.startReplaceableGroup(-415778653)
                        buttonText = ComposeUtils.stringResource(R.string.setup_keyboard, composerImpl)
                    }
                    composerImpl.end(false)
                    composerImpl.startReplaceableGroup(-415778521)
                    val onButton: Function0<*>
                    // When both flags are true, the main button runs onAction directly. Otherwise
                    // it runs an action derived from the content callback.
                    if (ready && enabled) {
                        onButton = onAction
                    } else {
                        composerImpl.startReplaceableGroup(-415778388)
                        val onSetup = content as Function1<*, *>
                        val setupChanged = composerImpl.changedInstance(onSetup)
                        val remembered = composerImpl.rememberedValue()
                        // rememberAction is called only when the callback changed or on first
                        // composition. Otherwise the stored action is reused, and the result must
                        // be a Function0.
                        onButton = (if (setupChanged || remembered === empty)
                            GroupHelpers.rememberAction(24, onSetup, composerImpl) else remembered) as Function0<*>
                        composerImpl.end(false)
                    }
                    composerImpl.end(false)
                    // The secondary Back button and its action appear only on the setup-needed
                    // screen. On the connection screen both are null, so MessageScreen gets a
                    // single button.
                    val onSecondary = if (ready && enabled) null else onAction
                    composerImpl.startReplaceableGroup(-415777940)
                    val secondaryText = if (!ready || !enabled) ComposeUtils.stringResource(R.string.back, composerImpl) else null
                    composerImpl.end(false)
                    CommonWidgets.MessageScreen(title, message, buttonText, onButton, secondaryText, onSecondary, composerImpl, 0, 0)
                } else {
                    // An unknown state renders nothing, but it still opens a keyed group so that
                    // every state branch leaves the slot table balanced.
                    composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-415777716)
                }
                // Closes the group opened at either 480 or 518, whichever branch ran.
                composerImpl.end(false)
            }
        }
        // Ends the trace section under the same condition as the start at 427.
        if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd()
        }
    }
}
