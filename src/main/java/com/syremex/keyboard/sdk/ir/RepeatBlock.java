/*
 * Block node with one mutable int; toString omits it and prints RepeatBlock{}.
 */
package com.syremex.keyboard.sdk.ir;

public final class RepeatBlock extends BlockNode {
    public int value;
}
