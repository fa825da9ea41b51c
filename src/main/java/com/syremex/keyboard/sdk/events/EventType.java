/*
 * Enumerates event kinds with fixed protobuf numbers 0 to 2 and exposes them through getNumber for
 * proto encoding; UNKNOWN_EVENT holds the zero value.
 */
package com.syremex.keyboard.sdk.events;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum EventType implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    private final int number_;

    EventType(int number) {
        this.number_ = number;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}
