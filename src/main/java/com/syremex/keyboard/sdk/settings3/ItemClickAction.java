/*
 * Zero-argument click callback that forwards a captured MainMenuItem to an onItemClick function.
 * The constructor's argument order sets variant, and variant decides whether the Subscription item
 * is dropped before forwarding.
 */
package com.syremex.keyboard.sdk.settings3;

import kotlin.jvm.internal.Lambda;
import com.syremex.keyboard.sdk.dots.MainMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction extends Lambda implements Function0 {
    // 0 skips the Subscription item, any other value forwards every item
    public final int variant;
    public final MainMenuItem $it;
    public final Function1 $onItemClick;

    /**
     * Item-first argument order sets variant 0, so invoke drops clicks on the Subscription item.
     */
    public ItemClickAction(MainMenuItem item, Function1 onItemClick) {
        super(0);
        this.variant = 0;
        this.$it = item;
        this.$onItemClick = onItemClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MainMenuItem menuItem2 = this.$it;
        Function1 function1 = this.$onItemClick;
        int variant = this.variant;
        // Both outer branches run the same inner switch, so only variant matters. For example,
        // variant 0 with Subscription calls nothing, and variant 1 with Subscription calls
        // onItemClick once.
        switch (variant) {
            case 0:
                switch (variant) {
                    case 0:
                        if (menuItem2 != MainMenuItem.Subscription) {
                            function1.invoke(menuItem2);
                        }
                        break;
                    default:
                        function1.invoke(menuItem2);
                        break;
                }
                // Returns Unit whether or not the callback ran.
                return Unit.INSTANCE;
            default:
                switch (variant) {
                    case 0:
                        if (menuItem2 != MainMenuItem.Subscription) {
                            function1.invoke(menuItem2);
                        }
                        break;
                    default:
                        function1.invoke(menuItem2);
                        break;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Callback-first argument order sets variant 1, so every item, Subscription included, reaches
     * onItemClick.
     */
    public ItemClickAction(Function1 onItemClick, MainMenuItem item) {
        super(0);
        this.variant = 1;
        this.$onItemClick = onItemClick;
        this.$it = item;
    }
}
