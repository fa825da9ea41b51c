/*
 * Reads and writes list fields through UnsafeUtil at a given offset. It can freeze a message's
 * list, or merge another message's list into it.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.List;

public final class ListFieldSchemaFull extends ListFieldSchema {

  @Override
  public final void makeImmutableList(long offset, Object message) {
    MutableList mutableList = (MutableList) (ValueList) UnsafeUtil.getObject(offset, message);
    if (mutableList.isMutable) {
      mutableList.isMutable = false;
    }
  }

  @Override
  public final void mergeList(long offset, Object message, Object other) {
    ValueList valueList = (ValueList) UnsafeUtil.getObject(offset, message);
    List otherList = (ValueList) UnsafeUtil.getObject(offset, other);
    int size = valueList.size();
    int otherSize = otherList.size();
    // Appends only when both lists have items. A frozen target is first replaced by a copy with
    // capacity for both sizes, and addAll runs on that copy.
    if (size > 0 && otherSize > 0) {
      if (!((MutableList) valueList).isMutable) {
        valueList = valueList.mutableCopyWithCapacity(otherSize + size);
      }
      valueList.addAll(otherList);
    }
    // An empty target takes the other message's list object itself. For example, sizes 0 and 3
    // store the other list, and sizes 2 and 3 store a five-item list.
    UnsafeUtil.putObject(offset, message, size > 0 ? valueList : otherList);
  }
}
