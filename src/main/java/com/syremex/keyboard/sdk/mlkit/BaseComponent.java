/*
 * Declares an empty abstract class that carries no state or behaviour.
 */
package com.syremex.keyboard.sdk.mlkit;

public abstract class BaseComponent {
}
