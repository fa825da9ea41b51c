package com.syremex.keyboard.sdk.collect;

import java.util.List;

import com.syremex.keyboard.sdk.markers.MappedIterableMarker;

/**
 * Joins List with the mapped-iterable marker and declares no members of its own.
 */
public interface ExtendedList extends List, MappedIterableMarker {
}
