/*
 * Cache key contract: implementations feed their identity into a message digest to form disk cache
 * keys, and they must define equals and hashCode for in-memory lookups.
 */
package com.syremex.keyboard.sdk.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    /**
     * Shared charset used to turn key strings into digest bytes.
     */
    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
