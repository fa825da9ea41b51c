/*
 * List type extending ValueList, adding no members of its own.
 */
package com.syremex.keyboard.sdk.proto;

public interface ExtendedValueList extends ValueList {
}
