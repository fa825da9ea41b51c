/*
 * Base type for grid items that report and accept the number of spans they take.
 */
package com.syremex.keyboard.sdk.decoration;

public abstract class SizedItem {
    public abstract int getSize();

    public abstract void setSize(int i);
}
