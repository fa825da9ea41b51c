/*
 * Callable singleton; each call returns a new DefaultRecord.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.concurrent.Callable;

public final class RecordFactory implements Callable {
    public static final RecordFactory INSTANCE = new RecordFactory();

    @Override
    public Object call() {
        return new DefaultRecord();
    }
}
