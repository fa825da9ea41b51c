/*
 * Defines a key that carries only the backspace icon, with one shared instance.
 */
package com.syremex.keyboard.sdk.emoji;

import co.quavinia.syremex.core.keyboard.Icon;

public final class BackspaceKey extends Key {

    public static final BackspaceKey INSTANCE = new BackspaceKey();

    public BackspaceKey() {
        super(Icon.BACKSPACE);
    }
}
