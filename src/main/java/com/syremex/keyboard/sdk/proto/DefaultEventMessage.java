/*
 * Builder whose starting message is the EventBatch default instance, passed to the superclass.
 */
package com.syremex.keyboard.sdk.proto;

public final class DefaultEventMessage extends AbstractBuilder {

  public DefaultEventMessage() {
    super(EventBatch.getDefaultInstance());
  }
}
