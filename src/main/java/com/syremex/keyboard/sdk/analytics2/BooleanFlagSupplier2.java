/*
 * Returns the current value of a boolean flag. The session flag provider is fetched and cast
 * before the click-ID flag is read and unboxed.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.ClickFlagProvider;
import com.syremex.keyboard.sdk.proto.SessionFlagProvider;
import com.syremex.keyboard.sdk.proto.SessionFlags;

import java.util.List;

public final class BooleanFlagSupplier2 implements FlagSupplier {

    public static final BooleanFlagSupplier2 instance = new BooleanFlagSupplier2();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        ((ClickFlagProvider) (SessionFlags) SessionFlagProvider.INSTANCE.get()).getClass();

        // Unboxing fails with NullPointerException if the flag holds null, and the result is boxed
        // again because get() returns Object.
        return ((Boolean) ClickFlagProvider.CLICK_ID_FLAG.value()).booleanValue();
    }
}
