/*
 * Defines a factory that, given a class and an encoder, yields another factory.
 */
package com.syremex.keyboard.sdk.component;

import com.syremex.keyboard.sdk.encoding.StructEncoder;

public interface ComponentFactory {
    ComponentFactory create(Class cls, StructEncoder structEncoder);
}
