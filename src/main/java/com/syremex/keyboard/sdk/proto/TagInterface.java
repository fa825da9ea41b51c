/*
 * Empty interface that declares no members.
 */
package com.syremex.keyboard.sdk.proto;

public interface TagInterface
{
}
