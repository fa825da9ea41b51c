/*
 * Function2 that saves every argument of ChatItemControls.ItemControls except the Composer, and
 * when invoked replays that call with the Composer it receives. The stored flags get bit 0 set and
 * pass through Logger2.changedFlags, while extraFlags is passed unchanged.
 */
package com.syremex.keyboard.sdk.askai;

import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.chatitem.ChatItemControls;
import com.syremex.keyboard.sdk.di.Logger2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropdownMenuContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Pair pair;
    public final int index;
    public final boolean expanded;
    public final boolean enabled;
    public final Function0 onLongPress;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final int flags;
    public final int extraFlags;

    /**
     * Fields are assigned in parameter order with no validation, so null callbacks reach
     * ItemControls as given.
     */
    public DropdownMenuContent(Pair pair, int i2, boolean z, boolean z2, Function0 function0, Function1 function1, Function1 function12, int i3, int i4) {
        super(2);
        this.pair = pair;
        this.index = i2;
        this.expanded = z;
        this.enabled = z2;
        this.onLongPress = function0;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.flags = i3;
        this.extraFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Pair pair = this.pair;
        int i4 = this.index;
        boolean z = this.expanded;
        boolean z2 = this.enabled;
        Function0 function0 = this.onLongPress;
        Function1 function1 = this.onSelect;
        Function1 function12 = this.onDismiss;
        // Setting bit 0 means stored flags of 4 are sent as changedFlags(5); flags that are
        // already odd are not changed by the OR.
        ChatItemControls.ItemControls(pair, i4, z, z2, function0, function1, function12, composer, Logger2.changedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
