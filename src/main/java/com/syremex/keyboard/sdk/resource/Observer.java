/*
 * Empty marker interface; ResultWriter casts its argument to it before use.
 */
package com.syremex.keyboard.sdk.resource;

public interface Observer {
}
