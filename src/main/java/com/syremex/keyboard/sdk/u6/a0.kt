package com.syremex.keyboard.sdk.u6

import androidx.compose.runtime.Composer
import com.syderix.valratra.core.designsystem.component.AnyWriteSwitch

/** Restart lambda of AnyWriteSwitch (kind 2): composes it again with the arguments it was given. */
class a0(
    @JvmField val checked: Boolean,
    @JvmField val onCheckedChange: Function1<*, *>,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AnyWriteSwitch(checked, onCheckedChange, composer, changed or 1)
    }
}
