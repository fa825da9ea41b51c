/*
 * An empty interface that adds no methods, so it works only as a type.
 */
package com.syremex.keyboard.sdk.proto;

public interface SessionFlags {
}
