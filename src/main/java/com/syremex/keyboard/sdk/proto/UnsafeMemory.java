/*
 * Thin wrapper over sun.misc.Unsafe for reading and writing int and long values at raw offsets
 * inside objects, plus two probes that report whether that access can work here. isSupported
 * checks by reflection that the Unsafe class exposes the offset, int, long and object accessors,
 * while isFieldSupported checks a smaller set and needs UnsafeUtil.findField to return a field.
 * Both return false on a null Unsafe or on any throwable, which goes to UnsafeUtil.logError. The
 * accessors do no checks of their own, and a null Unsafe makes them throw NullPointerException.
 */
package com.syremex.keyboard.sdk.proto;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeMemory {
    public final Unsafe unsafe;

    public UnsafeMemory(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Takes the offset before the object, the reverse of Unsafe.getInt's own order.
     */
    public final int getIntAt(long l, Object object) {
        return this.unsafe.getInt(object, l);
    }

    public final long getLongAt(long l, Object object) {
        return this.unsafe.getLong(object, l);
    }

    public final boolean isSupported() {
        Unsafe unsafe = this.unsafe;
        if (unsafe == null) {
            return false;
        }
        try {
            Class clazz = unsafe.getClass();
            // getMethod throws NoSuchMethodException for a missing method, which is caught below
            // and turned into false.
            clazz.getMethod("objectFieldOffset", new Class[]{Field.class});
            clazz.getMethod("arrayBaseOffset", new Class[]{Class.class});
            clazz.getMethod("arrayIndexScale", new Class[]{Class.class});
            Class<Object> clazz2 = Object.class;
            Class<Long> clazz3 = Long.TYPE;
            clazz.getMethod("getInt", new Class[]{clazz2, clazz3});
            clazz.getMethod("putInt", new Class[]{clazz2, clazz3, Integer.TYPE});
            clazz.getMethod("getLong", new Class[]{clazz2, clazz3});
            clazz.getMethod("putLong", new Class[]{clazz2, clazz3, clazz3});
            clazz.getMethod("getObject", new Class[]{clazz2, clazz3});
            clazz.getMethod("putObject", new Class[]{clazz2, clazz3, clazz2});
            return true;
        }
        catch (Throwable throwable) {
            UnsafeUtil.logError(throwable);
            return false;
        }
    }

    public final boolean isFieldSupported() {
        Unsafe unsafe = this.unsafe;
        boolean bl = false;
        if (unsafe == null) {
            return false;
        }
        try {
            Class clazz = unsafe.getClass();
            clazz.getMethod("objectFieldOffset", new Class[]{Field.class});
            clazz.getMethod("getLong", new Class[]{Object.class, Long.TYPE});
            Field field = UnsafeUtil.findField();
            if (field != null) {
                bl = true;
            }
            return bl;
        }
        catch (Throwable throwable) {
            UnsafeUtil.logError(throwable);
            return false;
        }
    }

    public final void putIntAt(long l, Object object, int n) {
        this.unsafe.putInt(object, l, n);
    }

    /**
     * Unlike putIntAt, this takes the object first and the offset second.
     */
    public final void putLongAt(Object object, long l, long l2) {
        this.unsafe.putLong(object, l, l2);
    }
}
