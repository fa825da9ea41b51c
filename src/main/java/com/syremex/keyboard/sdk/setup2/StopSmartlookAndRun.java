/*
 * Callback that stops the shared Smartlook instance and then runs $onStopped; because stop comes
 * first, an exception from stop keeps $onStopped from running.
 */
package com.syremex.keyboard.sdk.setup2;

import com.cyvazo.android.core.api.Smartlook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopSmartlookAndRun extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Function0 $onStopped;

    public StopSmartlookAndRun(Function0 function0) {
        super(0);
        this.$onStopped = function0;
    }

    @Override
    public final Object invoke() {
        Smartlook.Companion.getInstance().stop();
        this.$onStopped.invoke();
        return Unit.INSTANCE;
    }
}
