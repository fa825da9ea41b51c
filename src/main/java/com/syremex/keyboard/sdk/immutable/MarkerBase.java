/*
 * Empty abstract class with no members; it can only serve as a common supertype.
 */
package com.syremex.keyboard.sdk.immutable;

public abstract class MarkerBase {}
