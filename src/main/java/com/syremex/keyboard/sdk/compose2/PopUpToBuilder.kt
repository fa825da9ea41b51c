/*
 * Picks one of four bodies by id, and each body reads the constructor values first to fourth as
 * different types. The two-argument entry sends ids 0 to 2 to the Composer overload, which emits
 * composable content. That content is a box drawn in a layer whose alpha animates between 0 and 1,
 * a weighted row item with padding that depends on its optional parts, or a lazy column filled by
 * a preferences content lambda. Any other id reads a zip extended-timestamp extra field from first
 * and writes the decoded times into the LongRef holders second, third and fourth.
 */
package com.syremex.keyboard.sdk.compose2

import com.syremex.keyboard.sdk.animation.AnimationSpec
import com.syremex.keyboard.sdk.animation.NavRegistry
import com.syremex.keyboard.sdk.animation.StateContentLambda
import com.syremex.keyboard.sdk.animation.VectorConverters
import com.syremex.keyboard.sdk.composeutil.ComposeConstants
import com.syremex.keyboard.sdk.composeutil.LazyListComposables
import com.syremex.keyboard.sdk.foundation.BoxLayouts
import com.syremex.keyboard.sdk.foundation.RowScopeInstance
import com.syremex.keyboard.sdk.functions.TriFunction
import com.syremex.keyboard.sdk.groups.GroupHelpers
import com.syremex.keyboard.sdk.callbacks.CommonHelpers
import com.syremex.keyboard.sdk.io.ByteSource
import com.syremex.keyboard.sdk.lang.ComposeSupport
import com.syremex.keyboard.sdk.lang.LambdaBase
import com.syremex.keyboard.sdk.lang.LongRef
import com.syremex.keyboard.sdk.material.MenuDefaults
import com.syremex.keyboard.sdk.node.UiNodeFactories
import com.syremex.keyboard.sdk.runtime.Applier
import com.syremex.keyboard.sdk.runtime.ComposeState2
import com.syremex.keyboard.sdk.runtime.Composer
import com.syremex.keyboard.sdk.runtime.ComposerImpl
import com.syremex.keyboard.sdk.runtimehelpers.ComposeRuntimeHelpers
import com.syremex.keyboard.sdk.valratra.TextPreferences
import com.syremex.keyboard.sdk.tracing.ComposeTracing
import com.syremex.keyboard.sdk.transitions.TransitionHelpers
import com.syremex.keyboard.sdk.ui.EmptyModifier
import java.io.IOException
import com.syremex.keyboard.sdk.a1.*

