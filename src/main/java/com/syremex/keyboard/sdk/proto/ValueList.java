/*
 * Random-access List that can make a mutable copy with a chosen capacity.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.List;
import java.util.RandomAccess;

public interface ValueList extends List, RandomAccess {
    ValueList mutableCopyWithCapacity(int i);
}
