/*
 * Wraps one click path of a SemanticsModifierNode as a zero-argument function for accessibility
 * actions. The kind field picks the handler: 0 selects the click handler and any other value the
 * long-click handler.
 */
package com.syremex.keyboard.sdk.compose4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionCallback extends Lambda implements Function0 {
    public final int kind;
    public final SemanticsModifierNode node;

    public ActionCallback(SemanticsModifierNode node, int kind) {
        super(0);
        this.kind = kind;
        this.node = node;
    }

    /**
     * Handlers are read from the node at call time, not at construction. Both branches return
     * TRUE, even when onLongClick is null and nothing runs.
     */
    public final Boolean perform() {
        int kind = this.kind;
        SemanticsModifierNode node = this.node;
        switch (kind) {
            case 0:
                node.onClick.invoke();
                return Boolean.TRUE;
            default:
                Function0 onLongClick = node.onLongClick;
                if (onLongClick != null) {
                    onLongClick.invoke();
                }
                return Boolean.TRUE;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return perform();
            default:
                return perform();
        }
    }
}
