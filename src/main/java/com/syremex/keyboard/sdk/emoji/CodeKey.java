/*
 * Base class for keys that hold code points and a weight alongside an icon; the weight starts at
 * zero.
 */
package com.syremex.keyboard.sdk.emoji;

import co.quavinia.syremex.core.keyboard.Icon;

public abstract class CodeKey extends Key {
    public int[] codePoints;
    public float weight;

    public CodeKey(int[] iArr, Icon icon) {
        super(icon);
        this.codePoints = iArr;
        this.weight = 0.0f;
    }
}
