/*
 * Supplies the SGTM dev flag as a boxed Boolean through FlagSupplier, after touching the flag
 * registry and the SGTM flag provider.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.FlagBase;
import com.syremex.keyboard.sdk.proto.SgtmFlagProvider;
import com.syremex.keyboard.sdk.proto.SgtmFlags;

import java.util.List;

public final class ConsentFlagSupplier implements FlagSupplier {
    public static final ConsentFlagSupplier INSTANCE = new ConsentFlagSupplier();

    @Override
    public final Object get() {
        // Reading the registry makes sure its flags are initialized first.
        List allFlags = FlagRegistry.ALL_FLAGS;
        ((SgtmFlags) (FlagBase) SgtmFlagProvider.INSTANCE.get()).getClass();
        // Unboxing and then reboxing into Object means a null flag value throws
        // NullPointerException.
        return ((Boolean) SgtmFlags.SGTM_DEV_FLAG.get()).booleanValue();
    }
}
