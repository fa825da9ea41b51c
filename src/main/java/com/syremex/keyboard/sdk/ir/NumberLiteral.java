/*
 * Block literal holding both an int and a char; toString shows neither.
 */
package com.syremex.keyboard.sdk.ir;

public final class NumberLiteral extends LiteralBlock {
    public int intValue;
    public char charValue;
}
