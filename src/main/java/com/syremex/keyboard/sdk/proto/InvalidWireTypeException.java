/*
 * Parse failure raised when a protocol message tag carries a wire type that is not valid.
 */
package com.syremex.keyboard.sdk.proto;

public final class InvalidWireTypeException extends com.google.protobuf.InvalidProtocolBufferException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
