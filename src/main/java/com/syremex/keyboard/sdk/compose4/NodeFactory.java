/*
 * Contract for building a NodeInstance from a NodeSource inside a Composer.
 */
package com.syremex.keyboard.sdk.compose4;

import com.syremex.keyboard.sdk.node.NodeSource;
import androidx.compose.runtime.Composer;

public interface NodeFactory {
    NodeInstance create(NodeSource source, Composer composer);
}
