/*
 * Tells a GridLayoutManager how many spans each position takes by reading the size of the item at
 * that position in the owner's column adapter list.
 */
package com.syremex.keyboard.sdk.decoration;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ItemSizes extends GridLayoutManager.SpanSizeLookup {
    public final ColumnsPredictionStrategy owner;

    public ItemSizes(ColumnsPredictionStrategy columnsPredictionStrategy) {
        this.owner = columnsPredictionStrategy;
    }

    @Override
    public final int getSpanSize(int i) {
        // For example, an Empty(3) at position 2 makes that cell three spans wide.
        return ((SizedItem) this.owner.columnsAdapter.items.get(i)).getSize();
    }
}
