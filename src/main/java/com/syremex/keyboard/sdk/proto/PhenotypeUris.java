/*
 * Caches content URIs by name. getUri is synchronized on the class; on a miss it appends the
 * encoded name to a fixed prefix and stores the result, so later calls return the same Uri object.
 */
package com.syremex.keyboard.sdk.proto;

import android.net.Uri;
import com.syremex.keyboard.sdk.collection.LookupMap;

public abstract class PhenotypeUris {

  public static final LookupMap uriCache = new LookupMap();

  public static synchronized Uri getUri(String name) {
    LookupMap cache;
    Uri uri;
    cache = uriCache;
    uri = (Uri) cache.get(name);
    if (uri == null) {
      uri = Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(name));
      cache.put(name, uri);
    }
    return uri;
  }
}
