package com.syderix.valratra.core.designsystem.component

import com.syremex.keyboard.sdk.a1.*
import com.syremex.keyboard.sdk.ui.g3

/**
 * The design system's switch: remembers its own checked state from [checked] on first composition
 * and reports each change to [onCheckedChange]. Split out of the R8 holder di.SdkHelpers
 * (themedSwitch), which stays out of the build.
 */
fun AnyWriteSwitch(checked: Boolean, onCheckedChange: Function1<*, *>, composer: com.syremex.keyboard.sdk.a1.k, changed: Int) {
    val composerImpl = composer as com.syremex.keyboard.sdk.a1.o
    composerImpl.V(-280237088)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.h(checked)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.i(onCheckedChange)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composerImpl.B()) {
        composerImpl.P()
    } else {
        if (com.syremex.keyboard.sdk.bf.g.M()) {
            com.syremex.keyboard.sdk.bf.g.Z("com.syderix.valratra.core.designsystem.component.AnyWriteSwitch (Switch.kt:12)")
        }
        composerImpl.U(1544430354)
        // The state is created from checked only on first composition and is not keyed on
        // it, so a later change to checked does not move the switch.
        var rememberedState = composerImpl.K()
        val empty = com.syremex.keyboard.sdk.hf.w.e
        if (rememberedState === empty) {
            rememberedState = com.syremex.keyboard.sdk.ze.a.B0(checked)
            composerImpl.h0(rememberedState)
        }
        val checkedState = rememberedState as com.syremex.keyboard.sdk.a1.e1
        composerImpl.t(false)
        val isChecked = checkedState.value as Boolean
        composerImpl.U(1544430457)
        // The callback is rebuilt when onCheckedChange's slot reads changed (32), or on
        // first composition.
        val callbackChanged = (dirty and 0x70) == 32
        var rememberedCallback = composerImpl.K()
        if (callbackChanged || rememberedCallback === empty) {
            rememberedCallback = com.syremex.keyboard.sdk.s0.n(onCheckedChange, checkedState)
            composerImpl.h0(rememberedCallback)
        }
        val onChange = rememberedCallback as Function1<*, *>
        composerImpl.t(false)
        g3.a(isChecked, onChange, null, null, false, null, null, composerImpl, 0, 124)
        if (com.syremex.keyboard.sdk.bf.g.M()) {
            com.syremex.keyboard.sdk.bf.g.Y()
        }
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.updateScope(com.syremex.keyboard.sdk.u6.a0(checked, onCheckedChange, changed, 2))
    }
}
