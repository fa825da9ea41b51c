/*
 * Contract for writing typed field values by tag, mirroring FieldReader. startMessage hands off to
 * a MessageWriter, whose startNested and endNested return a FieldWriter.
 */
package com.syremex.keyboard.sdk.encoding2;

import com.syremex.keyboard.sdk.descriptors.FieldDescriptor;
import com.syremex.keyboard.sdk.internal.ObjectRef;
import com.syremex.keyboard.sdk.eq.ExtensionField;
import com.syremex.keyboard.sdk.eq.WireType;

public interface FieldWriter {
    MessageWriter startMessage(ObjectRef objectRef, int tag);

    void writeShort(ObjectRef objectRef, int tag, short value);

    void beginMessage(FieldDescriptor fd);

    /**
     * Answers per field descriptor, with no tag or value involved.
     */
    boolean shouldWrite(FieldDescriptor fd);

    void writeDouble(ObjectRef objectRef, int tag, double value);

    /**
     * writeString and writeInt put the descriptor last, while writeLong, writeBoolean, writeObject
     * and writeGroup put it first.
     */
    void writeString(int tag, String value, FieldDescriptor fd);

    void writeInt(int tag, int value, FieldDescriptor fd);

    void writeFloat(ObjectRef objectRef, int tag, float value);

    void writeLong(FieldDescriptor fd, int tag, long value);

    void writeObject(FieldDescriptor fd, int tag, WireType wireType, Object obj);

    void writeByte(ObjectRef objectRef, int tag, byte value);

    void writeBoolean(FieldDescriptor fd, int tag, boolean value);

    void writeChar(ObjectRef objectRef, int tag, char value);

    void writeGroup(FieldDescriptor fd, int tag, ExtensionField extensionField, Object obj);
}
