/*
 * IR node with a fixed destination and title, printed like LinkNode; for example, "a" and null
 * give ReferenceNode{destination=a, title=null}.
 */
package com.syremex.keyboard.sdk.ir;

public final class ReferenceNode extends IrNode {
    public final String destination;
    public final String title;

    public ReferenceNode(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final String describe() {
        return "destination=" + destination + ", title=" + title;
    }
}
