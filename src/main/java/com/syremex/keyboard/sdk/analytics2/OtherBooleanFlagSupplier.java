/*
 * Returns a boolean flag value: the tag singleton is fetched and cast to TagFlagsImpl before the
 * enabled flag is read and unboxed.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.SingletonSupplier;
import com.syremex.keyboard.sdk.proto.Tag;
import com.syremex.keyboard.sdk.proto.TagFlagsImpl;

import java.util.List;

public final class OtherBooleanFlagSupplier implements FlagSupplier {

    public static final OtherBooleanFlagSupplier instance = new OtherBooleanFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;

        ((TagFlagsImpl) (Tag) SingletonSupplier.INSTANCE.get()).getClass();

        // A null flag value makes this unboxing throw NullPointerException, and the boolean is
        // boxed again as the Object result.
        return ((Boolean) TagFlagsImpl.ENABLED_FLAG.value()).booleanValue();
    }
}
