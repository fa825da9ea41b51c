/*
 * Function1 that, given a PlacementScope, has the stored LayoutMeasurer place the stored children.
 * MeasurePolicy builds one per measure pass with the measurer and measurables it just measured, so
 * placement follows measurement on the same list. The generic invoke casts its argument to
 * PlacementScope, forwards it to the typed invoke and returns Unit.INSTANCE; every kind runs the
 * same place call.
 */
package com.syremex.keyboard.sdk.askai;

import com.syremex.keyboard.sdk.compose.LambdaBase;
import com.syremex.keyboard.sdk.constraints.LayoutMeasurer;
import com.syremex.keyboard.sdk.layout.PlacementScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceChildrenLambda extends LambdaBase implements Function1 {
    /**
     * MeasurePolicy sets this to a value from 0 to 7; that value, or any other, leads to the same
     * place call.
     */
    public final int kind;
    public final LayoutMeasurer measurePolicy;
    /**
     * Held as passed in, without a copy, so place works on that same list object.
     */
    public final List children;

    public PlaceChildrenLambda(LayoutMeasurer measurer, List list, int i2) {
        // Passing 1 matches the single PlacementScope parameter.
        super(1);
        this.kind = i2;
        this.measurePolicy = measurer;
        this.children = list;
    }

    public final void invoke(PlacementScope layout) {
        int kind = this.kind;
        List children = this.children;
        LayoutMeasurer measurer = this.measurePolicy;
        switch (kind) {
            case 0:
                measurer.place(layout, children);
                return;
            case 1:
                measurer.place(layout, children);
                return;
            case 2:
                measurer.place(layout, children);
                return;
            case 3:
                measurer.place(layout, children);
                return;
            case 4:
                measurer.place(layout, children);
                return;
            case 5:
                measurer.place(layout, children);
                return;
            case 6:
                measurer.place(layout, children);
                return;
            default:
                measurer.place(layout, children);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // An argument that is not a PlacementScope throws ClassCastException before place
                // is called.
                invoke((PlacementScope) obj);
                return Unit.INSTANCE;
            case 1:
                invoke((PlacementScope) obj);
                return Unit.INSTANCE;
            case 2:
                invoke((PlacementScope) obj);
                return Unit.INSTANCE;
            case 3:
                invoke((PlacementScope) obj);
                return Unit.INSTANCE;
            case 4:
                invoke((PlacementScope) obj);
                return Unit.INSTANCE;
            case 5:
                invoke((PlacementScope) obj);
                return Unit.INSTANCE;
            case 6:
                invoke((PlacementScope) obj);
                return Unit.INSTANCE;
            default:
                invoke((PlacementScope) obj);
                return Unit.INSTANCE;
        }
    }
}
