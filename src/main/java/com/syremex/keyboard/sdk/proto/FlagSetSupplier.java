/*
 * Supplies a FlagSet from one shared INSTANCE, whose LazySupplier wraps a FeatureTrackingFlags
 * object made in the constructor.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.common.LazySupplier;
import com.syremex.keyboard.sdk.common.Supplier;

public final class FlagSetSupplier implements Supplier {

  public static final FlagSetSupplier INSTANCE = new FlagSetSupplier();
  public final LazySupplier lazyValue;

  @Override
  public final Object get() {
    return (FlagSet) lazyValue.instance;
  }

  public FlagSetSupplier() {
    FeatureTrackingFlags featureTrackingFlags = new FeatureTrackingFlags();
    lazyValue = new LazySupplier(featureTrackingFlags);
  }

  /**
   * Fetches the value and calls getClass on it, so the cast and lookup run now; a value that is
   * not a FlagSet throws ClassCastException, and a null throws NullPointerException.
   */
  public static void ensureInitialized() {
    ((FlagSet) INSTANCE.get()).getClass();
  }
}
