/*
 * Script-visible object with a name and a string-keyed table of values; equality, hashing and
 * string form all come from the name alone. Looking up an absent key gives JsValue.UNDEFINED, and
 * subclasses supply invoke for calls on the object itself.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.oj.MessagingTransport;
import com.syremex.keyboard.sdk.scripting.ComposerTracing;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class NamedObject implements SymbolTable, JsValue
{
    public final String name;
    public final HashMap entries;
    
    public NamedObject(final String name) {
        this.entries = new HashMap();
        this.name = name;
    }
    
    public final JsValue lookup(final String s) {
        // containsKey is checked first, so an absent key yields UNDEFINED rather than null.
        return this.entries.containsKey(s) ? (JsValue)this.entries.get(s) : JsValue.UNDEFINED;
    }
    
    public final boolean contains(final String s) {
        return this.entries.containsKey(s);
    }
    
    public final Iterator keyIterator() {
        return new KeyIterator(this.entries.keySet().iterator());
    }
    
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NamedObject)) {
            return false;
        }
        final NamedObject namedObject = (NamedObject)o;
        final String name = this.name;
        // With a null name, two distinct objects are unequal even if both names are null.
        return name != null && name.equals(namedObject.name);
    }
    
    /**
     * Conversions ignore the entries: boolean is always true here, and number is always NaN below.
     */
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }
    
    public final Double toNumber() {
        return Double.NaN;
    }
    
    public final String toJsString() {
        return this.name;
    }
    
    public final int hashCode() {
        final String name = this.name;
        if (name != null) {
            return name.hashCode();
        }
        return 0;
    }
    
    public JsValue copy() {
        // Returns the same instance, so a copy shares its entries with the original.
        return this;
    }
    
    public final void put(final String s, final JsValue jsValue) {
        final HashMap entries = this.entries;
        // Putting null removes the key, so put never stores a null value.
        if (jsValue == null) {
            entries.remove(s);
        }
        else {
            entries.put(s, jsValue);
        }
    }
    
    public final JsValue callMethod(final String s, final MessagingTransport messagingTransport, final ArrayList list) {
        // toString is answered here from the name. Every other method name goes to
        // ComposerTracing.invokeMethod, wrapped as a StringValue.
        if ("toString".equals(s)) {
            return new StringValue(this.name);
        }
        return ComposerTracing.invokeMethod(this, new StringValue(s), messagingTransport, list);
    }
    
    public abstract JsValue invoke(final MessagingTransport p0, final List p1);
}
