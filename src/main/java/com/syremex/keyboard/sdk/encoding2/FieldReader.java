/*
 * Contract for reading typed field values from an encoded message. Each value is addressed by a
 * tag and either a FieldDescriptor or an ObjectRef, and readObject and readGroup also take an
 * extra object argument.
 */
package com.syremex.keyboard.sdk.encoding2;

import com.syremex.keyboard.sdk.descriptors.FieldDescriptor;
import com.syremex.keyboard.sdk.internal.ObjectRef;
import com.syremex.keyboard.sdk.modules.Descriptor;
import com.syremex.keyboard.sdk.eq.ExtensionField;
import com.syremex.keyboard.sdk.eq.ExtensionInfo;

public interface FieldReader {
    boolean readBoolean(FieldDescriptor fd, int tag);

    /**
     * Returns a MessageReader, whose openMessage leads back to a FieldReader, so callers can move
     * between the two reader levels.
     */
    MessageReader readMessage(ObjectRef objectRef, int tag);

    void beginMessage(FieldDescriptor fd);

    Descriptor getDescriptor();

    int getCount(FieldDescriptor fd);

    int readInt(FieldDescriptor fd, int tag);

    void reset();

    double readDouble(ObjectRef objectRef, int tag);

    char readChar(ObjectRef objectRef, int tag);

    short readShort(ObjectRef objectRef, int tag);

    String readString(FieldDescriptor fd, int tag);

    byte readByte(ObjectRef objectRef, int tag);

    float readFloat(ObjectRef objectRef, int tag);

    Object readObject(FieldDescriptor fd, int tag, ExtensionField extensionField, Object obj);

    long readLong(FieldDescriptor fd, int tag);

    Object readGroup(FieldDescriptor fd, int tag, ExtensionInfo extensionInfo, Object obj);
}
