/*
 * Builds one shared supplier from ImmutableMapSupplier.INSTANCE when the class loads. An instance
 * that already is a NonSerializableSupplier or SerializableSupplier is kept as it is. Otherwise it
 * is wrapped in SerializableSupplier if it implements Serializable and in NonSerializableSupplier
 * if not, so the wrapper's type shows whether the supplied object can be serialized.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.common.NonSerializableSupplier;
import com.syremex.keyboard.sdk.common.SerializableSupplier;
import com.syremex.keyboard.sdk.common.Supplier;

import java.io.Serializable;

public abstract class SerializableWrappers {

    public static final Supplier SUPPLIER;

    static {
        Supplier immutableMapSupplier = ImmutableMapSupplier.INSTANCE;
        boolean isNonSerializable = immutableMapSupplier instanceof NonSerializableSupplier;
        Supplier nonSerializableSupplier = immutableMapSupplier;
        // Wraps the shared supplier unless it already is one of the wrappers
        if (!isNonSerializable) {
            if (!(immutableMapSupplier instanceof SerializableSupplier)) {
                if (immutableMapSupplier instanceof Serializable) {
                    nonSerializableSupplier = new SerializableSupplier(immutableMapSupplier);
                } else {
                    nonSerializableSupplier = new NonSerializableSupplier(immutableMapSupplier);
                }
            }
        }
        SUPPLIER = nonSerializableSupplier;
    }
}
