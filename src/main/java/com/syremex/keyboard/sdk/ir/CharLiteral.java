/*
 * Block literal holding one mutable char; toString prints only CharLiteral{}.
 */
package com.syremex.keyboard.sdk.ir;

public final class CharLiteral extends LiteralBlock {
    public char value;
}
