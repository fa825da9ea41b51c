/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.syremex.keyboard.sdk.listeners;

public interface ErrorListener {
}
