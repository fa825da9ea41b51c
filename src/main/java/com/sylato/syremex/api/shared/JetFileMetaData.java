package com.sylato.syremex.api.shared;

/**
 * What a language pack says of itself: its default keyboard layout, all its layouts and its
 * version.
 */
public class JetFileMetaData
{
  public String defaultKeyboard;
  public String[] keyboardNames;
  public String version;

  public JetFileMetaData(String defaultKeyboard, String[] keyboardNames, String version)
  {
    this.defaultKeyboard = defaultKeyboard;
    this.keyboardNames = keyboardNames;
    this.version = version;
  }
}
