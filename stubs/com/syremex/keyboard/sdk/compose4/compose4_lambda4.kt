// Stand-in: foundation's indication internals as compose4.ComposeLambda (kind 0) uses them:
// Indication, NoIndication (internal to Kotlin), the instance remembered with an explicit composer,
// and the modifier that draws the content through the instance.
package com.syremex.keyboard.sdk.compose4

import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.syremex.keyboard.sdk.compose.bridge.composeValue

typealias Indication = androidx.compose.foundation.Indication

/** An indication that draws the content alone */
class NoIndication private constructor() : Indication {
    private object Instance : IndicationInstance {
        override fun ContentDrawScope.drawIndication() = drawContent()
    }

    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance = Instance

    companion object {
        @JvmField val INSTANCE = NoIndication()
    }
}

fun Indication.rememberUpdatedInstance(interactionSource: InteractionSource, composer: Composer): IndicationInstance =
    composer.composeValue { rememberUpdatedInstance(interactionSource) }

class IndicationModifier(private val instance: IndicationInstance) : DrawModifier {
    override fun ContentDrawScope.draw() = with(instance) { drawIndication() }
}

/** FontSynthesis's raw value (0 none, 1 all, 2 weight, 3 style), internal to Kotlin in ui-text */
val androidx.compose.ui.text.font.FontSynthesis.value: Int
    get() = when (this) {
        androidx.compose.ui.text.font.FontSynthesis.None -> 0
        androidx.compose.ui.text.font.FontSynthesis.Weight -> 2
        androidx.compose.ui.text.font.FontSynthesis.Style -> 3
        else -> 1
    }

/** Offset's packed value (x in the high 32 bits, y in the low), internal to Kotlin in ui-geometry */
val androidx.compose.ui.geometry.Offset.packedValue: Long
    get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** Offset of its packed value (x in the high 32 bits, y in the low); the constructor is internal to Kotlin */
fun Offset(packedValue: Long): androidx.compose.ui.geometry.Offset =
    androidx.compose.ui.geometry.Offset(Float.fromBits((packedValue ushr 32).toInt()), Float.fromBits(packedValue.toInt()))
