// Stand-in: the designsystem's filled and text buttons under their R8 names (proto.o4.a, o4.b) and the
// how-to-use dialog (o4.d) as the
// lowered dialog calls them (onClick, modifier, enabled, …, RowScope content, composer, changed,
// default mask: bit 1 modifier, bit 2 enabled), on material3's Button and TextButton.
package com.syremex.keyboard.sdk.proto

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.syremex.keyboard.sdk.compose.bridge.compose

object o4 {
    /** AnyWriteFilledButton */
    @JvmStatic
    fun a(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, small: Boolean, colors: Any?, icon: Any?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        Button({ onClick?.invoke() }, modifier.orDefault(defaults), enabled.orDefault(defaults)) { row(content) }
    }

    /** AnyWriteTextButton */
    @JvmStatic
    fun b(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, small: Boolean, colors: Any?, icon: Any?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        TextButton({ onClick?.invoke() }, modifier.orDefault(defaults), enabled.orDefault(defaults)) { row(content) }
    }

    /** HowToUseDialog */
    @JvmStatic
    fun d(onDismiss: Function0<*>, composer: Composer, changed: Int) =
        composer.compose { com.syderix.valratra.core.ui.dialog.HowToUseDialog { onDismiss.invoke() } }

    private fun Modifier?.orDefault(defaults: Int): Modifier = if (defaults and 2 != 0 || this == null) Modifier else this
    private fun Boolean.orDefault(defaults: Int): Boolean = defaults and 4 != 0 || this

    @androidx.compose.runtime.Composable
    private fun RowScope.row(content: Function3<*, *, *, *>) {
        // Not an `as` cast: Kotlin's arity check refuses Compose's lambdas for Function3.
        unchecked<Function3<RowScope, Composer, Int, Unit>>(content).invoke(this, currentComposer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any): T = value as T
}
