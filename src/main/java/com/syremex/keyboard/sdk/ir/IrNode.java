package com.syremex.keyboard.sdk.ir;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tree node linked to its siblings by prev and next, and to its parent by firstChild and
 * lastChild.
 */
public abstract class IrNode {
    public IrNode parent = null;

    public IrNode firstChild = null;

    public IrNode lastChild = null;

    public IrNode prev = null;

    public IrNode next = null;

    /**
     * Kept separately from the sibling links; appendChild and unlink never update this list.
     */
    public ArrayList children = null;

    /**
     * Unlinks the child from its current location and appends it as the last child of this node.
     */
    public final void appendChild(IrNode child) {
        // Unlinking first also clears parent, so setParent has to run after it.
        child.unlink();
        // May throw for block nodes, and by then the child is already detached.
        child.setParent(this);
        if (lastChild != null) {
            lastChild.next = child;
            child.prev = lastChild;
        } else {
            firstChild = child;
        }
        lastChild = child;
    }

    public final List getChildren() {
        return children != null ? Collections.unmodifiableList(children) : Collections.emptyList();
    }

    public void setParent(final IrNode node) {
        this.parent = node;
    }

    /**
     * Stores a copy of the given list, or clears it when the list is empty.
     */
    public final void setChildren(List children) {
        // Empty input is stored as null, so getChildren returns the shared empty list.
        if (children.isEmpty()) {
            this.children = null;
        } else {
            this.children = new ArrayList<>(children);
        }
    }

    public String describe() {
        return "";
    }

    @Override
    final public String toString() {
        return getClass().getSimpleName() + '{' + describe() + '}';
    }

    /**
     * Removes this node from its parent and siblings.
     */
    public final void unlink() {
        // No prev means this node was its parent's first child.
        if (prev != null) {
            prev.next = next;
        } else if (parent != null) {
            parent.firstChild = next;
        }
        if (next != null) {
            next.prev = prev;
        } else if (parent != null) {
            parent.lastChild = prev;
        }
        parent = null;
        next = null;
        prev = null;
    }
}
