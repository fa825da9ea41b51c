/*
 * Callback that records done_keyboard_is_ready_clicked through Logger, stops the shared Smartlook
 * instance, then runs $onStopped.
 */
package com.syremex.keyboard.sdk.setup2;

import com.syremex.keyboard.sdk.analytics3.AnalyticsEvent;
import com.syremex.keyboard.sdk.logging.Logger;
import com.cyvazo.android.core.api.Smartlook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopSmartlookWithLog extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Function0 $onStopped;

    public StopSmartlookWithLog(Function0 function0) {
        super(0);
        this.$onStopped = function0;
    }

    @Override
    public final Object invoke() {
        // The event is logged before stopping, so it is recorded even if stop or $onStopped throws
        // afterwards.
        Logger.INSTANCE.trackEvent(AnalyticsEvent.done_keyboard_is_ready_clicked);
        Smartlook.Companion.getInstance().stop();
        this.$onStopped.invoke();
        return Unit.INSTANCE;
    }
}
