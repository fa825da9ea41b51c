/*
 * Contract for asking whether a class is handled and for getting that class's MessageInfo adapter.
 */
package com.syremex.keyboard.sdk.proto;

public interface ClassLookup
{
    boolean supports(final Class p0);
    
    MessageInfo getAdapter(final Class p0);
}
