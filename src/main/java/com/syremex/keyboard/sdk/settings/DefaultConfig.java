/*
 * An empty IrNode subclass that adds no fields or behaviour.
 */
package com.syremex.keyboard.sdk.settings;

import com.syremex.keyboard.sdk.ir.IrNode;

public final class DefaultConfig extends IrNode {
}
