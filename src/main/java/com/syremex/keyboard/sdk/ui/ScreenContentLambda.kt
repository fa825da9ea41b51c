/*
 * Holds a two-argument composable lambda that captures four objects and two ints. When the runtime
 * calls it with a Composer and a changed-flags int, it dispatches on kind to one of several
 * screen-level composables. Kinds 0–4 and any unmatched value forward the captured values, cast to
 * that composable's parameter types, plus the captured index. Kind 5 builds a constraint-layout
 * body itself: an animated image placed against a guideline at 0.8 from the top and, when the page
 * has a caption, a text column placed against the same guideline. The first constructor fixes kind
 * to 5; the other two take kind and flags from the caller.
 */
package com.syremex.keyboard.sdk.ui

import co.tordara.android.feature.splash.SplashViewModel
import co.tordara.android.feature.tutorials.TutorialsViewModel
import com.syremex.keyboard.sdk.actionmode.ActionModeWrapper
import com.syremex.keyboard.sdk.anchors.AnchorConstraint
import com.syremex.keyboard.sdk.base.BaseHelpers
import com.syremex.keyboard.sdk.base.LambdaBase
import com.syremex.keyboard.sdk.callbacks2.CallbackHelpers
import com.syremex.keyboard.sdk.callbacks2.CallbackItem
import com.syremex.keyboard.sdk.callbacks2.CallbackScope
import com.syremex.keyboard.sdk.callbacks2.CallbackSlot
import com.syremex.keyboard.sdk.column.Arrangements
import com.syremex.keyboard.sdk.column.ColumnPolicies
import com.syremex.keyboard.sdk.bi.ComposeUtils
import com.syremex.keyboard.sdk.composition.CompositionHelpers
import com.syremex.keyboard.sdk.constraint.ConstraintLayoutScope
import com.syremex.keyboard.sdk.dots.MenuItem2
import com.syremex.keyboard.sdk.dots_ui.EmptyModifier
import com.syremex.keyboard.sdk.dots_ui.Modifier
import com.syremex.keyboard.sdk.functions.FunctionBase
import com.syremex.keyboard.sdk.groups.GroupEnds
import com.syremex.keyboard.sdk.di.Logger2
import com.syremex.keyboard.sdk.layout.ComposeAlignments
import com.syremex.keyboard.sdk.node.NodeSetters
import com.syremex.keyboard.sdk.tutorials.OnboardingEffect
import com.syremex.keyboard.sdk.onboarding.OnboardingPage
import com.syremex.keyboard.sdk.tutorials.SuccessState
import com.syremex.keyboard.sdk.setup2.AttributeReader
import com.syremex.keyboard.sdk.runtime.Applier
import com.syremex.keyboard.sdk.runtime.ComposeState2
import com.syremex.keyboard.sdk.runtime.Composer
import com.syremex.keyboard.sdk.runtime.ComposerImpl
import com.syremex.keyboard.sdk.runtime.SkippableUpdater
import com.syremex.keyboard.sdk.settings3.ScreenRoute
import com.syremex.keyboard.sdk.shared.NodeSlots
import com.syremex.keyboard.sdk.text.TextAlignment
import com.syremex.keyboard.sdk.theme.EmptyMarker
import com.syremex.keyboard.sdk.askai.ToggleAction
import com.syremex.keyboard.sdk.a1.*

// Restart lambda shared by several composables; [kind] selects which one is re-invoked.
class ScreenContentLambda : LambdaBase, Function2<Any?, Any?, Any?> {
    // Chooses the branch in invoke: 0 through 5 each name a target, and every other value falls
    // through to ScreenRouteContent.
    @JvmField
    val kind: Int
    // These four slots are untyped because their meaning depends on kind, so the constructor and
    // kind a caller uses must match what invoke casts each slot to, or the cast throws
    // ClassCastException when the lambda runs.
    @JvmField
    val state: Any?
    @JvmField
    val measurer: Any?
    @JvmField
    val target: Any?
    @JvmField
    val content: Any?
    @JvmField
    val index: Int
    // Caller's changed flags, passed on through Logger2.updateChangedFlags with the lowest bit set
    // for every kind except 5, which never reads this field.
    @JvmField
    val flags: Int

