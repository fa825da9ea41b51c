/*
 * Registry with no entries; EMPTY_REGISTRY is one instance made at class load, while
 * sharedInstance starts as null.
 */
package com.syremex.keyboard.sdk.proto;

import java.util.Collections;

public final class EmptyRegistry {

  public static volatile EmptyRegistry sharedInstance;
  public static final EmptyRegistry EMPTY_REGISTRY = new EmptyRegistry();

  public EmptyRegistry() {
    Collections.emptyMap();
  }
}
