/*
 * IR node with three strings fixed at construction and stored exactly as given, nulls included;
 * toString shows none of them.
 */
package com.syremex.keyboard.sdk.ir;

public final class DeclarationNode extends IrNode {
    public final String first;
    public final String second;
    public final String third;

    public DeclarationNode(String one, String two, String three) {
        this.first = one;
        this.second = two;
        this.third = three;
    }
}
