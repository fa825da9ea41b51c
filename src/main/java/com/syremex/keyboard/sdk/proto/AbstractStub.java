/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.syremex.keyboard.sdk.proto;

public abstract class AbstractStub {
}