class PopUpToBuilder(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val id: Int
) : LambdaBase(2), Function2<Any?, Any?, Any?> {


    // Ids 0, 1 and 2 read the two arguments as a Composer and an Int of change bits. Every other
    // id reads them as an extra-field type code and a data length. Both paths give back Unit.
    override fun invoke(value1: Any?, value2: Any?): Any? {
        return when(id) {
            0 -> {
                invoke(value1 as Composer, (value2 as Number).toInt())
            }
            1 -> {
                invoke(value1 as Composer, (value2 as Number).toInt())
            }
            2 -> {
                invoke(value1 as Composer, (value2 as Number).toInt())
            }
            else -> {
                // Both header values come in as Number and are narrowed or widened here. Because
                // the length is a Long, the size checks below compare Long to Long, and the byte
                // counts cannot overflow an Int.
                val type = (value1 as Number).toInt()
                val dataSize = (value2 as Number).toLong()

                // Extended timestamp extra field of a zip entry
                if (type == 0x5455) {
                    val n = dataSize
                    // A zero-length field cannot hold even the flags byte, so it is rejected
                    // before anything is read.
                    if (n < 1) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Masking with 0xff turns the signed byte into a value from 0 to 255, so the
                    // three bit tests see the raw flag bits.
                    val flags = (first as ByteSource).readByte().toInt() and 0xff
                    val hasModificationTime = flags and 1 == 1
                    val hasAccessTime = flags and 2 == 2
                    val hasCreationTime = flags and 4 == 4

                    // The field needs one byte for the flags plus four for each timestamp the
                    // flags announce. For example, flags 5 set the modification and creation bits,
                    // so 1 + 4 + 4 = 9 bytes are needed, and a length of 5 fails the check below.
                    var requiredBytes = 1L
                    if (hasModificationTime) requiredBytes += 4
                    if (hasAccessTime) requiredBytes += 4
                    if (hasCreationTime) requiredBytes += 4
                    // The whole size is checked before any timestamp is read, so a short field
                    // throws having consumed only the flags byte.
                    if (n < requiredBytes) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }

                    // Timestamps are read in the fixed order modification, access, creation, each
                    // only if its flag is set. Each value is the field's seconds times 1000, which
                    // gives milliseconds. The Long multiplier keeps large values from overflowing,
                    // so a read of 2,000,000,000 gives 2,000,000,000,000.
                    if (hasModificationTime) {
                            (second as LongRef).element =
                                    (first as ByteSource).readIntLe() * 1000L
                    }
                    if (hasAccessTime) {
                        (third as LongRef).element =
                                (first as ByteSource).readIntLe() * 1000L
                    }
                    if (hasCreationTime) {
                        (fourth as LongRef).element =
                                (first as ByteSource).readIntLe() * 1000L
                    }
                }
                // The result is always Unit, and callers see only the values written into the
                // LongRef holders.
                Unit
            }
        }
    }


    // Each branch starts with the skip check. When the masked change bits equal 2 and the composer
    // reports it can skip, the whole group is skipped and none of the content below runs.
    operator fun invoke(composer: Composer, changed: Int) {

        when(id) {
            0 -> {
                // Id 0 and the last branch mask the change bits with 11, while id 1 masks them
                // with 3.
                if ((changed and 11) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("androidx.compose.animation.Crossfade.<anonymous>.<anonymous> (Crossfade.kt:128)")
                    }
                    // first is the transition whose current and target states decide the alpha,
                    // and second is the spec, wrapped so it can be asked for a spec per segment.
                    val entry = first as NavRegistry
                    val specLambda = AnimationSpecLambda(second as AnimationSpec, 2)
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-1338768149)
                    val converter = VectorConverters.floatConverter
                    composerImpl.startReplaceableGroup(-142660079)
                    val currentState = entry.getCurrentState()
                    composerImpl.startReplaceableGroup(-438678252)
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("androidx.compose.animation.Crossfade.<anonymous>.<anonymous>.<anonymous> (Crossfade.kt:130)")
                    }
                    // Alpha is 1 only when the state equals third, the value this content
                    // displays. For example, if the current state is third and the target is
                    // anything else, the alpha fades from 1 to 0.
                    val currentAlpha = if (currentState == third) 1.0f else 0.0f
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                    composerImpl.end(false)
                    val targetState = entry.getTargetState()
                    composerImpl.startReplaceableGroup(-438678252)
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("androidx.compose.animation.Crossfade.<anonymous>.<anonymous>.<anonymous> (Crossfade.kt:130)")
                    }
                    val targetAlpha = if (targetState == third) 1.0f else 0.0f
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                    composerImpl.end(false)
                    // The spec lambda is evaluated against the transition's current segment, so
                    // the spec can differ from one segment to another. The animation runs between
                    // the two alphas using the float converter.
                    val alphaAnimation = TransitionHelpers.createTransitionAnimation(
                        entry, currentAlpha, targetAlpha,
                        specLambda.invoke(entry.getSegment(), composerImpl, 0) as AnimationSpec,
                        converter, composerImpl, 0
                    )
                    // These two ends close the two groups opened before the current state was
                    // read, which keeps the start and end calls balanced.
                    composerImpl.end(false)
                    composerImpl.end(false)
                    composerImpl.startReplaceableGroup(317054099)
                    // The layer block is rebuilt only when the animation object changes or nothing
                    // is remembered yet. Otherwise the cached AlphaLayerLambda is reused on every
                    // recomposition.
                    val animationChanged = composerImpl.changed(alphaAnimation)
                    var remembered = composerImpl.rememberedValue()
                    if (animationChanged || remembered === ComposeConstants.emptyValue) {
                        remembered = AlphaLayerLambda(alphaAnimation, 0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val layerBlock = remembered as Function1<Any?, Any?>
                    composerImpl.end(false)
                    val modifier = androidx.compose.ui.graphics.a.o(EmptyModifier, layerBlock)
                    // fourth is the content slot, which is called later with third as its state
                    // argument.
                    val content = fourth as TriFunction
                    composerImpl.startReplaceableGroup(733328855)
                    val rememberBoxMeasurePolicy =
                        BoxLayouts.rememberBoxMeasurePolicy(ComposeConstants.topStart, false, composerImpl, 0)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = ComposeRuntimeHelpers.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val nodeFactory = UiNodeFactories.nodeFactory
                    val materialized = androidx.compose.ui.layout.a.k(modifier)
                    // Emitting a node requires the composer's applier to be an Applier. If it is
                    // not, invalidApplier is called and a NullPointerException is thrown.
                    if (composerImpl.applier !is Applier) {
                        ComposeRuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    // While inserting, a new node is built from the factory. On recomposition the
                    // existing node is reused, and the setters below update it in place.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeSupport.setNodeValue(composerImpl, rememberBoxMeasurePolicy, UiNodeFactories.setMeasurePolicy)
                    ComposeSupport.setNodeValue(composerImpl, localMap, UiNodeFactories.setLocalMap)
                    val setKeyHash = UiNodeFactories.setKeyHash
                    // The key hash is written when inserting or when the remembered value differs
                    // from the current hash. Nodes whose hash is unchanged skip this update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        CommonHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    GroupHelpers.invokeMaterialized(composerImpl, materialized, composerImpl, 0, 2058660585)
                    // The content runs inside the box node, after the measure policy and local map
                    // have been set and the modifier has been materialized.
                    content.invoke(third, composerImpl, 0)
                    // If the group-closing helper returns true, the trace event started above is
                    // ended.
                    if (GroupHelpers.endNodeGroups(composerImpl, false, true, false, false)) {
                        ComposeTracing.traceEventEnd()
                    }
                }
            }

            1 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous>.<anonymous> (Menu.kt:335)")
                    }
                    // The item gets weight 1 from the row scope in first. For each of second and
                    // third, it gets the menu icon padding when that slot is non-null and 0 when
                    // it is null. For example, if only second is present, the two padding values
                    // are iconPadding and 0.
                    val modifier1 = androidx.compose.foundation.layout.a.s(
                        RowScopeInstance.weight(first as RowScopeInstance, EmptyModifier, 1.0f),
                        if ((second as Function2<*, *, *>?) != null) MenuDefaults.iconPadding else 0.0f, 0.0f,
                        if ((third as Function2<*, *, *>?) != null) MenuDefaults.iconPadding else 0.0f, 0.0f, 10
                    )
                    // fourth holds the item content, which is invoked inside the box with only the
                    // composer and a change value of 0.
                    val modifier2 = fourth as Function2<Any?, Any?, Any?>
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(733328855)
                    val rememberBoxMeasurePolicy =
                        BoxLayouts.rememberBoxMeasurePolicy(ComposeConstants.topStart, false, composerImpl, 0)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = ComposeRuntimeHelpers.currentCompositeKeyHash(composerImpl)
                    val density = composerImpl.currentCompositionLocalMap()
                    val nodeFactory = UiNodeFactories.nodeFactory
                    val materialized = androidx.compose.ui.layout.a.k(modifier1)
                    if (composerImpl.applier !is Applier) {
                        ComposeRuntimeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The node is set up the same way as in branch 0: measure policy, then local
                    // map, then the conditional key-hash write.
                    ComposeSupport.setNodeValue(composerImpl, rememberBoxMeasurePolicy, UiNodeFactories.setMeasurePolicy)
                    ComposeSupport.setNodeValue(composerImpl, density, UiNodeFactories.setLocalMap)
                    val setMeasurePolicy = UiNodeFactories.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        CommonHelpers.updateCompositeKeyHash(
                            keyHash,
                            composerImpl,
                            keyHash,
                            setMeasurePolicy
                        )
                    }
                    GroupHelpers.invokeMaterialized(composerImpl, materialized, composerImpl, 0, 2058660585)
                    modifier2.invoke(composerImpl, 0)
                    // Unlike branch 0, this branch closes its node groups with explicit end calls
                    // before endGroups, and the result of endGroups decides whether the trace is
                    // ended.
                    composerImpl.end(false)
                    composerImpl.end(true)
                    if (GroupHelpers.endGroups(composerImpl, false, false)) {
                        ComposeTracing.traceEventEnd()
                    }
                }
            }

            else -> {
                // This branch runs for any id other than 0 and 1, including 2.
                if ((changed and 11) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart("com.syderix.valratra.core.ui.dialog.TextPrefDialog.<anonymous> (TextPrefDialog.kt:60)")
                    }
                    // The lazy column gets a modifier chain built from EmptyModifier using the
                    // constants 320 and 10. Its items come from StateContentLambda variant 7,
                    // which receives the preferences from first and the three states from second
                    // to fourth.
                    LazyListComposables.lazyColumn(
                        androidx.compose.foundation.layout.a.q(
                            androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.g(EmptyModifier, 320.0f)),
                            10.0f, 0f, 2
                        ),
                        null, null, false, null, null, null, false,
                        StateContentLambda(
                            first as TextPreferences,
                            second as ComposeState2,
                            third as ComposeState2,
                            fourth as ComposeState2,
                            7
                        ),
                        composer,
                        6, 254
                    )
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                }
            }
        }

    }
}
