/*
 * FlowCollector that stores each emitted offset in offsetState and reads it back. It converts x
 * and y through the Density with AskAiBridge and passes them as dp, with the anchor ChatResponse,
 * to the callback. emit completes without suspending.
 */
package com.syremex.keyboard.sdk.askai;

import com.syremex.keyboard.sdk.valratra.ChatResponse;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import com.syremex.keyboard.sdk.compose.bridge.AskAiBridge;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class OffsetChangeHandler implements FlowCollector {
    public final Density density;
    public final Function3 callback;
    public final MutableState offsetState;
    public final ChatResponse anchor;
    public final boolean flipped;

    public OffsetChangeHandler(Density density, Function3 function3, ChatResponse chatResponse, boolean z, MutableState mutableValue) {
        this.density = density;
        this.callback = function3;
        this.anchor = chatResponse;
        this.flipped = z;
        this.offsetState = mutableValue;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MutableState state = this.offsetState;
        state.setValue(obj);
        Density density = this.density;
        float f = AskAiBridge.dpX(density, state.getValue());
        // When flipped is true, 48 is added to the converted y before it is wrapped as dp; for
        // example, a converted y of 100 is sent as 148. The x value is never shifted.
        float f2 = this.flipped ? AskAiBridge.dpY(density, state.getValue()) + 48 : AskAiBridge.dpY(density, state.getValue());
        this.callback.invoke(this.anchor, AskAiBridge.dp(f), AskAiBridge.dp(f2));
        return Unit.INSTANCE;
    }
}