    // Only path that yields kind 5; flags is set to 6 here but the kind-5 branch ignores it, and
    // index selects the page in SuccessState.pages.
    constructor(
        state: ComposeState2<Unit>,
        measurer: ConstraintLayoutScope,
        target: ToggleAction,
        content: OnboardingEffect,
        index: Int
    ) : super(2) {
        this.kind = 5
        this.state = state
        this.measurer = measurer
        this.target = target
        this.content = content
        this.index = index
        this.flags = 6
    }

    // Function2 entry point: p1 must be a Composer and p2 any boxed Number, which is narrowed with
    // toInt; the result is always Unit.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    // Generic form for kinds other than 5: only content is typed, as FunctionBase, and the caller
    // chooses kind and flags.
    constructor(
        target: Any?,
        state: Any?,
        measurer: Any?,
        content: FunctionBase,
        flags: Int,
        index: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.target = target
        this.state = state
        this.measurer = measurer
        this.content = content
        this.flags = flags
        this.index = index
    }

    // Same fields as the previous constructor, with target typed as a Function0 and the arguments
    // in a different order; invoke treats both identically.
    constructor(
        state: Any?,
        target: Function0<*>,
        measurer: Any?,
        content: FunctionBase,
        flags: Int,
        index: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.state = state
        this.target = target
        this.measurer = measurer
        this.content = content
        this.flags = flags
        this.index = index
    }

