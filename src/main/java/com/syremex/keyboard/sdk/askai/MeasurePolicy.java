/*
 * Layout policy that measures children with a shared LayoutMeasurer and later places them with the
 * same one. measure_3p2s80s reads state, then asks the measurer for a packed size from the
 * constraints, layout direction, ConstraintSetState and measurables, then reads stateB. It then
 * hands that width and height to MeasureScope2.layout along with a PlaceChildrenLambda that calls
 * the measurer's place on the same list. Every kind runs these steps; the only difference is the
 * kind number given to PlaceChildrenLambda, where 0 to 6 pass through and any other value is sent
 * as 7.
 */
package com.syremex.keyboard.sdk.askai;

import com.syremex.keyboard.sdk.constraints.ConstraintSetState;
import com.syremex.keyboard.sdk.constraints.LayoutMeasurer;
import com.syremex.keyboard.sdk.layout.LayoutPolicy;
import com.syremex.keyboard.sdk.layout.MeasureResult;
import com.syremex.keyboard.sdk.layout.MeasureScope2;
import com.syremex.keyboard.sdk.runtime.MutableValue;
import com.syremex.keyboard.sdk.density.OffsetUtils;

import java.util.List;

public final class MeasurePolicy implements LayoutPolicy {
    public final int kind;
    /**
     * Shared by measurement and placement; the lambda created in each measure pass holds this same
     * instance.
     */
    public final LayoutMeasurer layoutPolicy;
    /**
     * Given to every measure call together with the constraints, layout direction and measurables.
     */
    public final ConstraintSetState density;
    public final MutableValue state;
    public final MutableValue stateB;

    /**
     * The first MutableValue becomes state and the second becomes stateB, and kind comes last.
     * Swapping the two values changes which one is read before measuring and which after.
     */
    public MeasurePolicy(MutableValue mutableValue, LayoutMeasurer measurer, ConstraintSetState constraintSet, MutableValue mutableValue2, int i2) {
        this.kind = i2;
        this.state = mutableValue;
        this.layoutPolicy = measurer;
        this.density = constraintSet;
        this.stateB = mutableValue2;
    }

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope2 measure, List measurables, long j) {
        LayoutMeasurer measurer;
        List list;
        switch (this.kind) {
            case 0:
                // The value read here is discarded; this read stays in front of measure, and
                // stateB is read only after measure returns.
                this.state.getValue();
                // The packed long holds the width in its upper 32 bits; OffsetUtils.getHeight
                // takes the height from the same long.
                long f = this.layoutPolicy.measure(j, measure.getLayoutDirection(), this.density, measurables);
                this.stateB.getValue();
                measurer = this.layoutPolicy;
                list = measurables;
                // Width is the upper half: for f = (300L << 32) | 120, f >> 32 is 300. The lambda
                // receives the same measurables list, so placement works on the children measured
                // just above.
                return MeasureScope2.layout(measure, (int) (f >> 32), OffsetUtils.getHeight(f), new PlaceChildrenLambda(measurer, list, 0));
            case 1:
                this.state.getValue();
                long f2 = this.layoutPolicy.measure(j, measure.getLayoutDirection(), this.density, measurables);
                this.stateB.getValue();
                measurer = this.layoutPolicy;
                list = measurables;
                return MeasureScope2.layout(measure, (int) (f2 >> 32), OffsetUtils.getHeight(f2), new PlaceChildrenLambda(measurer, list, 1));
            case 2:
                this.state.getValue();
                long f3 = this.layoutPolicy.measure(j, measure.getLayoutDirection(), this.density, measurables);
                this.stateB.getValue();
                measurer = this.layoutPolicy;
                list = measurables;
                return MeasureScope2.layout(measure, (int) (f3 >> 32), OffsetUtils.getHeight(f3), new PlaceChildrenLambda(measurer, list, 2));
            case 3:
                this.state.getValue();
                long f4 = this.layoutPolicy.measure(j, measure.getLayoutDirection(), this.density, measurables);
                this.stateB.getValue();
                measurer = this.layoutPolicy;
                list = measurables;
                return MeasureScope2.layout(measure, (int) (f4 >> 32), OffsetUtils.getHeight(f4), new PlaceChildrenLambda(measurer, list, 3));
            case 4:
                this.state.getValue();
                long f5 = this.layoutPolicy.measure(j, measure.getLayoutDirection(), this.density, measurables);
                this.stateB.getValue();
                measurer = this.layoutPolicy;
                list = measurables;
                return MeasureScope2.layout(measure, (int) (f5 >> 32), OffsetUtils.getHeight(f5), new PlaceChildrenLambda(measurer, list, 4));
            case 5:
                this.state.getValue();
                long f6 = this.layoutPolicy.measure(j, measure.getLayoutDirection(), this.density, measurables);
                this.stateB.getValue();
                measurer = this.layoutPolicy;
                list = measurables;
                return MeasureScope2.layout(measure, (int) (f6 >> 32), OffsetUtils.getHeight(f6), new PlaceChildrenLambda(measurer, list, 5));
            case 6:
                this.state.getValue();
                long f7 = this.layoutPolicy.measure(j, measure.getLayoutDirection(), this.density, measurables);
                this.stateB.getValue();
                measurer = this.layoutPolicy;
                list = measurables;
                return MeasureScope2.layout(measure, (int) (f7 >> 32), OffsetUtils.getHeight(f7), new PlaceChildrenLambda(measurer, list, 6));
            // Reached by any kind outside 0 to 6, including negatives; the placement lambda then
            // gets kind 7.
            default:
                this.state.getValue();
                long f8 = this.layoutPolicy.measure(j, measure.getLayoutDirection(), this.density, measurables);
                this.stateB.getValue();
                measurer = this.layoutPolicy;
                list = measurables;
                return MeasureScope2.layout(measure, (int) (f8 >> 32), OffsetUtils.getHeight(f8), new PlaceChildrenLambda(measurer, list, 7));
        }
    }
}
