package com.syremex.keyboard.sdk.askai;

import com.syremex.keyboard.sdk.di.n0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls the dropdown composable again with the captured arguments.
 */
public final class AiDropdownContent extends com.syremex.keyboard.sdk.kp.p implements Function2 {
    public final com.syremex.keyboard.sdk.valratra.ChatResponse $certificateList;
    public final com.syremex.keyboard.sdk.jp.c $config;
    public final boolean $enabled;
    public final Function0 $onAction;
    public final Function0 $onClose;
    public final Function0 $onOpen;
    public final int $$changed;

    public AiDropdownContent(com.syremex.keyboard.sdk.valratra.ChatResponse chatResponse, boolean enabled, com.syremex.keyboard.sdk.jp.c config, Function0 onOpen, Function0 onClose, Function0 onAction, int changed) {
        super(2);
        this.$certificateList = chatResponse;
        this.$enabled = enabled;
        this.$config = config;
        this.$onOpen = onOpen;
        this.$onClose = onClose;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        int changedFlags = n0.C0(this.$$changed | 1);
        com.syremex.keyboard.sdk.jp.c config = this.$config;
        Function0 onOpen = this.$onOpen;
        Function0 onClose = this.$onClose;
        Function0 onAction = this.$onAction;
        // Arguments must keep pk.a.a's order: response, enabled, config, onOpen, onClose,
        // onAction, composer, flags. The composer must be an a1.k or the cast throws.
        com.syremex.keyboard.sdk.pk.a.a(this.$certificateList, this.$enabled, config, onOpen, onClose, onAction, (com.syremex.keyboard.sdk.a1.k) composer, changedFlags);
        return Unit.a;
    }

}
