/*
 * Base class for keyboard keys, holding an icon fixed at construction.
 */
package com.syremex.keyboard.sdk.emoji;

import co.quavinia.syremex.core.keyboard.Icon;

public abstract class Key {
    public final Icon icon;

    public Key(Icon icon) {
        this.icon = icon;
    }
}
