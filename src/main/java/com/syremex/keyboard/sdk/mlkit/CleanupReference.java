/*
 * Phantom-references a tracker, so it is enqueued on the given queue once the tracker becomes
 * phantom-reachable, and keeps the shared reference set plus a do-nothing cleanup action.
 */
package com.syremex.keyboard.sdk.mlkit;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
    public final Runnable cleanup;
    public final Set references;

    public CleanupReference(ReferenceTracker tracker, ReferenceQueue queue, Set set) {
        super(tracker, queue);
        NoOpRunnable noOpRunnable = NoOpRunnable.INSTANCE;
        this.references = set;
        this.cleanup = noOpRunnable;
    }
}
