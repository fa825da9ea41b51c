/*
 * Declares an empty final class with no fields or methods.
 */
package com.syremex.keyboard.sdk.mlkit;

public final class Marker {
}
