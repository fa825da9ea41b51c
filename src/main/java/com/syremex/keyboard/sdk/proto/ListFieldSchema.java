/*
 * Handles list fields stored at a raw field offset inside a message, by freezing them or merging
 * them. A lite instance and a full instance are each created once, at class load.
 */
package com.syremex.keyboard.sdk.proto;

public abstract class ListFieldSchema {

  public static final ListFieldSchemaLite liteSchema;
  public static final ListFieldSchemaFull fullSchema;

  public abstract void makeImmutableList(long offset, Object message);

  public abstract void mergeList(long offset, Object message, Object other);

  public ListFieldSchema() {
  }

  static {
    liteSchema = new ListFieldSchemaLite();
    fullSchema = new ListFieldSchemaFull();
  }
}
