/*
 * Block node storing a char label, line, column and text; toString prints none of them.
 */
package com.syremex.keyboard.sdk.ir;

public final class SwitchBlock extends BlockNode {
    public char label;

    public int line;

    public int column;

    public String text;
}
