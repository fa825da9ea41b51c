/*
 * Owns a native user-word store: the constructor calls Init with the given flag at once, word and
 * shortcut changes go to native methods keyed by language, and finalize calls dispose before the
 * superclass finalizer.
 */
package com.sylato.syremex.api;

public class FLUserWordManager
{
  private long nativeHandle = 0L;
  
  public FLUserWordManager(boolean flag)
  {
    Init(flag);
  }
  
  public native void Init(boolean flag);
  
  public native void addShortcuts(Shortcut[] shortcuts, String language);
  
  public native void addWords(String words, String language);
  
  public native void clear();

  public native void dispose();
  
  @Override
  public void finalize()
          throws Throwable
  {
    dispose();
    super.finalize();
  }
  
  public native void removeShortcuts(Shortcut[] shortcuts, String language);
  
  public native void removeWords(String words, String language);
}
