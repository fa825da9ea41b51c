/*
 * Mutable per-node record holding a parent LayoutNode, an insertion-ordered children map, and a
 * start offset that defaults to Offset.DEFAULT.
 */
package com.syremex.keyboard.sdk.compose4;

import java.util.LinkedHashMap;

import com.syremex.keyboard.sdk.geometry.Offset;
import com.syremex.keyboard.sdk.node.LayoutNode;

public final class NodeState {
    public LayoutNode parent;
    public final LinkedHashMap children = new LinkedHashMap();
    public long startOffset = Offset.DEFAULT;
}
