package com.syremex.keyboard.sdk.analytics2;

/**
 * Supplies the current value of a config flag.
 */
public interface FlagSupplier {
    /**
     * ConfigFlag catches IllegalStateException and SecurityException from this call; any other
     * exception reaches its caller.
     */
    Object get();
}
