package com.syremex.keyboard.sdk.proto;

public abstract class SchemaLoader {
    /** Schema of the full runtime, or null when that runtime is not available. */
    public static final Schema FULL_SCHEMA = loadSchemaForFullRuntime();

    public static final Schema LITE_SCHEMA = new Schema();

    /**
     * Gets the generated schema if it exists already. Otherwise, returns null.
     */
    private static Schema loadSchemaForFullRuntime() {
        Schema generated = null;
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            generated = (Schema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            // The full runtime is not present.
        }
        return generated;
    }
}
