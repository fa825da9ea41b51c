/*
 * Flow with two collect behaviours chosen by variant. Variant 0 runs upstream through an
 * AskAiStateCollector built from an AssistantViewModel and a String. Any other value combines
 * upstream with a second flow using a Function3. Both other and argument are cast according to the
 * variant, so they must match it.
 */
package com.syremex.keyboard.sdk.actions;

import com.syremex.keyboard.sdk.combine.Combiner;
import com.syremex.keyboard.sdk.continuations.Continuation;
import com.syremex.keyboard.sdk.flow.CollectableFlow;
import com.syremex.keyboard.sdk.flow.CombineFlow;
import com.syremex.keyboard.sdk.flow.Flow;
import com.syremex.keyboard.sdk.flow.FlowCollector;
import com.syremex.keyboard.sdk.functions.Function3;
import com.syremex.keyboard.sdk.intrinsics.CoroutineSingletons;

import java.io.Serializable;

import kotlin.Unit;

public final class TransformingFlow implements Flow {
    public final int variant;
    public final Object other;
    public final Flow upstream;
    public final Object argument;

    /**
     * The parameter order differs from the field order: obj goes to other, the serializable to
     * argument, and the variant comes last.
     */
    public TransformingFlow(CollectableFlow collectableFlow, Object obj, Serializable serializable, int i) {
        this.variant = i;
        this.upstream = collectableFlow;
        this.other = obj;
        this.argument = serializable;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // The collector is built with mode 0; a suspended result is handed back as is, and
                // any other result becomes Unit.
                Object collect = this.upstream.collect(new AskAiStateCollector(flowCollector, (AssistantViewModel) this.other, (String) this.argument, 0), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                // Upstream is always first in the array and other second.
                Flow[] flows = {this.upstream, (Flow) this.other};
                Object combine = Combiner.combine(continuation, new CombineFlow((Function3) this.argument, null, 2), flowCollector, flows);
                return combine == CoroutineSingletons.COROUTINE_SUSPENDED ? combine : Unit.INSTANCE;
        }
    }
}
