/*
 * Declares one method that turns an object and Coil request options into a key string.
 */
package com.syremex.keyboard.sdk.cache;

import coil.request.Options;

public interface KeyFormatter {
    String toKey(Object obj, Options imageRequest);
}
