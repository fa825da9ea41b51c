/*
 * Base for block nodes: setParent throws unless the new parent is a BlockNode, so a null parent is
 * refused too.
 */
package com.syremex.keyboard.sdk.ir;

public abstract class BlockNode extends IrNode {
    @Override
    public final void setParent(final IrNode node) {
        if (!(node instanceof BlockNode)) {
            throw new IllegalArgumentException(
                    "Parent of block must also be block (can not be inline)"
            );
        }
        super.setParent(node);
    }
}
