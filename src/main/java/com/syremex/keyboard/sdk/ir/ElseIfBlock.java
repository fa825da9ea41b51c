/*
 * Block node with no state; its parent must also be a block.
 */
package com.syremex.keyboard.sdk.ir;

public final class ElseIfBlock extends BlockNode {}
