/*
 * Implements one three-argument function object whose body is chosen by the integer variant, with
 * a single captured value cast to whatever type that body needs. The three-argument invoke is the
 * entry point. It casts its arguments and forwards layout variants to measure, modifier-factory
 * variants to the Modifier-returning invoke, and two content variants to cardContent; it handles a
 * crossfade spec and a button label inline. Composable bodies share one shape: open a replaceable
 * group on the ComposeSlotStore, read or refresh remembered slots against the empty sentinel, emit
 * content or build a result, then close the group. Variant 6 ties the parts together by creating a
 * variant 5 instance that measures with the MinSizeState it keeps current.
 */
package com.syremex.keyboard.sdk.compose2

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R
import androidx.compose.foundation.ClickableModifiers
import androidx.compose.foundation.layout.LayoutModifiers
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.ui.layout.LayoutFunctions
import co.tordara.android.featureValratra.flagResult.FlagResultDialogActivity
import com.syremex.keyboard.sdk.animation.AnimateAsState
import com.syremex.keyboard.sdk.animation.Easings
import com.syremex.keyboard.sdk.animation.FiniteSpec
import com.syremex.keyboard.sdk.animspec.AnimationSpecs
import com.syremex.keyboard.sdk.buttons.Buttons
import com.syremex.keyboard.sdk.callbacks.CommonHelpers
import com.syremex.keyboard.sdk.callbacks.LambdaTask
import com.syremex.keyboard.sdk.composition.ComposeChecks
import com.syremex.keyboard.sdk.constants.ComposeConstants
import com.syremex.keyboard.sdk.aislandui.FinishActivityAction
import com.syremex.keyboard.sdk.flagresult.FlagResultComposables
import com.syremex.keyboard.sdk.font.FontFamilyResolver
import com.syremex.keyboard.sdk.font.FontFamilyResolverImpl
import com.syremex.keyboard.sdk.font.FontWeight
import com.syremex.keyboard.sdk.foundationlayout.Arrangement
import com.syremex.keyboard.sdk.foundationlayout.CardScope
import com.syremex.keyboard.sdk.foundationlayout.ColumnMeasure
import com.syremex.keyboard.sdk.foundationlayout.ConsumedInsetsModifier
import com.syremex.keyboard.sdk.foundationlayout.InsetsPaddingModifier
import com.syremex.keyboard.sdk.foundationlayout.InsetsSpec
import com.syremex.keyboard.sdk.foundationlayout.InsetsValues
import com.syremex.keyboard.sdk.functions.Function3
import com.syremex.keyboard.sdk.gestures.InvokeLambda
import com.syremex.keyboard.sdk.gestures.MagnifierLambda
import com.syremex.keyboard.sdk.helpers.ComposeHelpers
import com.syremex.keyboard.sdk.interaction.MutableInteraction
import com.syremex.keyboard.sdk.internal.ComposeUtil
import com.syremex.keyboard.sdk.internal.LambdaBase
import com.syremex.keyboard.sdk.ui.MaterialTextComposables
import com.syremex.keyboard.sdk.material.TabPosition
import com.syremex.keyboard.sdk.ui.Typography
import com.syremex.keyboard.sdk.material.TypographyLocals
import com.syremex.keyboard.sdk.measure.Measurable
import com.syremex.keyboard.sdk.measure.MeasureResult
import com.syremex.keyboard.sdk.measure.MeasureScope
import com.syremex.keyboard.sdk.modifier.Modifier
import com.syremex.keyboard.sdk.context.ModifierCompanion
import com.syremex.keyboard.sdk.platform.LocalProviders
import com.syremex.keyboard.sdk.valratra.ResponseChoice
import com.syremex.keyboard.sdk.runtime.ApplierMarker
import com.syremex.keyboard.sdk.runtime.ComposeSlotStore
import com.syremex.keyboard.sdk.runtime.Composer
import com.syremex.keyboard.sdk.runtime.MutableValue
import com.syremex.keyboard.sdk.runtime.StateValue
import com.syremex.keyboard.sdk.runtime.UpdaterScope
import com.syremex.keyboard.sdk.selection.MagnifierDefaults
import com.syremex.keyboard.sdk.selection.MagnifierPositionLambda
import com.syremex.keyboard.sdk.selection.TextFieldSelectionManager
import com.syremex.keyboard.sdk.state.StateFactory
import com.syremex.keyboard.sdk.text.TextStyle
import com.syremex.keyboard.sdk.textdefaults.TextStyleDefaults
import com.syremex.keyboard.sdk.textfield.DefaultTextSize
import com.syremex.keyboard.sdk.textfield.MinSizeState
import com.syremex.keyboard.sdk.textstyle.TextAlign
import com.syremex.keyboard.sdk.tracing.ComposeTracing
import com.syremex.keyboard.sdk.uinode.ComposeUiNodeSetters
import com.syremex.keyboard.sdk.density.Constraints
import com.syremex.keyboard.sdk.density.Density
import com.syremex.keyboard.sdk.density.Dp
import com.syremex.keyboard.sdk.unit.IntSize
import com.syremex.keyboard.sdk.unit.LayoutDirection
import com.syremex.keyboard.sdk.a1.*

