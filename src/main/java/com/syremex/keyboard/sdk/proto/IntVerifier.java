/*
 * One-method check of whether an int number is acceptable.
 */
package com.syremex.keyboard.sdk.proto;

public interface IntVerifier {
    boolean isValidNumber(int i);
}
