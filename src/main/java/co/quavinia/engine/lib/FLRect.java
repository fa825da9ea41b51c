package co.quavinia.engine.lib;

/**
 * A key rectangle as the engine reports it in data capture events: origin plus size.
 */
public class FLRect
{
  public double x;
  public double y;
  public double width;
  public double height;

  public FLRect(double x, double y, double width, double height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
