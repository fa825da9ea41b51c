/*
 * Re-runs ActionModeWrapper.AnswerItem with the response, enabled state, config and three
 * callbacks captured at construction. The Function2 entry uses the incoming change count only for
 * its cast and builds the flags from the captured value, so each re-run gets the same arguments as
 * the first call.
 */
package com.syremex.keyboard.sdk.askai;

import androidx.compose.runtime.Composer;
import com.syremex.keyboard.sdk.actionmode.ActionModeWrapper;
import com.syremex.keyboard.sdk.di.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls the dropdown composable again with the captured arguments.
 */
public final class AiDropdownContent extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * Holds the ChatResponse that is passed to AnswerItem as its first argument.
     */
    public final com.syremex.keyboard.sdk.valratra.ChatResponse $certificateList;
    public final kotlin.jvm.functions.Function3 $config;
    public final boolean $enabled;
    public final Function0 $onAction;
    public final Function0 $onClose;
    public final Function0 $onOpen;
    public final int $$changed;

    public AiDropdownContent(com.syremex.keyboard.sdk.valratra.ChatResponse chatResponse, boolean enabled, kotlin.jvm.functions.Function3 config, Function0 onOpen, Function0 onClose, Function0 onAction, int changed) {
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
        // Bit 0 is set on the captured flags before Logger2.changedFlags, so 8 is passed in as 9
        // and 9 stays 9.
        int changedFlags = Logger2.changedFlags(this.$$changed | 1);
        kotlin.jvm.functions.Function3 config = this.$config;
        Function0 onOpen = this.$onOpen;
        Function0 onClose = this.$onClose;
        Function0 onAction = this.$onAction;
        // Arguments must keep AnswerItem's order: response, enabled, config, onOpen, onClose,
        // onAction, composer, flags. The composer must be an a1.k or the cast throws.
        ActionModeWrapper.AnswerItem(this.$certificateList, this.$enabled, config, onOpen, onClose, onAction, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }

}
