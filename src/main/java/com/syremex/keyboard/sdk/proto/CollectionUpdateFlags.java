/*
 * Holds one boolean flag, false by default, created through a FlagBuilder on the content URI that
 * PhenotypeUris returns for the measurement package.
 */
package com.syremex.keyboard.sdk.proto;

import android.net.Uri;

public final class CollectionUpdateFlags implements CollectionFlagSet {

  public static final BooleanFlag updateWithAnalyticsFix;

  static {
    Uri uri = PhenotypeUris.getUri("com.google.android.gms.measurement");
    updateWithAnalyticsFix = new FlagBuilder(null, uri, "", "", true, false, true, false, null).createBooleanFlag("measurement.collection.service.update_with_analytics_fix", false);
  }
}
