/*
 * Supplies ServiceFlags from one shared INSTANCE, whose LazySupplier wraps a ServiceFlagsImpl made
 * in the constructor. get casts the held instance to ServiceFlags.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.common.LazySupplier;
import com.syremex.keyboard.sdk.common.Supplier;

public final class ServiceSupplier implements Supplier {

  public static final ServiceSupplier INSTANCE = new ServiceSupplier();
  public final LazySupplier lazyValue;

  @Override
  public final Object get() {
    return (ServiceFlags) lazyValue.instance;
  }

  public ServiceSupplier() {
    ServiceFlagsImpl serviceFlags = new ServiceFlagsImpl();
    lazyValue = new LazySupplier(serviceFlags);
  }
}
