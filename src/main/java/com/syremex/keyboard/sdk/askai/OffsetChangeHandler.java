package com.syremex.keyboard.sdk.askai;

import com.syremex.keyboard.sdk.valratra.ChatResponse;
import com.syremex.keyboard.sdk.coroutines.Continuation;
import com.syremex.keyboard.sdk.flow.Collector;
import com.syremex.keyboard.sdk.functions.Function3;
import com.syremex.keyboard.sdk.geometry.Offset;
import com.syremex.keyboard.sdk.runtime.MutableValue;
import com.syremex.keyboard.sdk.density.Density;
import com.syremex.keyboard.sdk.density.Dp;

import kotlin.Unit;

/**
 * Stores each emitted offset and reports it to the callback in dp, with anchor as the first
 * argument.
 */
public final class OffsetChangeHandler implements Collector {
    public final Density density;
    public final Function3 callback;
    public final MutableValue offsetState;
    public final ChatResponse anchor;
    public final boolean flipped;

    public OffsetChangeHandler(Density density, Function3 function3, ChatResponse chatResponse, boolean z, MutableValue mutableValue) {
        this.density = density;
        this.callback = function3;
        this.anchor = chatResponse;
        this.flipped = z;
        this.offsetState = mutableValue;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MutableValue state = this.offsetState;
        // The offset is stored first and then read back, so the callback sees the value held in
        // state.
        state.setValue(new Offset(((Offset) obj).packedValue));
        Density density = this.density;
        float f = density.toDp(Offset.getX(((Offset) state.getValue()).packedValue));
        // When flipped, 48 dp is added after conversion, so a y that converts to 50 dp is reported
        // as 98 dp. x is never shifted.
        float f2 = this.flipped ? density.toDp(Offset.getY(((Offset) state.getValue()).packedValue)) + 48 : density.toDp(Offset.getY(((Offset) state.getValue()).packedValue));
        this.callback.invoke(this.anchor, new Dp(f), new Dp(f2));
        // Completes without suspending.
        return Unit.INSTANCE;
    }
}
