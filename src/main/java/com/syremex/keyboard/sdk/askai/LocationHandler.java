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
 * Same as OffsetChangeHandler but without the flip: both axes are converted to dp with no added
 * offset.
 */
public final class LocationHandler implements Collector {

    public final Density density;

    public final Function3 callback;

    public final ChatResponse anchor;

    public final MutableValue positionState;

    public LocationHandler(Density density, Function3 function3, ChatResponse chatResponse, MutableValue mutableValue) {
        this.density = density;
        this.callback = function3;
        this.anchor = chatResponse;
        this.positionState = mutableValue;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MutableValue state = this.positionState;
        // The offset is written to state before it is read back for the callback.
        state.setValue(new Offset(((Offset) obj).packedValue));
        Density density = this.density;
        this.callback.invoke(this.anchor, new Dp(density.toDp(Offset.getX(((Offset) state.getValue()).packedValue))), new Dp(density.toDp(Offset.getY(((Offset) state.getValue()).packedValue))));
        return Unit.INSTANCE;
    }
}
