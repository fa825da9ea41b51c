/*
 * Wraps an object as a key. It feeds the object's string form into a digest and hands equality and
 * hash code to the object, so two keys match when their wrapped objects are equal.
 */
package com.syremex.keyboard.sdk.key;

import com.syremex.keyboard.sdk.load.g;

import java.security.MessageDigest;

public final class ObjectKey implements g {
    public final Object object;

    public ObjectKey(Object obj) {
        com.syremex.keyboard.sdk.ze.a.R(obj);
        this.object = obj;
    }

    @Override // com.syremex.keyboard.sdk.s9.g
    public final void b(MessageDigest messageDigest) {
        // The string is encoded with the charset held in g.a_3 before it is added to the digest.
        messageDigest.update(this.object.toString().getBytes(g.a_3));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) obj;
            return this.object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    public final String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
