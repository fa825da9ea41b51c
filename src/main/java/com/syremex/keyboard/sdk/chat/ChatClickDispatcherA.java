/*
 * Routes a view click to one of two static methods on the held target, chosen by the position
 * fixed at construction, so one listener class can serve both click handlers.
 */
package com.syremex.keyboard.sdk.chat;

public final class ChatClickDispatcherA implements android.view.View.OnClickListener {
    public final int position;
    public final im.crisp.client.internal.u.a target;

    public ChatClickDispatcherA(im.crisp.client.internal.u.a target, int i) {
        this.position = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int i = this.position;
        im.crisp.client.internal.u.a target = this.target;
        // Only 0 selects w; every other value, negatives included, falls to v.
        switch (i) {
            case 0:
                im.crisp.client.internal.u.a.w(target, view);
                return;
            default:
                im.crisp.client.internal.u.a.v(target, view);
                return;
        }
    }
}
