/*
 * Renders each annotated range as its own layout node, hosting the composable stored in that
 * range's item and passing it the part of the text the range covers. For every range the loop
 * opens a group, creates a node or reuses the existing one, and updates the node's measure policy,
 * local map and composite key hash. It then materializes the content, invokes the item and closes
 * the groups it opened. After the loop, a restart scope, if there is one, is given a block that
 * repeats the call with the same text, list and i.
 */
package com.syremex.keyboard.sdk.compose6

import com.syremex.keyboard.sdk.annotated.AnnotatedRange
import com.syremex.keyboard.sdk.annotated.AnnotatedText
import com.syremex.keyboard.sdk.callbacks.CommonHelpers
import com.syremex.keyboard.sdk.collections.EmptyList
import com.syremex.keyboard.sdk.compose.InlineChildrenContent
import com.syremex.keyboard.sdk.compose4.StandardMeasurePolicy
import com.syremex.keyboard.sdk.composeutil.CloseUtils
import com.syremex.keyboard.sdk.context.ModifierCompanion
import com.syremex.keyboard.sdk.dispatch2.ComposeNodeDefaults
import com.syremex.keyboard.sdk.dispatch2.ComposeNodeFactory
import com.syremex.keyboard.sdk.functions.Function3
import com.syremex.keyboard.sdk.helpers.ComposeHelpers
import com.syremex.keyboard.sdk.runtime.ApplierMarker
import com.syremex.keyboard.sdk.runtime.Composer
import com.syremex.keyboard.sdk.runtime.ComposerImpl
import com.syremex.keyboard.sdk.runtime.ContentLambda
import com.syremex.keyboard.sdk.tracing.ComposerTracing
import com.syremex.keyboard.sdk.a1.*

object InlineContentRenderer {

    @JvmField
    val defaultPair = Pair(EmptyList.instance, EmptyList.instance)

    @JvmStatic
    fun renderInlineContent(
        f1: AnnotatedText,
        list: List<AnnotatedRange>,
        k1: Composer,
        i: Int
    ) {
        // The cast requires the composer to be a ComposerImpl, so any other Composer
        // implementation makes this throw ClassCastException.
        val o1 = k1 as ComposerImpl
        o1.startRestartGroup(-1794596951)
        if (ComposerTracing.isTracing()) {
            ComposerTracing.traceStart(
                "androidx.compose.foundation.text.InlineChildren (AnnotatedStringResolveInlineContent.kt:73)"
            )
        }
        // The size is read once, and ranges are visited in list order, one node per range, so node
        // order matches range order.
        val size: Int = list.size
        var i2 = 0
        while (i2 < size) {
            val e1 = list[i2]
            // Each range's item must be a three-argument function, which is called at the end of
            // the body with the range's text, the composer and 0.
            val a2 = e1.item as Function3<Any?, Any?, Any?, Any?>
            val c1 = StandardMeasurePolicy.instance
            o1.startReplaceableGroup(-1323940314)
            val a3 = ModifierCompanion.instance
            // The key hash is taken before the node is started so it can be compared with the
            // remembered value when deciding whether to rewrite it.
            val n0 = CloseUtils.compositeKeyHash(o1)
            val p = o1.currentLocalMap()
            ComposeNodeFactory.companion.javaClass
            val b = ComposeNodeDefaults.nodeFactory
            val c3 = androidx.compose.ui.layout.a.k(a3)
            // The node can only be emitted under an applier of the expected marker type; otherwise
            // invalidApplier is called and a NullPointerException is thrown.
            if (o1.applier !is ApplierMarker) {
                CloseUtils.invalidApplier()
                throw NullPointerException()
            }
            o1.startReusableNode()
            // On first composition a node is created from factory b; on recomposition the node
            // already in place is reused.
            if (o1.inserting) {
                o1.createNode(b)
            } else {
                o1.useNode()
            }
            ComposeHelpers.update(o1, c1, ComposeNodeDefaults.setMeasurePolicy)
            ComposeHelpers.update(o1, p, ComposeNodeDefaults.setLocalMap)
            val keyHashSetter = ComposeNodeDefaults.setCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs
            // from n0, so an unchanged node skips this update.
            if (o1.inserting || o1.rememberedValue() != n0) {
                CommonHelpers.applyKeyHash(n0, o1, n0, keyHashSetter)
            }
            CommonHelpers.materializeContent(0, c3, ContentLambda(o1), o1, 2058660585)
            // Render the inline content with the text it replaces
            a2.invoke(f1.subSequence(e1.start, e1.end).text(), o1, 0)
            // These three endGroup calls must balance the groups opened within this iteration;
            // dropping one would leave the next range nested inside this one.
            o1.endGroup(false)
            o1.endGroup(true)
            o1.endGroup(false)
            i2++
        }
        if (ComposerTracing.isTracing()) {
            ComposerTracing.traceEnd()
        }
        // A null result means there is nothing to restart; otherwise recomposition re-enters
        // through InlineChildrenContent with f1, list, i and the fixed 3.
        val v = o1.endRestartGroup()
        if (v != null) {
            v.block = InlineChildrenContent(f1, list, i, 3)
        }
    }
}
