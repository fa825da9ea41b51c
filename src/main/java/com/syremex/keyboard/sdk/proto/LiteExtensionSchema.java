/*
 * Type with no state or members, used as the schema type in ExtensionSchemas.
 */
package com.syremex.keyboard.sdk.proto;

public final class LiteExtensionSchema {
}
