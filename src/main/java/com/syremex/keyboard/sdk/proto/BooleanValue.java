/*
 * Wraps a Java boolean as an immutable JsValue, so script code can turn it into a boolean, a
 * number (1.0 or 0.0) or the string "true" or "false". The only method script code can call on it
 * is toString. Equality and hashing follow the wrapped value, so two instances holding true are
 * equal and hash alike.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.oj.MessagingTransport;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements JsValue {
    public final boolean value;

    public BooleanValue(Boolean bool) {
        // A null Boolean becomes false instead of throwing.
        this.value = bool == null ? false : bool.booleanValue();
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BooleanValue)) {
                return false;
            }
            return this.value == ((BooleanValue) obj).value;
        }
        return true;
    }

    @Override // com.syremex.keyboard.sdk.proto.JsValue
    public final JsValue callMethod(String str, MessagingTransport messagingTransport, ArrayList arrayList) {
        boolean z = this.value;
        if ("toString".equals(str)) {
            return new StringValue(Boolean.toString(z));
        }
        // Any other method name fails. Calling "foo" on a true value throws with the message
        // "true.foo is not a function."
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", Boolean.toString(z), str));
    }

    @Override // com.syremex.keyboard.sdk.proto.JsValue
    public final JsValue copy() {
        return new BooleanValue(Boolean.valueOf(this.value));
    }

    public final int hashCode() {
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override // com.syremex.keyboard.sdk.proto.JsValue
    public final Iterator keyIterator() {
        // Booleans expose no keys, so callers receive null, not an empty iterator.
        return null;
    }

    @Override // com.syremex.keyboard.sdk.proto.JsValue
    public final Boolean toBoolean() {
        return Boolean.valueOf(this.value);
    }

    @Override // com.syremex.keyboard.sdk.proto.JsValue
    public final Double toNumber() {
        return Double.valueOf(this.value ? 1.0d : 0.0d);
    }

    @Override // com.syremex.keyboard.sdk.proto.JsValue
    public final String toJsString() {
        return Boolean.toString(this.value);
    }

    public final String toString() {
        return String.valueOf(this.value);
    }
}
