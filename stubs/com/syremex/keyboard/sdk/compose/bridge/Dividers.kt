// Stand-in: material3 HorizontalDivider for the R8-named hf.u.h, with an explicit composer; a
// default mask bit (0 modifier, 1 thickness, 2 color) means the divider's own default.
package com.syremex.keyboard.sdk.compose.bridge

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Dividers {
    @JvmStatic
    fun horizontal(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, defaults: Int) = composer.compose {
        HorizontalDivider(
            if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            if (defaults and 2 != 0) DividerDefaults.Thickness else thickness.dp,
            if (defaults and 4 != 0) DividerDefaults.color else Color(color.toULong()),
        )
    }
}
