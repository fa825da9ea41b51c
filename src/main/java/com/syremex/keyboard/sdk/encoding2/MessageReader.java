/*
 * Contract for reading bare values one after another. Only getInt and the two open methods take a
 * FieldDescriptor; openNested returns another MessageReader, while openMessage returns a
 * FieldReader.
 */
package com.syremex.keyboard.sdk.encoding2;

import com.syremex.keyboard.sdk.descriptors.FieldDescriptor;
import com.syremex.keyboard.sdk.eq.ExtensionInfo;

public interface MessageReader {
    void reset2();

    short getShort();

    String getString();

    float getFloat();

    double getDouble();

    FieldReader openMessage(FieldDescriptor fieldDescriptor);

    long getLong();

    Object getObject(ExtensionInfo extensionInfo);

    boolean hasMore();

    boolean isDone();

    MessageReader openNested(FieldDescriptor fieldDescriptor);

    char getChar();

    int getInt(FieldDescriptor fieldDescriptor);

    int getCount();

    byte getByte();
}
