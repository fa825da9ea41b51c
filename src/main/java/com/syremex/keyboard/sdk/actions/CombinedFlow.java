/*
 * Flow whose collect behaviour is picked by an int fixed at construction: it either collects one
 * upstream flow through an AiActionHandler or combines an array of flows. The types of source and
 * argument depend on that int and are cast inside collect, so a pair that does not match its
 * variant fails with ClassCastException only when collection starts.
 */
package com.syremex.keyboard.sdk.actions;

import com.syremex.keyboard.sdk.ai.AiAction;
import com.syremex.keyboard.sdk.combine.Combiner;
import com.syremex.keyboard.sdk.continuations.Continuation;
import com.syremex.keyboard.sdk.flow.CombineFlow;
import com.syremex.keyboard.sdk.flow.Flow;
import com.syremex.keyboard.sdk.flow.FlowCollector;
import com.syremex.keyboard.sdk.functions.Function4;
import com.syremex.keyboard.sdk.intrinsics.CoroutineSingletons;
import com.syremex.keyboard.sdk.session2.SessionDataStore;

import kotlin.Unit;

public final class CombinedFlow implements Flow {
    public final int variant;
    public final Object source;
    public final Object argument;

    public CombinedFlow(Object obj, int i, Object obj2) {
        this.variant = i;
        this.source = obj;
        this.argument = obj2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object collect = ((Flow) this.source).collect(new AiActionHandler(flowCollector, 0, (AiAction) this.argument), continuation);
                // The suspension marker is passed back unchanged so the caller suspends; any other
                // result is replaced by Unit, meaning collection finished.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                // Same wrapping as variant 0, but the handler is built with mode 11 and a
                // SessionDataStore as its argument instead of an AiAction.
                Object collect2 = ((Flow) this.source).collect(new AiActionHandler(flowCollector, 11, (SessionDataStore) this.argument), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            default:
                // Every variant other than 0 or 1 lands here, so source must be a Flow array and
                // argument a Function4; variant 2 with three flows, for example, takes this path.
                Flow[] flows = (Flow[]) this.source;
                Object combine = Combiner.combine(continuation, new CombineFlow(null, (Function4) this.argument), flowCollector, flows);
                return combine == CoroutineSingletons.COROUTINE_SUSPENDED ? combine : Unit.INSTANCE;
        }
    }
}
