/*
 * Sizes and draws a layout node around a Painter. During measurement and intrinsic queries,
 * modifyConstraints narrows the parent's constraints so that the minimum size follows the
 * painter's intrinsic size, scaled by contentScale through calculateScaledSize. The four intrinsic
 * methods query the child against those adjusted constraints and return the larger of the child's
 * answer and the scaled size. At draw time the same scaled size is aligned inside the node bounds.
 * The canvas is translated only around the painter call, and the node's own content is drawn
 * afterwards on top.
 */
package com.syremex.keyboard.sdk.image

import androidx.compose.ui.layout.a
import com.syremex.keyboard.sdk.alignment.Alignment
import com.syremex.keyboard.sdk.alignment.BiasAlignment
import com.syremex.keyboard.sdk.color.ColorUtils
import com.syremex.keyboard.sdk.registry.CompositionProviders
import com.syremex.keyboard.sdk.draw.Drawable2
import com.syremex.keyboard.sdk.drawscope.ContentDrawScope
import com.syremex.keyboard.sdk.foundation.FoundationLambda
import com.syremex.keyboard.sdk.geometry.Offset
import com.syremex.keyboard.sdk.graphics.ColorFilter
import com.syremex.keyboard.sdk.compose.ComposeHelpers
import com.syremex.keyboard.sdk.layout.ContentScale
import com.syremex.keyboard.sdk.layout.IntrinsicMeasurable
import com.syremex.keyboard.sdk.layout.IntrinsicMeasureScope
import com.syremex.keyboard.sdk.layout.LayoutModifier
import com.syremex.keyboard.sdk.layout.Measurable
import com.syremex.keyboard.sdk.layout.MeasureResult
import com.syremex.keyboard.sdk.layout.MeasureScope2
import com.syremex.keyboard.sdk.math.RoundingUtils
import com.syremex.keyboard.sdk.node.InspectableValues
import com.syremex.keyboard.sdk.node.LayoutNodeDrawScope
import com.syremex.keyboard.sdk.painting.Painter
import com.syremex.keyboard.sdk.platform.InspectorValueInfo
import com.syremex.keyboard.sdk.density.Constraints
import com.syremex.keyboard.sdk.unit.IntOffset
import com.syremex.keyboard.sdk.util.CloseUtils
import kotlin.math.max

/**
 * Equality and hashing use all five constructor values, so two instances built from equal
 * arguments compare equal.
 */