    // Casts are unchecked, so a wrong slot type is only detected when this runs, not when the
    // lambda is built.
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Forwarding branches all keep the order target-or-state, other slot, measurer,
            // content, composer, flags, index, differing only in which slot becomes which
            // parameter.
            0 -> ScreenHosts.ScreenHost(
                target as () -> Unit,
                state as Modifier,
                measurer as CallbackScope,
                content as (Any?, Any?) -> Unit,
                composer,
                Logger2.updateChangedFlags(flags or 1),
                index
            )
            1 -> ActionModeWrapper.ActionBar(
                target as ColorScheme,
                state as MenuItem,
                measurer as Typography,
                content as (Any?, Any?) -> Unit,
                composer,
                Logger2.updateChangedFlags(flags or 1),
                index
            )
            2 -> CallbackHelpers.CallbackSection(
                state as CallbackItem,
                target as () -> Unit,
                measurer as CallbackSlot,
                content as (Any?, Any?) -> Unit,
                composer,
                Logger2.updateChangedFlags(flags or 1),
                index
            )
            // SplashRoute gets three no-argument callbacks, while TutorialsRoute below takes a
            // one-argument content callback, so the captured content must match the kind.
            3 -> ComposeUtils.SplashRoute(
                state as SplashViewModel,
                target as () -> Unit,
                measurer as () -> Unit,
                content as () -> Unit,
                composer,
                Logger2.updateChangedFlags(flags or 1),
                index
            )
            4 -> AttributeReader.TutorialsRoute(
                state as TutorialsViewModel,
                target as () -> Unit,
                measurer as () -> Unit,
                content as (Any?) -> Unit,
                composer,
                Logger2.updateChangedFlags(flags or 1),
                index
            )
            5 -> {
                // Masks bits 0, 1 and 3 of changed; only a result of exactly 2 allows skipping,
                // e.g. changed = 2 or 6 may skip, while 3 or 10 always run the body.
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.shouldSkip()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)")
                }
                (state as ComposeState2<Unit>).value = Unit
                val scope = measurer as ConstraintLayoutScope
                // Read before reset so the check after the content can tell whether this pass
                // produced different helpers than the previous one.
                val previousHelpersHash = scope.helpersHashCode
                scope.reset()
                // Two references are created in order: the first anchors the animation, the second
                // the caption.
                val refs = scope.createRefs()
                val animationRef = refs.first()
                val captionRef = refs.second()
                val guideline = scope.createGuidelineFromTop(0.8f)
                val modifier = EmptyModifier.INSTANCE
                val impl = composer as ComposerImpl
                // Remember block: the animation constraint is rebuilt only when the guideline
                // differs from the last pass or nothing has been remembered yet (EMPTY sentinel),
                // otherwise the cached one is reused.
                impl.startGroup(-76583457)
                val guidelineChanged = impl.changed(guideline)
                var animationConstraint = impl.rememberedValue()
                val empty = ComposeAlignments.EMPTY
                if (guidelineChanged || animationConstraint === empty) {
                    animationConstraint = AnchorConstraint(guideline, 1)
                    impl.updateRememberedValue(animationConstraint)
                }
                impl.end(false)
                val animationModifier = ConstraintLayoutScope.constrainAs(
                    modifier,
                    animationRef,
                    animationConstraint as (Any?) -> Unit
                )
                // The palette check picks animationRes for a light palette and altAnimationRes
                // otherwise, both from the page at index.
                val lightPalette = Logger2.isLightPalette(EmptyMarker.colors(impl), impl)
                val index = this.index
                val animationRes = if (lightPalette)
                    ((content as SuccessState).pages[index] as OnboardingPage).animationRes
                else
                    ((content as SuccessState).pages[index] as OnboardingPage).altAnimationRes
                // An empty pages list never reaches this point, because pages[index] above already
                // threw for any index.
                val success = content as SuccessState
                // Loop forever unless there is only a single page
                Logger2.AnimatedImage(
                    animationModifier,
                    animationRes,
                    if (success.pages.size != 1) Int.MAX_VALUE else 1,
                    impl,
                    0,
                    0
                )
                // This group is opened and closed whether or not a caption exists, so the group
                // structure stays the same across both outcomes.
                impl.startGroup(1530706688)
                val pages = success.pages
                // A captionRes of -1 means no caption, and the whole text column is then left out.
                if ((pages[index] as OnboardingPage).captionRes != -1) {
                    // Same remember pattern as the animation constraint, with its own group and
                    // value 2 instead of 1.
                    impl.startGroup(-76582440)
                    val captionGuidelineChanged = impl.changed(guideline)
                    var captionConstraint = impl.rememberedValue()
                    if (captionGuidelineChanged || captionConstraint === empty) {
                        captionConstraint = AnchorConstraint(guideline, 2)
                        impl.updateRememberedValue(captionConstraint)
                    }
                    impl.end(false)
                    val captionModifier = androidx.compose.foundation.layout.a.q(
                        ConstraintLayoutScope.constrainAs(modifier, captionRef, captionConstraint as (Any?) -> Unit),
                        24,
                        0.0f,
                        2
                    )
                    val arrangement = Arrangements.TOP
                    impl.startGroup(-483455358)
                    // Column layout with top arrangement and start alignment; the policy is
                    // applied to the node below.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, ComposeAlignments.START, impl, 6)
                    impl.startGroup(-1323940314)
                    val keyHash = CompositionHelpers.currentKeyHash(impl)
                    val localMap = impl.currentLocalMap()
                    val constructor = NodeSetters.CONSTRUCTOR
                    val skippableContent = androidx.compose.ui.layout.a.k(captionModifier)
                    if (impl.applier !is Applier<*>) {
                        CompositionHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    // On first composition a new layout node is created; on later passes the
                    // existing node is reused and only its setters rerun.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    BaseHelpers.updateNode(impl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    BaseHelpers.updateNode(impl, localMap, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeSlots.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeSlots.materialize(0, skippableContent, SkippableUpdater(impl), impl, 2058660585)
                    // Resolves the caption string and styles it with the theme's body style and
                    // text color.
                    val caption = BaseHelpers.stringResource((pages[index] as OnboardingPage).captionRes, impl)
                    val captionStyle = EmptyMarker.typography(impl, 0).bodyStyle
                    Texts.Text(
                        caption, modifier, EmptyMarker.colors(impl).textColor, 0L, null, null, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, captionStyle, impl, 48, 0, 65016
                    )
                    // Closes the groups opened for the column node and its content in one call.
                    GroupEnds.endGroups(impl, false, true, false, false)
                }
                impl.end(false)
                // The side-effect callback in target runs only when the helpers hash changed
                // during this pass.
                if (scope.helpersHashCode != previousHelpersHash) {
                    ComposeUtils.runSideEffect(target as () -> Unit, impl)
                }
                // Ends the trace section only if one is in progress, matching the start above.
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
            }
            else -> ComposerTracing.ScreenRouteContent(
                target as ScreenRoute,
                state as Modifier,
                measurer as MenuItem2,
                content as (Any?) -> Unit,
                composer,
                Logger2.updateChangedFlags(flags or 1),
                index
            )
        }
    }
}
