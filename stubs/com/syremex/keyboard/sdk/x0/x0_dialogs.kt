// Stand-in: AlertDialogDefaults.TonalElevation in dp (x0.a.a) and material3's private
// TopAppBarLayout (x0.z.c) under their R8 names: navigation icon, title and actions in a row of the
// given height, each in its content colour.
package com.syremex.keyboard.sdk.x0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.syremex.keyboard.sdk.compose.bridge.compose

object a {
    @JvmField val a: Float = 6f
}

object z {
    @JvmStatic
    fun c(
        modifier: Modifier, heightPx: Float, navigationIconContentColor: Long, titleContentColor: Long,
        actionIconContentColor: Long, title: Function2<*, *, *>?, titleTextStyle: TextStyle?, titleAlpha: Float,
        titleVerticalArrangement: Arrangement.Vertical, titleHorizontalArrangement: Arrangement.Horizontal,
        titleBottomPadding: Int, hideTitleSemantics: Boolean, navigationIcon: Function2<*, *, *>?,
        actions: Function2<*, *, *>?, composer: Composer, changed: Int, changed1: Int,
    ) = composer.compose {
        val height = with(LocalDensity.current) { heightPx.toDp() }
        Row(modifier.fillMaxWidth().height(height), verticalAlignment = Alignment.CenterVertically) {
            slot(navigationIcon, navigationIconContentColor)
            // In this stub, titleAlpha, titleVerticalArrangement, titleBottomPadding and
            // hideTitleSemantics have no effect. material3's layout fades the title by titleAlpha,
            // clears its semantics when hideTitleSemantics is set, and places it vertically by the
            // arrangement and bottom padding.
            Box(
                Modifier.weight(1f).padding(horizontal = 16.dp),
                contentAlignment = if (titleHorizontalArrangement == Arrangement.Center) Alignment.Center else Alignment.CenterStart
            ) {
                ProvideTextStyle(titleTextStyle ?: LocalTextStyle.current) { slot(title, titleContentColor) }
            }
            slot(actions, actionIconContentColor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun slot(content: Function2<*, *, *>?, color: Long) {
        if (content == null) return
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong())) {
            (content as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
        }
    }
}
