/*
 * Abstract map contract: entries are put with a Comparable key and can be looked up by key or by
 * position, removed, cleared, or made immutable, while subclasses provide the storage. EMPTY_SIZE
 * is set to 0 in the static block.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.AbstractMap;

public abstract class SortedArrayMap extends AbstractMap {

  public static final int EMPTY_SIZE;

  public abstract void clearEntries();

  public abstract Object getEntry(Object key);

  public abstract Object getEntryAt(int index);

  public abstract int getSize();

  public abstract void makeImmutable();

  public abstract Object putEntry(Comparable key, Object value);

  public abstract Object removeEntry(Object key);

  public SortedArrayMap() {
  }

  static {
    EMPTY_SIZE = 0;
  }
}
