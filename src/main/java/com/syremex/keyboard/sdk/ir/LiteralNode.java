/*
 * IR node with a mutable literal string, which toString prints as LiteralNode{literal=…}.
 */
package com.syremex.keyboard.sdk.ir;

public final class LiteralNode extends IrNode {
    public String literal;

    public LiteralNode(String literal) {
        this.literal = literal;
    }

    @Override
    public final String describe() {
        return "literal=" + literal;
    }
}
