/*
 * Contract for writing bare values, with tags written separately through writeTag. startGroup
 * returns another MessageWriter, while startNested and endNested return a FieldWriter, linking
 * back to the field-level interface.
 */
package com.syremex.keyboard.sdk.encoding2;

import com.syremex.keyboard.sdk.descriptors.FieldDescriptor;
import com.syremex.keyboard.sdk.modules.Descriptor;
import com.syremex.keyboard.sdk.eq.WireType;

public interface MessageWriter {
    void writeChar(char value);

    void finish();

    /**
     * Takes a descriptor and an int index, rather than the tag used by the FieldWriter methods.
     */
    void writeTag(FieldDescriptor fieldDescriptor, int index);

    void writeString(String value);

    FieldWriter startNested(FieldDescriptor fieldDescriptor);

    Descriptor getDescriptor();

    void endMessage();

    MessageWriter startGroup(FieldDescriptor fieldDescriptor);

    void writeDouble(double value);

    void writeShort(short value);

    void writeObject(WireType wireType, Object obj);

    void writeByte(byte value);

    void writeBoolean(boolean value);

    FieldWriter endNested(FieldDescriptor fieldDescriptor);

    void writeInt(int value);

    void writeFloat(float value);

    void writeLong(long value);
}
