/*
 * Empty final class with no members and no behavior of its own.
 */
package com.syremex.keyboard.sdk.predictionpools;

public final class PoolPlaceholderH {
}
