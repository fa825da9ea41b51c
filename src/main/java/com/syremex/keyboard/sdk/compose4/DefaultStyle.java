/*
 * A BaseStyle built from false and three null arguments, adding nothing else.
 */
package com.syremex.keyboard.sdk.compose4;

public final class DefaultStyle extends BaseStyle {
    protected DefaultStyle() {
        super(false, null, null, null);
    }
}
