/*
 * Function1 that, when invoked on a semantics receiver, hands it the stored LayoutMeasurer through
 * MeasurerSemantics.provide. The generic invoke(Object) casts its argument to SemanticsReceiver,
 * forwards it to the typed invoke and returns Unit.INSTANCE, while the typed invoke makes the
 * provide call. A kind tag is stored, but in both methods every branch, the default included, runs
 * the same steps.
 */
package com.syremex.keyboard.sdk.askai;

import com.syremex.keyboard.sdk.compose.LambdaBase;
import com.syremex.keyboard.sdk.constraints.LayoutMeasurer;
import com.syremex.keyboard.sdk.constraints.MeasurerSemantics;
import com.syremex.keyboard.sdk.semantics.SemanticsReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyModifier extends LambdaBase implements Function1 {
    /**
     * Picks a switch branch in both invoke methods; any int is accepted, and values outside 0 to 6
     * fall to the default branch.
     */
    public final int kind;
    /**
     * Set once at construction and passed to MeasurerSemantics.provide on every typed invoke.
     */
    public final LayoutMeasurer modifier;

    public ApplyModifier(LayoutMeasurer measurer, int i2) {
        // Passes 1 to LambdaBase, matching the single parameter of Function1.
        super(1);
        this.kind = i2;
        this.modifier = measurer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // An argument that is not a SemanticsReceiver throws ClassCastException here,
                // before provide is reached.
                invoke((SemanticsReceiver) obj);
                return Unit.INSTANCE;
            case 1:
                invoke((SemanticsReceiver) obj);
                return Unit.INSTANCE;
            case 2:
                invoke((SemanticsReceiver) obj);
                return Unit.INSTANCE;
            case 3:
                invoke((SemanticsReceiver) obj);
                return Unit.INSTANCE;
            case 4:
                invoke((SemanticsReceiver) obj);
                return Unit.INSTANCE;
            case 5:
                invoke((SemanticsReceiver) obj);
                return Unit.INSTANCE;
            case 6:
                invoke((SemanticsReceiver) obj);
                return Unit.INSTANCE;
            default:
                invoke((SemanticsReceiver) obj);
                return Unit.INSTANCE;
        }
    }

    public final void invoke(SemanticsReceiver semantics) {
        switch (this.kind) {
            case 0:
                MeasurerSemantics.provide(semantics, this.modifier);
                break;
            case 1:
                MeasurerSemantics.provide(semantics, this.modifier);
                break;
            case 2:
                MeasurerSemantics.provide(semantics, this.modifier);
                break;
            case 3:
                MeasurerSemantics.provide(semantics, this.modifier);
                break;
            case 4:
                MeasurerSemantics.provide(semantics, this.modifier);
                break;
            case 5:
                MeasurerSemantics.provide(semantics, this.modifier);
                break;
            case 6:
                MeasurerSemantics.provide(semantics, this.modifier);
                break;
            default:
                MeasurerSemantics.provide(semantics, this.modifier);
                break;
        }
    }
}
