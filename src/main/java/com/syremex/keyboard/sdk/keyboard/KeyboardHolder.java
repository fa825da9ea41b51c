/*
 * Wraps one KeyboardController, fixed at construction in a public final field.
 */
package com.syremex.keyboard.sdk.keyboard;

import co.quavinia.syremex.core.keyboard.KeyboardController;

public final class KeyboardHolder {

    public final KeyboardController keyboard;

    public KeyboardHolder(KeyboardController keyboard) {
        this.keyboard = keyboard;
    }
}
