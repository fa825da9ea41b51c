/*
 * An abstract class with no members, usable only as a superclass.
 */
package com.syremex.keyboard.sdk.aislandui;

public abstract class ScreenBase {
}
