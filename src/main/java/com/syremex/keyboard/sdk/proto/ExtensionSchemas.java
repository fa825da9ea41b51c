/*
 * Holds two extension schemas created once, when the class loads. LITE_SCHEMA is always a new
 * LiteExtensionSchema. FULL_SCHEMA is built by reflection from a class looked up by name, and it
 * stays null if the lookup, the construction or the cast fails.
 */
package com.syremex.keyboard.sdk.proto;

public abstract class ExtensionSchemas {
    public static final LiteExtensionSchema LITE_SCHEMA;
    public static final LiteExtensionSchema FULL_SCHEMA;

    static {
        LiteExtensionSchema liteSchema = new LiteExtensionSchema();
        LITE_SCHEMA = liteSchema;
        LiteExtensionSchema newSchema = null;
        try {
            Class clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            // A failed cast raises ClassCastException, which the catch also absorbs.
            newSchema = (LiteExtensionSchema)clazz.getDeclaredConstructor().newInstance();
        }
        catch(Exception exception) {
            // The full schema is optional; leave it null when unavailable
        }

        FULL_SCHEMA = newSchema;
    }
}
