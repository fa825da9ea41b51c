/*
 * Runnable that calls one of two static u4 methods on its target: c when kind is 0, and d for any
 * other kind.
 */
package com.syremex.keyboard.sdk.filetasks;

import com.cyvazo.u4;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final u4 target;

    public ActionRunnable(u4 u4Instance, int i) {
        this.kind = i;
        this.target = u4Instance;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                u4.c(this.target);
                return;
            default:
                u4.d(this.target);
                return;
        }
    }
}
