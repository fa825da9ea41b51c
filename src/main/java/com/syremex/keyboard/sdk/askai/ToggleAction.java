/*
 * Zero-argument action that inverts a boolean MutableValue and then sets dirty on a
 * ConstraintSetState. invoke() calls toggle() and returns Unit.INSTANCE, and in both methods every
 * kind value runs the same two steps.
 */
package com.syremex.keyboard.sdk.askai;

import com.syremex.keyboard.sdk.compose.LambdaBase;
import com.syremex.keyboard.sdk.constraints.ConstraintSetState;
import com.syremex.keyboard.sdk.runtime.MutableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction extends LambdaBase implements Function0 {
    public final int kind;
    /**
     * Must hold a non-null Boolean, since toggle casts and unboxes its value.
     */
    public final MutableValue flag;
    /**
     * Its dirty field is set to true on each toggle and is never cleared here.
     */
    public final ConstraintSetState owner;

    public ToggleAction(MutableValue mutableValue, ConstraintSetState constraintSet, int i2) {
        // Passing 0 matches Function0, which takes no arguments.
        super(0);
        this.kind = i2;
        this.flag = mutableValue;
        this.owner = constraintSet;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                toggle();
                return Unit.INSTANCE;
            case 1:
                toggle();
                return Unit.INSTANCE;
            case 2:
                toggle();
                return Unit.INSTANCE;
            case 3:
                toggle();
                return Unit.INSTANCE;
            case 4:
                toggle();
                return Unit.INSTANCE;
            case 5:
                toggle();
                return Unit.INSTANCE;
            case 6:
                toggle();
                return Unit.INSTANCE;
            default:
                toggle();
                return Unit.INSTANCE;
        }
    }

    // Flips the flag and marks the constraint set as changed.
    public final void toggle() {
        int kind = this.kind;
        ConstraintSetState owner = this.owner;
        MutableValue flag = this.flag;
        switch (kind) {
            case 0:
                // Reads, negates and writes back, so true becomes false and false becomes true. A
                // null value throws NullPointerException on unboxing and a non-Boolean throws
                // ClassCastException; in both cases dirty is not set, because the exception comes
                // first.
                flag.setValue(!((Boolean) flag.getValue()).booleanValue());
                // Set after the write, so on this thread dirty is only seen as true once the flag
                // already holds its new value.
                owner.dirty = true;
                return;
            case 1:
                flag.setValue(!((Boolean) flag.getValue()).booleanValue());
                owner.dirty = true;
                return;
            case 2:
                flag.setValue(!((Boolean) flag.getValue()).booleanValue());
                owner.dirty = true;
                return;
            case 3:
                flag.setValue(!((Boolean) flag.getValue()).booleanValue());
                owner.dirty = true;
                return;
            case 4:
                flag.setValue(!((Boolean) flag.getValue()).booleanValue());
                owner.dirty = true;
                return;
            case 5:
                flag.setValue(!((Boolean) flag.getValue()).booleanValue());
                owner.dirty = true;
                return;
            case 6:
                flag.setValue(!((Boolean) flag.getValue()).booleanValue());
                owner.dirty = true;
                return;
            default:
                flag.setValue(!((Boolean) flag.getValue()).booleanValue());
                owner.dirty = true;
                return;
        }
    }
}
