/*
 * Holds a g2 state and a mutable scrollState. Construction wraps an a1 built from this instance in
 * a d2.p0 and passes it to I0. The B0 override sets scrollState to pg.e.f.
 */
package com.syremex.keyboard.sdk.layout2;

import com.syremex.keyboard.sdk.layout2.a1;
import com.syremex.keyboard.sdk.layout2.g2;

public final class ScrollViewModel extends com.syremex.keyboard.sdk.i2.j implements com.syremex.keyboard.sdk.i2.i {
    public final g2 state;
    public com.syremex.keyboard.sdk.pg.e scrollState;

    public ScrollViewModel(g2 state) {
        this.state = state;
        a1 collector = new a1(this, null);
        com.syremex.keyboard.sdk.d2.l initial = com.syremex.keyboard.sdk.d2.h0.a;
        I0(new com.syremex.keyboard.sdk.d2.p0(collector));
    }

    @Override
    public final void B0() {
        this.scrollState = com.syremex.keyboard.sdk.pg.e.f;
    }
}
