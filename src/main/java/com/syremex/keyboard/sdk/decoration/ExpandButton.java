/*
 * A grid item whose span count starts at 0 until setSize changes it. Equality and hash depend only
 * on that count, and toString always reports expanded=false whatever the size.
 */
package com.syremex.keyboard.sdk.decoration;


public final class ExpandButton extends SizedItem {
    public int size = 0;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void setSize(int i) {
        this.size = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandButton)) {
            return false;
        }
        ExpandButton expandButton = (ExpandButton) obj;
        expandButton.getClass();
        int i = this.size;
        return i == expandButton.size;
    }

    public final int hashCode() {
        // Adding 0 leaves the hash equal to Integer.hashCode(size), for example 3 for a size of 3.
        return Integer.hashCode(this.size) + 0;
    }

    @Override
    public final String toString() {
        return "ExpandButton(expanded=false, size=" + this.size + ")";
    }
}
