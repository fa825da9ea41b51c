/*
 * Script object value backed by a HashMap from String keys to JsValue. put with a null value
 * removes the key, so the map never holds null and lookup returns UNDEFINED for absent keys.
 * Conversions are fixed: truthy, NaN as a number and "[object Object]" as a string. copy copies
 * each property value except SymbolTable values, which are shared by reference. Method calls other
 * than toString go to ComposerTracing.callObjectMethod.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.oj.MessagingTransport;
import com.syremex.keyboard.sdk.tracing.ComposerTracing;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsObject implements SymbolTable, JsValue {
    public final HashMap properties;

    public JsObject() {
        this.properties = new HashMap();
    }

    @Override
    public final Iterator keyIterator() {
        // Iterates the live key set, so changing the map during iteration can make the iterator
        // fail.
        final Iterator it = this.properties.keySet().iterator();
        return new KeyIterator(it);
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final JsValue copy() {
        JsObject it = new JsObject();
        for (final Map.Entry entry : (Set<Map.Entry>) this.properties.entrySet()) {
            // SymbolTable values, such as nested objects, are shared rather than copied: copying
            // {a: obj, b: "x"} gives a new map whose a is the same obj and whose b is a copy.
            final boolean z5 = entry.getValue() instanceof SymbolTable;
            final HashMap hashMap = it.properties;
            if (z5) {
                hashMap.put((String) entry.getKey(), (JsValue) entry.getValue());
            } else {
                hashMap.put((String) entry.getKey(), ((JsValue) entry.getValue()).copy());
            }

        }
        return it;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final String toJsString() {
        return "[object Object]";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof JsObject)) {
            return false;
        }

        JsObject jsObject = (JsObject) obj;
        // Equality depends on the equals of the stored JsValue entries.
        return this.properties.equals(jsObject.properties);
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public final void put(String str, JsValue jsValue) {
        HashMap hashMap = this.properties;
        // A null value deletes the key instead of storing null.
        if (jsValue == null) {
            hashMap.remove(str);
        } else {
            hashMap.put(str, jsValue);
        }
    }

    @Override
    public JsValue callMethod(String str, MessagingTransport messagingTransport, ArrayList arrayList) {
        // Only "toString" is answered locally; every other name is wrapped in a StringValue and
        // handed on.
        if ("toString".equals(str)) {
            return new StringValue(toString());
        }
        return ComposerTracing.callObjectMethod(this, new StringValue(str), messagingTransport, arrayList);
    }

    @Override
    public final boolean contains(String str) {
        return this.properties.containsKey(str);
    }

    @Override
    public final JsValue lookup(String str) {
        HashMap hashMap = this.properties;
        // Missing keys give UNDEFINED, never a Java null.
        return hashMap.containsKey(str) ? (JsValue) hashMap.get(str) : UNDEFINED;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        if (!this.properties.isEmpty()) {
            // Keys come out in HashMap order, which has no defined sequence.
            for (final Object obj : this.properties.keySet()) {
                sb.append(
                        String.format(
                                "",
                                obj,
                                this.properties.get((String) obj)
                        )
                );
            }
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        sb.append("}");
        return sb.toString();
    }
}
