/*
 * Declares a single lookup that maps a string key to an object.
 */
package com.syremex.keyboard.sdk.proto;

public interface Lookup {
    Object lookup(String str);
}
