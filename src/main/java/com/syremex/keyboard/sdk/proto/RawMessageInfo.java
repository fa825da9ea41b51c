/*
 * Keeps a message's default instance, info string and object table, and decodes a flags integer
 * from the start of the info string to tell which syntax applies.
 */
package com.syremex.keyboard.sdk.proto;

public final class RawMessageInfo implements MessageInfo {
    public final MessageMarker defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(GeneratedMessage generatedMessage, String str, Object[] objArr) {
        this.defaultInstance = generatedMessage;
        this.info = str;
        this.objects = objArr;
        // The info string must be non-empty, and if every char from here on is at or above 55296,
        // charAt runs off the end and throws.
        char charAt = str.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // The flags span several chars, 13 bits each, until one below the surrogate range.
        int c = charAt & 8191;
        int i2 = 1;
        int i3 = 13;
        while (true) {
            int i4 = i2 + 1;
            char charAt2 = str.charAt(i2);
            if (charAt2 < 55296) {
                this.flags = c | (charAt2 << i3);
                return;
            } else {
                c |= (charAt2 & 8191) << i3;
                i3 += 13;
                i2 = i4;
            }
        }
    }

    public final MessageMarker getDefaultInstance() {
        return this.defaultInstance;
    }

    public final Syntax getSyntax() {
        int i = this.flags;
        // Bit 1 wins: flags 5 gives PROTO2, 4 gives EDITIONS and 0 gives PROTO3.
        return (i & 1) != 0 ? Syntax.PROTO2 : (i & 4) == 4 ? Syntax.EDITIONS : Syntax.PROTO3;
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