/**
 * Bodies of several composable, modifier and measure lambdas sharing one class;
 * [variant] selects the body and [capture] holds its captured value.
 */
class ComposeLambda(@JvmField val capture: Any?, @JvmField val variant: Int) : LambdaBase(3),
    Function3<Any?, Any?, Any?, Any?> {

    // Emits card content for variants 9 and 11; any variant other than 9 falls into the second
    // branch, which is only reached through invoke with variant 11. The changed argument is the
    // caller's change mask and is only used for the early skip test.
    fun cardContent(scope: CardScope, composer: Composer, changed: Int) {
        when (variant) {
            9 -> {
                // When the masked change flags equal 16 and the composer reports it is skipping,
                // the whole group is skipped and nothing is emitted; otherwise the content is
                // rebuilt even if inputs look unchanged.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposeSlotStore
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart("co.tordara.android.feature.writeReply.ui.ReplyScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReplyScreen.kt:228)")
                }
                // The captured value must be a ResponseChoice here; any other capture throws
                // ClassCastException before anything is emitted.
                val title = (capture as ResponseChoice).title
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                }
                // The typography is read from the composition local through the composer, so it
                // follows whatever theme is provided above this call site rather than a fixed
                // style.
                val typographyKey = TypographyLocals.localTypography
                val typography = (composer as ComposeSlotStore).consume(typographyKey) as Typography
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd()
                }
                val style = typography.titleStyle
                // The title fills the available width with 8 of vertical padding and uses the
                // theme's title style; the trailing integers are the caller's change and default
                // masks for text.
                MaterialTextComposables.text(
                    title,
                    LayoutModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth, 0f, 8f, 1),
                    0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0,
                    null, style, composer, 48, 0, 65020
                )
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd()
                }
                return
            }
            else -> {
                // Same skip rule as the variant 9 branch: a skippable, unchanged call returns
                // without emitting the dialog column.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposeSlotStore
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart("co.tordara.android.featureValratra.flagResult.FlagResultDialogActivity.onCreate.<anonymous>.<anonymous> (FlagResultDialogActivity.kt:82)")
                }
                val companion = ModifierCompanion.INSTANCE
                // The column is a fixed 280 wide with 16 padding on every side, so its content is
                // laid out inside a 248-wide area.
                val modifier = LayoutModifiers.padding(SizeModifiers.width(companion, 280f), 16f)
                val alignment = ComposeConstants.centerHorizontally
                // The capture must be the dialog activity; it is handed to the button action so
                // that pressing the button can act on that activity.
                val activity = capture as FlagResultDialogActivity
                val impl = composer as ComposeSlotStore
                // Opens the column's replaceable group; it and the inner group opened just after
                // are closed together by endColumnGroups at the end of this branch, so every early
                // exit added between them would have to close both.
                impl.startReplaceableGroup(-483455358)
                // Builds the measure policy that stacks children from the top and centers them
                // horizontally, using the composer so the policy can be cached across
                // recompositions.
                val measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangement.top, alignment, impl, 48)
                impl.startReplaceableGroup(-1323940314)
                // The composite key hash and current locals are taken before the node is created
                // or reused, because both are written onto the node right after.
                val keyHash = ComposeChecks.currentCompositeKeyHash(impl)
                val locals = impl.currentLocals()
                val factory = ComposeUiNodeSetters.nodeFactory
                val content = LayoutFunctions.materializerOf(modifier)
                // Node creation only proceeds with an ApplierMarker applier; any other applier
                // triggers invalidApplier and an exception, so no node is emitted into a foreign
                // tree.
                if (impl.applier !is ApplierMarker) {
                    ComposeChecks.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // A new layout node is created only while the composer is inserting; on
                // recomposition the existing node at this position is reused instead.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeUtil.setNodeValue(impl, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
                ComposeUtil.setNodeValue(impl, locals, ComposeUiNodeSetters.setLocalMap)
                val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                // The key hash is rewritten only on insertion or when the stored hash differs, so
                // recompositions with an unchanged hash skip the node update.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    CommonHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                // Runs the materialized modifier content before the children, which must come
                // after the node and its properties are set up.
                CommonHelpers.materializeContent(0, content, UpdaterScope(impl), impl, 2058660585)
                // First child of the column: a fixed confirmation text using default styling, with
                // 6 as its change mask.
                MaterialTextComposables.text(
                    "Report submitted successfully!", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, impl, 6, 0, 131070
                )
                // Second child: a button with 8 of top padding whose click action wraps the
                // captured activity and whose label comes from the shared button-content
                // composable.
                Buttons.button(
                    FinishActivityAction(activity, 1),
                    LayoutModifiers.paddingEdges(companion, 0f, 8f, 0f, 0f, 13), false, null, null,
                    null, null, null, null, FlagResultComposables.buttonContent, impl, 805306416, 508
                )
                // endColumnGroups closes the groups opened for the column and node and reports
                // whether tracing is active, in which case the trace section opened above is ended
                // here.
                if (ComposeHelpers.endColumnGroups(impl, false, true, false, false)) {
                    ComposeTracing.traceEventEnd()
                }
                return
            }
        }
    }

    // Returns a Modifier for the modifier-factory variants 3, 4, 6, 7 and 8; every other variant
    // reaching this method builds the no-ripple clickable modifier. Each branch opens one
    // replaceable group first and closes it with the final endGroup before returning.
    fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The empty sentinel marks a slot that has never been written; every remember step below
        // compares the stored value to it by identity.
        val empty = ComposeConstants.empty
        when (variant) {
            // Variant 3 remembers a ConsumedInsetsModifier keyed on the captured InsetsValues, so
            // a new modifier is built only when those insets change or the slot is empty.
            3 -> {
                val impl = composer as ComposeSlotStore
                impl.startReplaceableGroup(114694318)
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart("androidx.compose.foundation.layout.consumeWindowInsets.<anonymous> (WindowInsetsPadding.kt:105)")
                }
                val insets = capture as InsetsValues
                // The inner group isolates the remembered slot; a reordering or conditional skip
                // of this read would shift which stored value it returns.
                impl.startReplaceableGroup(1157296644)
                val insetsChanged = impl.changed(insets)
                var remembered = impl.rememberedValue()
                if (insetsChanged || remembered === empty) {
                    remembered = ConsumedInsetsModifier(insets)
                    impl.updateRememberedValue(remembered)
                }
                impl.endGroup(false)
                val result = remembered as ConsumedInsetsModifier
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd()
                }
                impl.endGroup(false)
                return result
            }
            // Variant 4 mirrors variant 3 but wraps a captured InsetsSpec in an
            // InsetsPaddingModifier, again rebuilt only when the insets change.
            4 -> {
                val impl = composer as ComposeSlotStore
                impl.startReplaceableGroup(-1415685722)
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart("androidx.compose.foundation.layout.windowInsetsPadding.<anonymous> (WindowInsetsPadding.kt:61)")
                }
                val insets = capture as InsetsSpec
                impl.startReplaceableGroup(1157296644)
                val insetsChanged = impl.changed(insets)
                var remembered = impl.rememberedValue()
                if (insetsChanged || remembered === empty) {
                    remembered = InsetsPaddingModifier(insets)
                    impl.updateRememberedValue(remembered)
                }
                impl.endGroup(false)
                val result = remembered as InsetsPaddingModifier
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd()
                }
                impl.endGroup(false)
                return result
            }
            // Variant 6 computes a minimum text field size from the captured TextStyle. It
            // remembers the resolved style, then the typeface state, then a MinSizeState, and
            // returns a layout modifier that measures with that state.
            6 -> {
                val impl = composer as ComposeSlotStore
                impl.startReplaceableGroup(1582736677)
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart("androidx.compose.foundation.text.textFieldMinSize.<anonymous> (TextFieldSize.kt:38)")
                }
                // Density, font resolver and layout direction are read from composition locals, so
                // a change to any of them above this call site flows into the size computation
                // below.
                val density = impl.consume(LocalProviders.localDensity) as Density
                val fontFamilyResolver = impl.consume(LocalProviders.localFontFamilyResolver) as FontFamilyResolver
                val layoutDirection = impl.consume(LocalProviders.localLayoutDirection) as LayoutDirection
                val style = capture as TextStyle
                impl.startReplaceableGroup(511388516)
                // The resolved style is keyed on both the input style and the layout direction,
                // because default resolution depends on direction; either change rebuilds it.
                val styleChanged = impl.changed(style) or impl.changed(layoutDirection)
                var resolvedSlot = impl.rememberedValue()
                if (styleChanged || resolvedSlot === empty) {
                    resolvedSlot = TextStyleDefaults.resolveDefaults(style, layoutDirection)
                    impl.updateRememberedValue(resolvedSlot)
                }
                impl.endGroup(false)
                val resolvedStyle = resolvedSlot as TextStyle
                impl.startReplaceableGroup(511388516)
                // The typeface is re-resolved when the font resolver or resolved style changes;
                // the result is a state object whose value is read later, not a fixed typeface.
                val resolverChanged = impl.changed(fontFamilyResolver) or impl.changed(resolvedStyle)
                var typefaceSlot = impl.rememberedValue()
                if (resolverChanged || typefaceSlot === empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    val weight = spanStyle.fontWeight
                    // Missing span attributes fall back to fixed defaults before resolution:
                    // normal weight, font style value 0 and font synthesis value 1.
                    val fontWeight = weight ?: FontWeight.normal
                    val fontStyle = spanStyle.fontStyle
                    val fontStyleValue = if (fontStyle != null) fontStyle.value else 0
                    val fontSynthesis = spanStyle.fontSynthesis
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.value else 1
                    typefaceSlot = (fontFamilyResolver as FontFamilyResolverImpl)
                        .resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    impl.updateRememberedValue(typefaceSlot)
                }
                impl.endGroup(false)
                val typefaceState = typefaceSlot as StateValue
                impl.startReplaceableGroup(-492369756)
                var sizeSlot = impl.rememberedValue()
                // The MinSizeState is remembered with no keys, so it is created once and then
                // updated in place below instead of being replaced.
                if (sizeSlot === empty) {
                    sizeSlot = MinSizeState(layoutDirection, density, fontFamilyResolver, style, typefaceState.value)
                    impl.updateRememberedValue(sizeSlot)
                }
                impl.endGroup(false)
                val minSizeState = sizeSlot as MinSizeState
                val typeface = typefaceState.value
                // Compares all five inputs with what the state holds. If any differs, for example
                // after a density change, the fields are overwritten and minSize is recomputed;
                // otherwise the stored size is kept without remeasuring text.
                if (layoutDirection !== minSizeState.layoutDirection || density != minSizeState.density
                    || fontFamilyResolver != minSizeState.fontFamilyResolver || resolvedStyle != minSizeState.style
                    || typeface != minSizeState.typeface
                ) {
                    minSizeState.layoutDirection = layoutDirection
                    minSizeState.density = density
                    minSizeState.fontFamilyResolver = fontFamilyResolver
                    minSizeState.style = resolvedStyle
                    minSizeState.typeface = typeface
                    // minSize is the packed size of a default sample text in the resolved style,
                    // and the measure body of variant 5 later unpacks it.
                    minSizeState.minSize = DefaultTextSize.compute(
                        resolvedStyle, density, fontFamilyResolver, DefaultTextSize.defaultText, 1
                    )
                }
                // Wraps the state in a variant 5 instance so the layout modifier reads the current
                // minSize at measure time, after the in-place update above.
                val result = LayoutFunctions.layout(ModifierCompanion.INSTANCE, ComposeLambda(minSizeState, 5))
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd()
                }
                impl.endGroup(false)
                return result
            }
            // Variant 7 builds a magnifier modifier for the captured TextFieldSelectionManager.
            // The magnifier size is kept in a remembered mutable state that starts at IntSize(0),
            // and both the center and position lambdas read that shared state.
            7 -> {
                val impl = composer as ComposeSlotStore
                impl.startReplaceableGroup(1980580247)
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart("androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:45)")
                }
                val density = impl.consume(LocalProviders.localDensity) as Density
                impl.startReplaceableGroup(-492369756)
                var sizeSlot = impl.rememberedValue()
                if (sizeSlot === empty) {
                    sizeSlot = StateFactory.mutableStateOf(IntSize(0L))
                    impl.updateRememberedValue(sizeSlot)
                }
                impl.endGroup(false)
                val magnifierSize = sizeSlot as MutableValue
                // The center lambda is rebuilt on every call, but it captures the same remembered
                // size state, so it sees the size the position lambda records.
                val center = LambdaTask(capture as TextFieldSelectionManager, 8, magnifierSize)
                impl.startReplaceableGroup(-233457119)
                // The position lambda is rebuilt only when the size state object or the density
                // changes, so it keeps converting with the current density.
                val sizeChanged = impl.changed(magnifierSize) or impl.changed(density)
                var positionSlot = impl.rememberedValue()
                if (sizeChanged || positionSlot === empty) {
                    positionSlot = MagnifierPositionLambda(density, magnifierSize, 1)
                    impl.updateRememberedValue(positionSlot)
                }
                val position = positionSlot as Function1<*, *>
                impl.endGroup(false)
                val magnifierSpec = MagnifierDefaults.magnifierSpec
                // Attaches the magnifier to the incoming modifier using the center and position
                // lambdas; magnifierSpec is read above but not passed here.
                val result = ComposeTracing.attachMagnifier(modifier, MagnifierLambda(center, 2, position))
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd()
                }
                impl.endGroup(false)
                return result
            }
            // Variant 8 turns the captured TabPosition into an indicator modifier whose width and
            // left offset animate toward the tab's current values.
            8 -> {
                val impl = composer as ComposeSlotStore
                impl.startReplaceableGroup(-1541271084)
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart("androidx.compose.material3.TabRowDefaults.tabIndicatorOffset.<anonymous> (TabRow.kt:1134)")
                }
                val tabPosition = capture as TabPosition
                val width = tabPosition.width
                val easing = Easings.fastOutSlowIn
                // Both animations use the same 250-long tween with fast-out-slow-in easing, so
                // width and offset move in step. Switching from a tab at left 0 and width 90 to
                // one at left 90 and width 120 moves both values together over the same duration.
                val widthState = AnimateAsState.animateDp(width, AnimationSpecs.tween(250, 0, easing, 2), impl, 0)
                val offsetSpec = AnimationSpecs.tween(250, 0, easing, 2)
                val offsetState = AnimateAsState.animateDp(tabPosition.left, offsetSpec, impl, 0)
                // The chain fills the width, aligns the content to the bottom start, shifts it
                // right by the animated left offset and fixes its width to the animated width; the
                // offset must come before the width so the shift is measured from the start edge.
                val result = SizeModifiers.width(
                    LayoutModifiers.offset(
                        SizeModifiers.wrapContentSize(
                            modifier.then(SizeModifiers.fillMaxWidth),
                            ComposeConstants.bottomStart, 2
                        ),
                        (offsetState.value as Dp).value, 0f
                    ),
                    (widthState.value as Dp).value
                )
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd()
                }
                impl.endGroup(false)
                return result
            }
            else -> {
                // Fallback branch, reached for any variant outside 0 to 11: a clickable modifier
                // that uses its own remembered interaction source and null indication, with the
                // captured function as the click target.
                val impl = composer as ComposeSlotStore
                impl.startReplaceableGroup(-1841614419)
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart("com.syderix.valratra.core.designsystem.component.noRippleClickable.<anonymous> (Button.kt:369)")
                }
                // The interaction source is remembered with no keys, so one instance lives for as
                // long as this call site stays in composition.
                impl.startReplaceableGroup(-736204641)
                var interactionSlot = impl.rememberedValue()
                if (interactionSlot === empty) {
                    interactionSlot = MutableInteraction()
                    impl.updateRememberedValue(interactionSlot)
                }
                val interactionSource = interactionSlot as MutableInteraction
                impl.endGroup(false)
                impl.startReplaceableGroup(-736204600)
                val onClick = capture as Function0<*>
                // The click wrapper is rebuilt only when the captured function instance changes;
                // identical instances reuse the stored wrapper.
                val clickChanged = impl.changedInstance(onClick)
                var handlerSlot = impl.rememberedValue()
                if (clickChanged || handlerSlot === empty) {
                    handlerSlot = InvokeLambda(onClick, 20)
                    impl.updateRememberedValue(handlerSlot)
                }
                val clickHandler = handlerSlot as Function0<*>
                impl.endGroup(false)
                // The incoming modifier is extended with clickable behaviour; the null indication
                // argument is what makes the click show no ripple.
                val result = ClickableModifiers.clickable(
                    modifier, interactionSource, null, false, null,
                    clickHandler, 28
                )
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd()
                }
                impl.endGroup(false)
                return result
            }
        }
    }

    // Measures one child for variants 0, 1 and 5, laying it out at exactly the child's measured
    // size; only the placement lambda and the constraints passed to the child differ.
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        when (variant) {
            // Variant 0 passes the child the incoming constraints unchanged and places it through
            // a lambda that also receives the captured placement source.
            0 -> {
                val placeable = measurable.measure(constraints)
                return MeasureScope.layout(
                    scope, placeable.width, placeable.height,
                    PlaceLambda(placeable, 1, capture as PlacementSource)
                )
            }
            // Variant 1 also measures with unchanged constraints and requires a capture before
            // placing.
            1 -> {
                val placeable = measurable.measure(constraints)
                CommonHelpers.requireCapture(capture)
                if (scope.isLookingAhead()) {
                    val width = placeable.width
                    throw NullPointerException()
                }
                return MeasureScope.layout(scope, placeable.width, placeable.height, PlaceRelativeLambda(placeable, 0))
            }
            else -> {
                SizeModifiers.defaultMinSize(0f, 3)
                // Variant 5 reads the current minSize from the MinSizeState kept up to date by
                // variant 6.
                val minSize = (capture as MinSizeState).minSize
                // Width sits in the upper 32 bits of the packed size.
                val placeable = measurable.measure(
                    Constraints.copy(
                        constraints,
                        (minSize shr 32).toInt().coerceIn(Constraints.minWidth(constraints), Constraints.maxWidth(constraints)),
                        0,
                        IntSize.height(minSize).coerceIn(Constraints.minHeight(constraints), Constraints.maxHeight(constraints)),
                        0,
                        10
                    )
                )
                // Places the child relative to layout direction, so in right-to-left layouts it
                // mirrors horizontally.
                return MeasureScope.layout(scope, placeable.width, placeable.height, PlaceRelativeLambda(placeable, 10))
            }
        }
    }

    // Entry point for every variant: casts the three arguments to the types the chosen body
    // expects, so calling with mismatched argument types throws ClassCastException. Measure
    // variants return a MeasureResult, modifier variants a Modifier, variant 2 a FiniteSpec and
    // content variants Unit.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            1 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            // Variant 2 returns the captured FiniteSpec unchanged, inside its own group and trace
            // section, regardless of the first argument.
            2 -> {
                val impl = p2 as ComposeSlotStore
                impl.startReplaceableGroup(438406499)
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart("androidx.compose.animation.Crossfade.<anonymous>.<anonymous>.<anonymous> (Crossfade.kt:129)")
                }
                val spec = capture as FiniteSpec
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd()
                }
                impl.endGroup(false)
                return spec
            }
            // Variants 3, 4 and 6 to 8 unwrap the third argument as a Number, since the change
            // mask arrives boxed.
            3 -> return invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            4 -> return invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            5 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            6 -> return invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            7 -> return invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            8 -> return invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            // Variants 9 and 11 share cardContent, which distinguishes them by variant.
            9 -> {
                cardContent(p1 as CardScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            // Variant 10 emits a button label whose text follows a captured Boolean state, with
            // the same skip rule as cardContent.
            10 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposeSlotStore).isSkipping()) {
                    (composer as ComposeSlotStore).skipToGroupEnd()
                } else {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("co.tordara.android.feature.writeReply.ui.WriteScreen.<anonymous>.<anonymous> (WriteScreen.kt:132)")
                    }
                    // The label shows the submit string while the state is false and the done
                    // string once it becomes true, and it updates whenever that state changes.
                    val label = ComposeUtil.stringResource(
                        if (!((capture as StateValue).value as Boolean)) R.string.submit else R.string.done,
                        composer
                    )
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)")
                    }
                    val typographyKey = TypographyLocals.localTypography
                    val typography = (composer as ComposeSlotStore).consume(typographyKey) as Typography
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                    // Uses the theme's label style with an emphasised font weight and 8 of padding
                    // on every side.
                    val style = typography.labelStyle
                    val fontWeight = FontWeight.emphasis
                    MaterialTextComposables.text(
                        label, LayoutModifiers.padding(ModifierCompanion.INSTANCE, 8f), 0L, 0L,
                        null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196656, 0, 65500
                    )
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                }
                return Unit
            }
            // Variant 11 reaches the report dialog column in cardContent, since any variant other
            // than 9 takes that branch.
            11 -> {
                cardContent(p1 as CardScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> return invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
        }
    }
}
