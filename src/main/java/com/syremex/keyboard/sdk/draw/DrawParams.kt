/*
 * Holds the mutable state a drawing pass reads: density, layout direction, the target canvas and a
 * size stored as a Long. Defaults are ActionModeWrapper's density, left-to-right, an EmptyCanvas
 * and Offset2.Zero. The canvas field is private, so callers swap it only through setCanvas.
 * Equality, hashing and toString all cover the same four fields.
 */
package com.syremex.keyboard.sdk.draw

import com.syremex.keyboard.sdk.density.Density
import com.syremex.keyboard.sdk.density.LayoutDirection
import com.syremex.keyboard.sdk.geometry.Offset2
import com.syremex.keyboard.sdk.graphics.NativeCanvas
import com.syremex.keyboard.sdk.platform.ActionModeWrapper

/** Structure holding a canvas and utility classes to draw into that canvas */
class DrawParams {
    var density: Density = ActionModeWrapper.defaultDensity
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    /**
     * getCanvas and currentCanvas both return this same reference.
     */
    private var canvas: NativeCanvas = EmptyCanvas()
    var size: Long = Offset2.Zero

    /**
     * @return the canvas that will be used
     */
    fun getCanvas(): NativeCanvas = canvas

    /**
     * @return the canvas that will be used
     */
    fun currentCanvas(): NativeCanvas = canvas

    /**
     * Sets the [canvas] that will be used.
     */
    fun setCanvas(canvas: NativeCanvas) {
        this.canvas = canvas
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawParams) return false

        if (density != other.density) return false
        if (layoutDirection != other.layoutDirection) return false
        if (canvas != other.canvas) return false
        // Size is compared through Offset2.isSameSize instead of plain Long equality.
        if (!Offset2.isSameSize(size, other.size)) return false

        return true
    }

    /**
     * Combines the fields in the same order equals checks them, using the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + canvas.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrawParams(" +
            "density=$density, " +
            "layoutDirection=$layoutDirection, " +
            "canvas=$canvas, " +
            "size=${Offset2.formatSize(size)})"
    }
}
