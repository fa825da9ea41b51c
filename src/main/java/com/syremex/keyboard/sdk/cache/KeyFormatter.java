package com.syremex.keyboard.sdk.cache;

import com.syremex.keyboard.sdk.imagerequest.n;

/**
 * Turns a source object into a string cache key for a request.
 */
public interface KeyFormatter {
    String toKey(Object obj, n imageRequest);
}
