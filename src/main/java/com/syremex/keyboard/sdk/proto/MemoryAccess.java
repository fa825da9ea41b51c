package com.syremex.keyboard.sdk.proto;

import libcore.io.Memory;

/** Holds the platform class used for raw memory access. */
public abstract class MemoryAccess {
    public static final Class MEMORY_CLASS = Memory.class;
}
