/*
 * Returns an integer flag value: the config flag provider is fetched and cast, then the value
 * flag's Long is read.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.proto.ConfigFlagProvider;
import com.syremex.keyboard.sdk.proto.ConfigFlags;
import com.syremex.keyboard.sdk.proto.ConfigFlagsImpl;

import java.util.List;

public final class IntFlagSupplier3 implements FlagSupplier {

   public static final IntFlagSupplier3 instance = new IntFlagSupplier3();

   @Override
   public final Object get() {
      List list = FlagRegistry.flags;
      ((ConfigFlagsImpl) (ConfigFlags) ConfigFlagProvider.INSTANCE.get()).getClass();

      // The narrowing cast keeps only the low 32 bits, so 4294967297L becomes 1.
      return (int) ((Long) ConfigFlagsImpl.VALUE_FLAG.value()).longValue();
   }
}
