/*
 * IR node with a mutable string value; toString still prints only NameNode{}.
 */
package com.syremex.keyboard.sdk.ir;

public final class NameNode extends IrNode {
    public String value;
}
