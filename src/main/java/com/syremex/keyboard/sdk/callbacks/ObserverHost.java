/*
 * Declares an empty type that ContentChangeObserver expects to be a MainActivity.
 */
package com.syremex.keyboard.sdk.callbacks;

public interface ObserverHost {}
