/*
 * Runnable that performs one of four actions on a DelayedStream, chosen by kind: 0 begins the real
 * stream, 1 runs the owner's pending work, 2 flushes it, and any other value finishes it.
 */
package com.syremex.keyboard.sdk.channel;

public final class FlushTask implements Runnable {
    public final DelayedStream owner;
    public final int kind;

    public FlushTask(DelayedStream delayedStream, int i) {
        this.kind = i;
        this.owner = delayedStream;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.realStream.begin();
                return;
            case 1:
                this.owner.runPending();
                return;
            case 2:
                this.owner.realStream.flush();
                return;
            default:
                this.owner.realStream.finish();
                return;
        }
    }
}
