/*
 * Empty marker interface with no members; a type opts in only by implementing it.
 */
package com.syremex.keyboard.sdk.markers;

public interface CacheKeyMarker {
}
