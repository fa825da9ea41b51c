/*
 * Routes a view click to one of thirteen static methods on the held target, picked by the position
 * stored at construction. Each case passes the same target and the clicked view, so one listener
 * class stands in for thirteen separate ones, and the creator sets the behavior only through the
 * int it supplies.
 */
package com.syremex.keyboard.sdk.chat;

public final class ChatClickDispatcherB implements android.view.View.OnClickListener {
    /**
     * Fixed selector: each value from 0 to 11 maps to its own method, and anything else goes to
     * the default.
     */
    public final int position;
    public final im.crisp.client.internal.u.b target;

    public ChatClickDispatcherB(im.crisp.client.internal.u.b target, int i) {
        this.position = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int i = this.position;
        im.crisp.client.internal.u.b target = this.target;
        // The mapping does not follow letter order, for example position 5 calls D and position 8
        // calls v, so check this table before changing a number where a listener is built.
        switch (i) {
            case 0:
                im.crisp.client.internal.u.b.w(target, view);
                return;
            case 1:
                im.crisp.client.internal.u.b.B(target, view);
                return;
            case 2:
                im.crisp.client.internal.u.b.H(target, view);
                return;
            case 3:
                im.crisp.client.internal.u.b.C(target, view);
                return;
            case 4:
                im.crisp.client.internal.u.b.z(target, view);
                return;
            case 5:
                im.crisp.client.internal.u.b.D(target, view);
                return;
            case 6:
                im.crisp.client.internal.u.b.x(target, view);
                return;
            case 7:
                im.crisp.client.internal.u.b.E(target, view);
                return;
            case 8:
                im.crisp.client.internal.u.b.v(target, view);
                return;
            case 9:
                im.crisp.client.internal.u.b.y(target, view);
                return;
            case 10:
                im.crisp.client.internal.u.b.F(target, view);
                return;
            case 11:
                im.crisp.client.internal.u.b.A(target, view);
                return;
            // Covers 12 and every other value, such as -1 or 40, by calling G.
            default:
                im.crisp.client.internal.u.b.G(target, view);
                return;
        }
    }
}
