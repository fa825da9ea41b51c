/*
 * FlowCollector that stores each emitted position in positionState. It then converts the x and y
 * through the Density with AskAiBridge and reports them as dp, together with the anchor
 * ChatResponse, to the callback. emit completes without suspending and returns Unit.INSTANCE.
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

public final class LocationHandler implements FlowCollector {

    public final Density density;

    public final Function3 callback;

    public final ChatResponse anchor;

    public final MutableState positionState;

    public LocationHandler(Density density, Function3 function3, ChatResponse chatResponse, MutableState mutableValue) {
        this.density = density;
        this.callback = function3;
        this.anchor = chatResponse;
        this.positionState = mutableValue;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MutableState state = this.positionState;
        // The value is stored first and then read back, so the callback receives the coordinates
        // of the value just emitted, as held by the state.
        state.setValue(obj);
        Density density = this.density;
        this.callback.invoke(this.anchor, AskAiBridge.dp(AskAiBridge.dpX(density, state.getValue())), AskAiBridge.dp(AskAiBridge.dpY(density, state.getValue())));
        return Unit.INSTANCE;
    }
}
