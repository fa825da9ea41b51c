/*
 * An empty abstract class with no members or behavior.
 */
package com.syremex.keyboard.sdk.base;

public abstract class AbstractBase {
}
