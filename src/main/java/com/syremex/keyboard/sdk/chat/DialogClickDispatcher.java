/*
 * Forwards a dialog button click, together with the dialog and the pressed button's id, to one of
 * two static methods on the held target, chosen by the position given at construction.
 */
package com.syremex.keyboard.sdk.chat;

public final class DialogClickDispatcher implements android.content.DialogInterface.OnClickListener {
    public final int position;
    public final im.crisp.client.internal.u.c target;

    public DialogClickDispatcher(im.crisp.client.internal.u.c target, int i) {
        this.position = i;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        int position = this.position;
        im.crisp.client.internal.u.c target = this.target;
        // Switches on the stored position, not on the button id i, which passes through untouched;
        // 0 picks w and anything else picks x.
        switch (position) {
            case 0:
                im.crisp.client.internal.u.c.w(target, dialogInterface, i);
                return;
            default:
                im.crisp.client.internal.u.c.x(target, dialogInterface, i);
                return;
        }
    }
}
