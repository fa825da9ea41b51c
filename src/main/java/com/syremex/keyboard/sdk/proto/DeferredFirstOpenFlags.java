/*
 * Creates one FlagBuilder on the measurement package URI and uses it for two flags: a boolean flag
 * with default false, kept in deferredFirstOpen, and a long flag with default 0.
 */
package com.syremex.keyboard.sdk.proto;

import android.net.Uri;

public final class DeferredFirstOpenFlags implements FlagHolder {

  public static final BooleanFlag deferredFirstOpen;

  static {
    Uri uri = PhenotypeUris.getUri("com.google.android.gms.measurement");
    FlagBuilder flagBuilder = new FlagBuilder(null, uri, "", "", true, false, true, false, null);
    deferredFirstOpen = flagBuilder.createBooleanFlag("measurement.service.deferred_first_open", false);
    flagBuilder.createLongFlag("measurement.id.service.deferred_first_open", 0L);
  }
}
