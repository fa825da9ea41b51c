/*
 * Holds two MapFieldHelper instances. The full schema is loaded by reflection and is null when
 * that class cannot be found or constructed; the lite schema is always created directly.
 */
package com.syremex.keyboard.sdk.proto;

public abstract class SchemaProvider {
    public static final MapFieldHelper fullSchema;
    public static final MapFieldHelper liteSchema;

    static {
        MapFieldHelper mapFieldHelper;
        try {
            mapFieldHelper = (MapFieldHelper) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            mapFieldHelper = null;
        }
        fullSchema = mapFieldHelper;
        liteSchema = new MapFieldHelper();
    }
}
