/*
 * Describes one keyboard key as public mutable fields filled by a single constructor, with
 * identity defined only by id and keyboardID so equals and hashCode agree.
 */
package com.sylato.syremex.api;

public class FLKey
{
  public String actionLabel;
  public String actionValue;
  public String[] accents;
  public int buttonType;
  public float height;
  public int id;
  public boolean isTransparent;
  public String[] labels;
  public int keyboardID;
  public float width;
  public float weight;
  public float x;
  public float y;
  public String hint;
  
  public FLKey(String[] labels, String[] accents, String hint, String actionLabel, String actionValue, float x, float y, float weight, int buttonType, int id, float width, float height, boolean isTransparent, int keyboardID)
  {
    this.x = x;
    this.y = y;
    this.hint = hint;
    this.actionLabel = actionLabel;
    this.actionValue = actionValue;
    this.labels = labels;
    this.buttonType = buttonType;
    this.weight = weight;
    this.id = id;
    this.width = width;
    this.height = height;
    this.isTransparent = isTransparent;
    this.keyboardID = keyboardID;
    this.accents = accents;
  }
  
  @Override
  public boolean equals(Object other)
  {
    // All other fields are ignored; two keys match when id and keyboardID are both equal, and a
    // null or non-FLKey argument gives false.
    boolean isKey = other instanceof FLKey;
    boolean result = false;
    if (isKey)
    {
      FLKey key = (FLKey)other;
      if (id == key.id && keyboardID == key.keyboardID) {
        result = true;
      }
    }
    return result;
  }
  
  @Override
  public int hashCode()
  {
    // Example: id 3 on keyboard 2 hashes to 95. Changing id or keyboardID on a key already stored
    // in a hash set or map changes this value and hides the entry from lookups.
    return 31 * id + keyboardID;
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("id: ");
    builder.append(id);
    builder.append(" [");
    // Labels and accents are joined with no separator, and both arrays must be non-null or length
    // throws NullPointerException; id 7 with labels {"a","A"} and no accents starts id: 7 [aA][]@.
    String[] items = labels;
    int count = items.length;
    for (int j = 0; j < count; j++) {
      builder.append(items[j]);
    }
    builder.append("][");
    items = accents;
    count = items.length;
    for (int j = 0; j < count; j++) {
      builder.append(items[j]);
    }
    builder.append("]@ ");
    builder.append("x: " + x);
    builder.append(" y: " + y);
    builder.append(" width: " + width);
    builder.append(" height: " + height);
    return builder.toString();
  }
}