class PainterModifier(
    @JvmField val painter: Painter,
    @JvmField val alignment: Alignment,
    @JvmField val contentScale: ContentScale,
    @JvmField val alpha: Float,
    @JvmField val colorFilter: ColorFilter?,
) : InspectorValueInfo(InspectableValues.noInspectorInfo), LayoutModifier, Drawable2 {
    /**
     * Modify the minimum intrinsic width to consider the intrinsic size
     * of the provided [painter].
     */
    override fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int {
        // With no intrinsic size the child's own answer is returned unchanged. Otherwise the given
        // height is wrapped into constraints and passed through modifyConstraints, and the child
        // is asked for its min width at the resulting max height.
        return if (painter.intrinsicSize != Offset.UNSPECIFIED) {
            val constraints = CompositionProviders.constraints(0, height, 7)
            val minWidth = measurable.minIntrinsicWidth(Constraints.maxHeight(modifyConstraints(constraints)))
            // The result is never below the child's value. For example, if the child needs 40 but
            // scaling the painter into 40 x height gives a width of 60, then 60 is returned.
            max(
                RoundingUtils.roundToInt(
                    Offset.width(calculateScaledSize(CloseUtils.size(minWidth.toFloat(), height.toFloat())))
                ),
                minWidth
            )
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    /**
     * Modify the minimum intrinsic height to consider the intrinsic size
     * of the provided [painter].
     */
    override fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int {
        // Mirror of minIntrinsicWidth with the axes swapped: the width is given and the height is
        // the queried axis.
        return if (painter.intrinsicSize != Offset.UNSPECIFIED) {
            val constraints = CompositionProviders.constraints(width, 0, 13)
            val minHeight = measurable.minIntrinsicHeight(Constraints.maxWidth(modifyConstraints(constraints)))
            max(
                RoundingUtils.roundToInt(
                    Offset.height(calculateScaledSize(CloseUtils.size(width.toFloat(), minHeight.toFloat())))
                ),
                minHeight
            )
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    /**
     * Modify the maximum intrinsic height to consider the intrinsic size
     * of the provided [painter].
     */
    override fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int {
        // Same scheme as minIntrinsicHeight, but it queries the child's max intrinsic height.
        return if (painter.intrinsicSize != Offset.UNSPECIFIED) {
            val constraints = CompositionProviders.constraints(width, 0, 13)
            val maxHeight = measurable.maxIntrinsicHeight(Constraints.maxWidth(modifyConstraints(constraints)))
            max(
                RoundingUtils.roundToInt(
                    Offset.height(calculateScaledSize(CloseUtils.size(width.toFloat(), maxHeight.toFloat())))
                ),
                maxHeight
            )
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }

    /**
     * Draw the currently set [Painter] into the provided [ContentDrawScope]
     */
    override fun draw(drawScope: ContentDrawScope) {
        // The cast requires the incoming scope to be a LayoutNodeDrawScope; any other
        // ContentDrawScope throws ClassCastException.
        val scope = drawScope as LayoutNodeDrawScope
        // The painter is drawn at its intrinsic size scaled into the node bounds, not stretched to
        // fill them.
        val srcSize = calculateScaledSize(scope.size)
        // Compute the offset to translate the content based on the given alignment
        val srcIntSize = ColorUtils.intSize(
            RoundingUtils.roundToInt(Offset.width(srcSize)),
            RoundingUtils.roundToInt(Offset.height(srcSize))
        )
        val dstSize = scope.size
        val dstIntSize = ColorUtils.intSize(
            RoundingUtils.roundToInt(Offset.width(dstSize)),
            RoundingUtils.roundToInt(Offset.height(dstSize))
        )
        // Alignment must be a BiasAlignment here. The offset places the rounded source size inside
        // the rounded node size, and the layout direction is passed along with it.
        val alignmentOffset = (alignment as BiasAlignment).align(srcIntSize, dstIntSize, scope.layoutDirection)
        val offsetY = IntOffset.y(alignmentOffset)
        // The offset is packed into a Long with x in the upper 32 bits, hence the shift, while y
        // is read through IntOffset.y.
        val translateX = (alignmentOffset shr 32).toInt().toFloat()
        val translateY = offsetY.toFloat()
        // Translate only around the painter's own drawing
        scope.drawContext.transform.translate(translateX, translateY)
        painter.draw(
            scope,
            srcSize,
            alpha,
            colorFilter
        )
        // Undoing the translation keeps drawContent below, and anything drawn after this modifier,
        // in the untranslated coordinate space.
        scope.drawContext.transform.translate(-translateX, -translateY)

        // Draw the content of this layer after the painter.
        scope.drawContent()
    }

    /**
     * Give the draw modifier a chance to modify the incoming [Constraints] passed
     * from the parent before the content is measured
     */
    override fun measure(scope: MeasureScope2, measurable: Measurable, constraints: Long): MeasureResult {
        // The child is measured with the painter-adjusted constraints, and this node takes exactly
        // the child's placeable size.
        val placeable = measurable.measure(modifyConstraints(constraints))
        return MeasureScope2.layout(scope, placeable.width, placeable.height, FoundationLambda(placeable, 17))
    }

    /**
     * Modify the maximum intrinsic width to consider the intrinsic size
     * of the provided [painter].
     */
    override fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int {
        // Same scheme as minIntrinsicWidth, but it uses the child's max intrinsic width.
        return if (painter.intrinsicSize != Offset.UNSPECIFIED) {
            val constraints = CompositionProviders.constraints(0, height, 7)
            val maxWidth = measurable.maxIntrinsicWidth(Constraints.maxHeight(modifyConstraints(constraints)))
            max(
                RoundingUtils.roundToInt(
                    Offset.width(calculateScaledSize(CloseUtils.size(maxWidth.toFloat(), height.toFloat())))
                ),
                maxWidth
            )
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    // Scales the painter's intrinsic size into the given size with the content scale.
    fun calculateScaledSize(dstSize: Long): Long {
        // An empty destination returns ZERO at once, so no scale factor is computed against a
        // zero-area box.
        if (Offset.isEmpty(dstSize)) {
            return Offset.ZERO
        }

        val intrinsicSize = painter.intrinsicSize
        // Without an intrinsic size there is nothing to scale, so the destination is returned as
        // is.
        if (intrinsicSize == Offset.UNSPECIFIED) {
            return dstSize
        }

        var intrinsicWidth = Offset.width(intrinsicSize)
        // An infinite or NaN dimension borrows the destination's value on that axis. For example,
        // intrinsic (inf, 50) into destination (200, 100) becomes source (200, 50) before the
        // scale factor is computed.
        if (intrinsicWidth.isInfinite() || intrinsicWidth.isNaN()) {
            intrinsicWidth = Offset.width(dstSize)
        }

        var intrinsicHeight = Offset.height(intrinsicSize)
        if (intrinsicHeight.isInfinite() || intrinsicHeight.isNaN()) {
            intrinsicHeight = Offset.height(dstSize)
        }

        val srcSize = CloseUtils.size(
            intrinsicWidth,
            intrinsicHeight,
        )

        val scaleFactor = contentScale.computeScaleFactor(srcSize, dstSize)

        return a.n(srcSize, scaleFactor)
    }

    // Modify the incoming constraints to have a finite size if either of the dimensions
    // is bounded and the other is not.
    fun modifyConstraints(constraints: Long): Long {
        val hasBoundedWidth = Constraints.hasBoundedWidth(constraints)
        val hasBoundedHeight = Constraints.hasBoundedHeight(constraints)
        // When both axes are bounded the constraints pass through untouched, so the adjustment
        // only acts when at least one axis is unbounded.
        if (hasBoundedWidth && hasBoundedHeight) {
            return constraints
        }
        val hasFixedSize =
            Constraints.hasFixedWidth(constraints) && Constraints.hasFixedHeight(constraints)
        val intrinsicSize = painter.intrinsicSize

        val minWidth: Int
        val minHeight: Int
        if (intrinsicSize == Offset.UNSPECIFIED) {
            // Unspecified intrinsic size should result in no scaling
            if (!hasFixedSize) return constraints
            // With a fixed size but no intrinsic size, the max on each axis becomes the new
            // minimum.
            minWidth = Constraints.maxWidth(constraints)
            minHeight = Constraints.maxHeight(constraints)
        } else {
            val sx: Float
            val sy: Float
            if (hasFixedSize && (hasBoundedWidth || hasBoundedHeight)) {
                // Fixed size, take the constraint size
                sx = Constraints.maxWidth(constraints).toFloat()
                sy = Constraints.maxHeight(constraints).toFloat()
            } else {
                val intrinsicWidth = Offset.width(intrinsicSize)
                val intrinsicHeight = Offset.height(intrinsicSize)
                // Each finite intrinsic dimension is clamped into the constraint's min..max range,
                // and a non-finite one falls back to the minimum. For example, intrinsic width 300
                // with minWidth 0 and maxWidth 200 gives sx = 200.
                sx = if (!intrinsicWidth.isInfinite() && !intrinsicWidth.isNaN()) {
                    intrinsicWidth.coerceIn(
                        Constraints.minWidth(constraints).toFloat(),
                        Constraints.maxWidth(constraints).toFloat(),
                    )
                } else {
                    Constraints.minWidth(constraints).toFloat()
                }
                sy = if (!intrinsicHeight.isInfinite() && !intrinsicHeight.isNaN()) {
                    intrinsicHeight.coerceIn(
                        Constraints.minHeight(constraints).toFloat(),
                        Constraints.maxHeight(constraints).toFloat(),
                    )
                } else {
                    Constraints.minHeight(constraints).toFloat()
                }
            }

            // The target size then goes through calculateScaledSize so that the minimum reflects
            // contentScale, and each axis is rounded and constrained back into the incoming
            // constraints.
            val scaledSize = calculateScaledSize(CloseUtils.size(sx, sy))
            val scaledWidth = Offset.width(scaledSize)
            val scaledHeight = Offset.height(scaledSize)

            minWidth = CompositionProviders.constrainWidth(RoundingUtils.roundToInt(scaledWidth), constraints)
            minHeight = CompositionProviders.constrainHeight(RoundingUtils.roundToInt(scaledHeight), constraints)
        }

        // Returns a copy of the incoming constraints that carries the computed minimum width and
        // height.
        return Constraints.copy(constraints, minWidth, 0, minHeight, 0, 10)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterModifier) return false

        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // Float.compareTo treats NaN as equal to NaN and treats 0.0 as different from -0.0.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = ComposeHelpers.hashFloat(alpha, 31 * result, 31)
        result += colorFilter?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ContentPainterModifier(painter=$painter, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
    }
}
