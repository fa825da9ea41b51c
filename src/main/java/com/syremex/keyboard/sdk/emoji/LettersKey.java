/*
 * Defines a key that carries only the letters icon, with one shared instance.
 */
package com.syremex.keyboard.sdk.emoji;

import co.quavinia.syremex.core.keyboard.Icon;

public final class LettersKey extends Key {

    public static final LettersKey INSTANCE = new LettersKey();

    public LettersKey() {
        super(Icon.LETTERS);
    }
}
