/*
 * A Compose effect result whose dispose does nothing, so disposing releases nothing.
 */
package com.syremex.keyboard.sdk.callbacks;

public final class DisposableNoOp implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
    }

    public DisposableNoOp(int i) {
    }
}
