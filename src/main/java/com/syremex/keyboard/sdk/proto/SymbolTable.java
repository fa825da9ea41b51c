/*
 * Name-to-JsValue store with a membership test, lookup and put; NamedObject implements it.
 */
package com.syremex.keyboard.sdk.proto;

public interface SymbolTable
{
    boolean contains(final String p0);
    
    JsValue lookup(final String p0);
    
    void put(final String p0, final JsValue p1);
}
