/*
 * Holds text, context and a composing range in mutable fields; the no-argument constructor keeps
 * defaults of empty strings and -1 for both composing bounds, while the four-argument one sets all
 * four.
 */
package com.sylato.syremex.api;

public class FLExternalACState
{
  private String context = "";
  private int composingEnd = -1;
  private int composingStart = -1;
  private String text = "";
  
  public FLExternalACState() {}
  
  /**
   * Argument order is text, context, start, end, which differs from the field declaration order,
   * so positional calls must pass composingStart before composingEnd.
   */
  public FLExternalACState(String text, String context, int composingStart, int composingEnd)
  {
    this.text = text;
    this.context = context;
    this.composingStart = composingStart;
    this.composingEnd = composingEnd;
  }
  
  public int getComposingEnd()
  {
    return composingEnd;
  }
  
  public int getComposingStart()
  {
    return composingStart;
  }
  
  public String getContext()
  {
    return context;
  }
  
  public String getText()
  {
    return text;
  }
  
  public void setComposingEnd(int composingEnd)
  {
    this.composingEnd = composingEnd;
  }
  
  public void setComposingStart(int composingStart)
  {
    this.composingStart = composingStart;
  }
  
  public void setContext(String context)
  {
    this.context = context;
  }
  
  public void setText(String text)
  {
    this.text = text;
  }
  
  @Override
  public String toString()
  {
    // Angle brackets around text and context make empty or whitespace-only values visible; a null
    // string, which the setters accept, appears as "null".
    StringBuilder builder = new StringBuilder();
    builder.append("FLExternalACState:\n");
    builder.append("composingStart: ");
    builder.append(composingStart);
    builder.append("\n");
    builder.append("composingEnd: ");
    builder.append(composingEnd);
    builder.append("\n");
    builder.append("Text: <");
    builder.append(text);
    builder.append(">\n");
    builder.append("Context: <");
    builder.append(context);
    builder.append(">\n");
    return builder.toString();
  }
}
