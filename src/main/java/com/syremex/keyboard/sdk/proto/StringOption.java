/*
 * Option value whose convert passes a String through unchanged and turns any other object, null
 * included, into null.
 */
package com.syremex.keyboard.sdk.proto;

public final class StringOption
extends EventCounter {
    public StringOption(FlagBuilder flagBuilder, String string2, String string3) {
        super(flagBuilder, string2, string3);
    }

    @Override
    public Object convert(Object object) {
        if (object instanceof String) {
            return (String)object;
        }
        return null;
    }
}
