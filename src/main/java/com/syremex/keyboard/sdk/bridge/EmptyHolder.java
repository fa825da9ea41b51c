/*
 * An empty final class with no fields or methods.
 */
package com.syremex.keyboard.sdk.bridge;

public final class EmptyHolder {
}
