/*
 * Wraps an interaction object so that a call to its b method can be handed to anything that runs a
 * Runnable.
 */
package com.syremex.keyboard.sdk.interaction;

import com.cyvazo.sdk.interaction.j;

public final class InteractionTask implements Runnable {
    public final int type;

    public final j interaction;

    public InteractionTask(j interaction, int i) {
        this.type = i;
        this.interaction = interaction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The 0 case and the default both call b once, so the stored type does not change what run
        // does.
        switch (this.type) {
            case 0:
                this.interaction.b();
                return;
            default:
                this.interaction.b();
                return;
        }
    }
}
