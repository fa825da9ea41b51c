/*
 * Holds a result and a label for resuming MappingCollector.collect, and on resumption calls that
 * method on source with null and this continuation.
 */
package com.syremex.keyboard.sdk.datastore2;

import com.syremex.keyboard.sdk.compose.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceIContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector source;

    public SourceIContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.source = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit only, so label 3 reads -2147483645 afterwards and repeated ORs change nothing.
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
