/*
 * Signals an unpaired UTF-16 surrogate, with a message built from the two int arguments.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.compose.ComposeHelpers;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(ComposeHelpers.concatStrIntStrInt("Unpaired surrogate at index ", i, "", i2));
    }
}
