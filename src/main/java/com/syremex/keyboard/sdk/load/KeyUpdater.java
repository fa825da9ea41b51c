/*
 * Callback that feeds an option's key bytes and its value into a message digest.
 */
package com.syremex.keyboard.sdk.load;

import java.security.MessageDigest;

public interface KeyUpdater<T> {
    void update(byte[] bArr, T t, MessageDigest messageDigest);
}
