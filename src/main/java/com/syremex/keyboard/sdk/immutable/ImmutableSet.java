/*
 * Base class for read-only sets that adds Set equality and hashing on top of the subclass's
 * contains, size and iterator.
 */
package com.syremex.keyboard.sdk.immutable;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSet<E extends Object> extends ImmutableCollection<E> implements Set<E> {
    /**
     * Cache for a list view, filled lazily by subclasses.
     */
    public transient ImmutableList<E> asList;

    public ImmutableSet() {
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            try {
                // Two sets are equal when their sizes match and every element of the other set is
                // contained. An exception from contains counts as not equal.
                return size() == ((Set) obj).size() && containsAll((Set) obj);
            } catch (ClassCastException | NullPointerException unused) {
                return false;
            }
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        Iterator it = iterator();
        int iHashCode = 0;
        while (it.hasNext()) {
            E e = (E) it.next();
            // Sums the element hashes, with null counting as 0, as Set.hashCode requires.
            iHashCode += e != null ? e.hashCode() : 0;
        }
        return iHashCode;
    }
}
