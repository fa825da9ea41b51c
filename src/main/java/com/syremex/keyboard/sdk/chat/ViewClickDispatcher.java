/*
 * Sends a view click to one of three static methods on the held target, selected by the position
 * fixed when the listener is built.
 */
package com.syremex.keyboard.sdk.chat;

public final class ViewClickDispatcher implements android.view.View.OnClickListener {
    public final int position;
    public final im.crisp.client.internal.u.d target;

    public ViewClickDispatcher(im.crisp.client.internal.u.d target, int i) {
        this.position = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int i = this.position;
        im.crisp.client.internal.u.d target = this.target;
        // 0 calls x, 1 calls w, and every other value calls y.
        switch (i) {
            case 0:
                im.crisp.client.internal.u.d.x(target, view);
                return;
            case 1:
                im.crisp.client.internal.u.d.w(target, view);
                return;
            default:
                im.crisp.client.internal.u.d.y(target, view);
                return;
        }
    }
}
