package com.sylato.syremex.api;

/**
 * A point on the keyboard, in pixels, as the engine reports it in data capture events.
 */
public class FLPoint
{
  public float x;
  public float y;

  public FLPoint(float x, float y)
  {
    this.x = x;
    this.y = y;
  }
}
