/*
 * Has no state or behaviour; any two instances differ only by identity.
 */
package com.syremex.keyboard.sdk.keyboard;

public final class EmptyTag {
}
