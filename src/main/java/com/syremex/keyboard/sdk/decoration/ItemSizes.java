package com.syremex.keyboard.sdk.decoration;

import com.syremex.keyboard.sdk.grid.ColumnSpanLookup;

public final class ItemSizes extends ColumnSpanLookup {
    public final ColumnsPredictionStrategy owner;

    public ItemSizes(ColumnsPredictionStrategy columnsPredictionStrategy) {
        this.owner = columnsPredictionStrategy;
    }

    @Override
    public final int sizeAt(int i) {
        return ((SizedItem) this.owner.columnsAdapter.items.get(i)).getSize();
    }
}
