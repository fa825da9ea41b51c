/*
 * A java.util.List carrying Kotlin's KMappedMarker that adds no members of its own.
 */
package com.syremex.keyboard.sdk.collect;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ExtendedList extends List, KMappedMarker {
}
