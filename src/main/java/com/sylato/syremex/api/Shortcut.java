package com.sylato.syremex.api;

/**
 * A text shortcut handed to the engine: typing key offers value.
 */
public class Shortcut
{
  public String key;
  public String value;

  public Shortcut(String key, String value)
  {
    this.key = key;
    this.value = value;
  }
}
