package com.sylato.syremex.api;

/**
 * Options of a temporary keyboard built from labels (createTemporaryKeyboard).
 */
public class TempKeyboardOptions
{
  public int rows;
  public int columns;

  public TempKeyboardOptions(int rows, int columns)
  {
    this.rows = rows;
    this.columns = columns;
  }
}
