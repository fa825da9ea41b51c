/*
 * Resume frame for a MappingCollector. When the suspended work completes, invokeSuspend records
 * the delivered value and calls the collector's emit again with this frame, so the collector
 * continues where it stopped.
 */
package com.syremex.keyboard.sdk.compose;

import com.syremex.keyboard.sdk.async.SuspendCallback;
import com.syremex.keyboard.sdk.coroutines.CoroutineFrame;

public final class LoadContinuation extends CoroutineFrame {
    public Object result;
    public int resumeLabel;
    public final MappingCollector collector;

    public LoadContinuation(MappingCollector collector, SuspendCallback continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the frame as resumed before re-entering the collector
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
