package com.syremex.keyboard.sdk.attrs;

/**
 * Values are read by position in this array, so reordering or inserting an id shifts every index
 * that reads from it.
 */
public abstract class ThemeAttributes {
    // Styleable attribute ids: three framework attributes followed by app attributes.
    public static final int[] attributeIds = {
            16842948,
            16842987,
            16842993,
            2130969062,
            2130969063,
            2130969064,
            2130969065,
            2130969066,
            2130969244,
            2130969588,
            2130969687,
            2130969706
    };
}
