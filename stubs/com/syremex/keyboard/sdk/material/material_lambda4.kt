// Stand-in: material3 names under material.* that compose4.ComposeLambda uses: ButtonDefaults
// (colours with an explicit composer, packed colours, default mask bits 1..3), LocalColorScheme
// (internal to Kotlin, read through ui.ColorSchemeLocal) and the tab's icon-over-text layout.
package com.syremex.keyboard.sdk.material

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.syremex.keyboard.sdk.compose.bridge.compose
import com.syremex.keyboard.sdk.compose.bridge.composeValue

object ButtonDefaults {
    @JvmField val contentPadding = androidx.compose.material3.ButtonDefaults.ContentPadding

    @JvmStatic
    fun buttonColors(
        containerColor: Color, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, changed: Int, defaults: Int,
    ): ButtonColors = composer.composeValue {
        val base = androidx.compose.material3.ButtonDefaults.buttonColors()
        ButtonColors(
            if (defaults and 1 != 0) base.containerColor else containerColor,
            if (defaults and 2 != 0) base.contentColor else Color(contentColor.toULong()),
            if (defaults and 4 != 0) base.disabledContainerColor else Color(disabledContainerColor.toULong()),
            if (defaults and 8 != 0) base.disabledContentColor else Color(disabledContentColor.toULong()),
        )
    }
}

object ColorSchemeLocals {
    @Suppress("UNCHECKED_CAST")
    @JvmField val localColorScheme: CompositionLocal<ColorScheme> =
        com.syremex.keyboard.sdk.ui.ColorSchemeLocal.a as CompositionLocal<ColorScheme>
}

object CommonMaterialTextComposables {
    /** The tab's icon above its text, centred */
    @JvmStatic
    fun tabBaselineLayout(text: ((Composer, Int) -> Unit)?, icon: ((Composer, Int) -> Unit)?, composer: Composer, changed: Int) =
        composer.compose {
            // A plain centred Column puts the icon over the text with no spacing and ignores
            // changed, unlike material3's internal TabBaselineLayout, which places them by the
            // text's baselines.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                icon?.invoke(currentComposer, 0)
                text?.invoke(currentComposer, 0)
            }
        }
}
