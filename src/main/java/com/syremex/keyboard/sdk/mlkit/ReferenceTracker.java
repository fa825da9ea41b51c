/*
 * Holds a reference queue and a synchronized set, so several threads can add or remove tracked
 * references.
 */
package com.syremex.keyboard.sdk.mlkit;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Set references = Collections.synchronizedSet(new HashSet());
}
