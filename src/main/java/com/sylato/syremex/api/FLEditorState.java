/*
 * Holds a mutable snapshot of editor text and a selection range with plain setters and a
 * multi-line toString; fields start as empty text and selection 0 to 0.
 */
package com.sylato.syremex.api;

public class FLEditorState
{
  private String text = "";
  private int selectionStart = 0;
  private int selectionEnd = 0;
  
  @Override
  public String toString()
  {
    // Setters check nothing, so null text prints as "null" and an end below start prints as given;
    // text "hi" at 2 to 2 yields lines FLEditorState:, selectionStart: 2, selectionEnd: 2, Text:
    // <hi>.
    StringBuilder builder = new StringBuilder();
    builder.append("FLEditorState:\n");
    builder.append("selectionStart: ");
    builder.append(selectionStart);
    builder.append("\n");
    builder.append("selectionEnd: ");
    builder.append(selectionEnd);
    builder.append("\n");
    builder.append("Text: <");
    builder.append(text);
    builder.append(">\n");
    return builder.toString();
  }
  
  public int getSelectionEnd()
  {
    return selectionEnd;
  }
  
  public int getSelectionStart()
  {
    return selectionStart;
  }
  
  public String getText()
  {
    return text;
  }
  
  public void setSelectionEnd(int selectionEnd)
  {
    this.selectionEnd = selectionEnd;
  }
  
  public void setSelectionStart(int selectionStart)
  {
    this.selectionStart = selectionStart;
  }
  
  public void setText(String text)
  {
    this.text = text;
  }
}
