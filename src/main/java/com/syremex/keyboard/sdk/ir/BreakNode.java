/*
 * Stateless IR node; it inherits setParent, so any parent is accepted.
 */
package com.syremex.keyboard.sdk.ir;

public final class BreakNode extends IrNode {}
