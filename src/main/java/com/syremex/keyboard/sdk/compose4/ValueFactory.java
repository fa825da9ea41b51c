/*
 * Zero-argument factory that builds a new state object for a fixed index each time it is invoked.
 */
package com.syremex.keyboard.sdk.compose4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.walkthrough.WalkthroughState;

public final class ValueFactory extends Lambda implements Function0 {
    public final int kind;
    public final int index;

    /**
     * Arguments come index first, then kind: ValueFactory(3, 0) yields IndexState(3), and any kind
     * other than 0 yields a WalkthroughState.
     */
    public ValueFactory(int index, int kind) {
        super(0);
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        int index = this.index;
        switch (kind) {
            case 0:
                return new IndexState(index);
            default:
                return new WalkthroughState(index);
        }
    }
}
