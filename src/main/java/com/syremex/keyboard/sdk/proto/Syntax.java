/*
 * Lists three message syntaxes; RawMessageInfo.getSyntax picks one from its flag bits.
 */
package com.syremex.keyboard.sdk.proto;

public enum Syntax {
    PROTO2,
    PROTO3,
    EDITIONS
}
