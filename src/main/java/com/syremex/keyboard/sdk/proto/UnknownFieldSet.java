/*
 * Stores fields that have no declared slot as parallel arrays of wire tags and values. It appends
 * to them only while mutable, and it can compute their encoded size and write them out again. Each
 * tag packs the field number in its upper bits and the wire type in its low three bits. The wire
 * type decides the value's Java type: Long for varint and fixed64, ByteStringValue for
 * length-delimited, a nested UnknownFieldSet for groups, and Integer for fixed32.
 * getSerializedSize caches its result in memoizedSize, and equals and hashCode look only at the
 * first count entries.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.pk.InputContextHolder;
import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Number of used entries. The tags and values arrays may be longer, and slots past count hold
     * no fields.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    /**
     * -1 means the size has not been computed yet. Once getSerializedSize stores a value, that
     * value is returned as is, and addField does not reset it.
     */
    public int memoizedSize;

    /**
     * Shared empty set that is not mutable, so addField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE;

    public UnknownFieldSet(int count, int[] tags, Object[] objects, boolean mutable) {
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = objects;
        this.mutable = mutable;
    }

    public static UnknownFieldSet newInstance() {
        // A fresh mutable set starts with room for 8 entries.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public int getSerializedSize() {
        int value;
        int size = this.memoizedSize;
        if(size != -1) {
            return size;
        }

        int unsignedTag = 0;
        for(int i = 0; i < this.count; ++i) {
            int tag = this.tags[i];
            // For example, tag 26 gives field number 26 >>> 3 = 3 and wire type 26 & 7 = 2, a
            // length-delimited value.
            int fieldNumber = tag >>> 3;
            switch(tag & 0x7) {
                case 0: {
                    value = CodedSizes.computeUInt64Size(fieldNumber, ((Long)this.values[i]));
                    break;
                }
                case 1: {
                    ((Long)this.values[i]).longValue();
                    value = CodedSizes.computeFixed64Size(fieldNumber);
                    break;
                }
                case 2: {
                    value = CodedSizes.computeBytesSize(fieldNumber, ((ByteStringValue)this.values[i]));
                    break;
                }
                case 3: {
                    // A group has no length prefix, so its size is the nested set's size plus a
                    // start tag and an end tag, each the size of this field's tag. The continue
                    // skips the shared addition below because this entry is already counted.
                    unsignedTag += ((UnknownFieldSet)this.values[i]).getSerializedSize() + (CodedSizes.computeTagSize(fieldNumber) << 1);
                    continue;
                }
                case 5: {
                    ((Integer)this.values[i]).intValue();
                    value = CodedSizes.computeFixed32Size(fieldNumber);
                    break;
                }
                default: {
                    // Wire types 4, 6 and 7 arrive here and fail as an IllegalStateException that
                    // wraps an InvalidWireTypeException.
                    int errorCode = InvalidProtocolException.ERROR_CODE;
                    InvalidWireTypeException exception = new InvalidWireTypeException();
                    throw new IllegalStateException(exception);
                }
            }

            unsignedTag += value;
        }

        this.memoizedSize = unsignedTag;
        return unsignedTag;
    }

    public void ensureCapacity(int capacity) {
        int[] tagsCurrent = this.tags;
        // Grows only when the requested capacity exceeds the tag array, and never shrinks.
        if(capacity > tagsCurrent.length) {
            int c = this.count;
            // The new length is 1.5 times count, raised to the requested capacity when that is
            // larger and to at least 8. For example, with count 8 and capacity 9, both arrays grow
            // from 8 to 12.
            int regularIncrement = c / 2 + c;
            int sizeNeeded = regularIncrement < capacity ? capacity : regularIncrement;
            if(sizeNeeded < 8) {
                sizeNeeded = 8;
            }

            this.tags = Arrays.copyOf(tagsCurrent, sizeNeeded);
            this.values = Arrays.copyOf(this.values, sizeNeeded);
        }
    }

    public void addField(int tag, Object value) {
        // Only sets created as mutable, such as those from newInstance, accept new fields.
        if(!this.mutable) {
            throw new UnsupportedOperationException();
        }

        // Makes room for one more entry, then writes the tag and value at index count. The value's
        // type must match the tag's wire type, because getSerializedSize and writeTo cast by wire
        // type.
        this.ensureCapacity(this.count + 1);
        int[] tagArray = this.tags;
        int index = this.count;
        tagArray[index] = tag;
        this.values[index] = value;
        this.count = index + 1;
    }

    public void writeTo(InputContextHolder outputContext) {
        // An empty set writes nothing and returns before the output is null-checked.
        if(this.count == 0) {
            return;
        }

        outputContext.getClass();
        for(int i = 0; i < this.count; ++i) {
            int t = this.tags[i];
            Object value = this.values[i];
            int fieldNumber = t >>> 3;
            switch(t & 0x7) {
                case 0: {
                    outputContext.writeUInt64(fieldNumber, ((Long)value));
                    break;
                }
                case 1: {
                    outputContext.writeFixed64(fieldNumber, ((Long)value));
                    break;
                }
                case 2: {
                    outputContext.writeBytes(fieldNumber, ((ByteStringValue)value));
                    break;
                }
                case 3: {
                    // The nested set's fields are framed by start and end group markers, which
                    // match the two tags counted in getSerializedSize.
                    outputContext.writeStartGroup(fieldNumber);
                    ((UnknownFieldSet)value).writeTo(outputContext);
                    outputContext.writeEndGroup(fieldNumber);
                    break;
                }
                case 5: {
                    outputContext.writeFixed32(fieldNumber, ((Integer)value));
                    break;
                }
                default: {
                    // Unlike getSerializedSize, an unsupported wire type here throws a
                    // RuntimeException that wraps the result of
                    // InvalidProtocolException.invalidWireType.
                    throw new RuntimeException(InvalidProtocolException.invalidWireType());
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(obj == null) {
            return false;
        }

        if(!(obj instanceof UnknownFieldSet)) {
            return false;
        }

        UnknownFieldSet other = (UnknownFieldSet)obj;
        // The counts must match before any array is read, so both loops stay within each set's
        // used entries.
        int count = this.count;
        if(count != other.count) {
            return false;
        }

        int[] tags = this.tags;
        int[] othertags = other.tags;
        boolean tagEquals;
        for(int i = 0; true; ++i) {
            if(i >= count) {
                tagEquals = true;
                break;
            }

            // Tags are compared position by position, so the same fields added in a different
            // order make the sets unequal.
            if(tags[i] != othertags[i]) {
                tagEquals = false;
                break;
            }
        }

        if(!tagEquals) {
            return false;
        }

        Object[] values = this.values;
        Object[] otherValues = other.values;
        int count2 = this.count;
        boolean valueEquals;
        for(int i = 0; true; ++i) {
            if(i >= count2) {
                valueEquals = true;
                break;
            }

            if(!values[i].equals(otherValues[i])) {
                valueEquals = false;
                break;
            }
        }

        if(!valueEquals) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds count, the used tags and the used values together with multiplier 31, and each
        // list hash starts from 17. For an empty set: (0 + 527) * 31 = 16337, then (16337 + 17) *
        // 31 + 17 = 506991.
        int result = (this.count + 0x20F) * 0x1F;
        int count = this.count;
        int[] tags = this.tags;
        int result1 = 17;
        for(int i = 0; i < count; ++i) {
            result1 = result1 * 0x1F + tags[i];
        }

        int result2 = (result + result1) * 0x1F;
        Object[] values = this.values;
        int count2 = this.count;
        int result3 = 17;
        for(int i1 = 0; i1 < count2; ++i1) {
            result3 = result3 * 0x1F + values[i1].hashCode();
        }

        return result2 + result3;
    }

    static {
        // The arrays have length 0 and mutable is false, so this instance can never gain fields.
        DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);
    }
}
