/*
 * Holds a mutable width and height pair, 1 by 1 by default, that set changes in place. equalsSize
 * compares both numbers exactly as floats.
 */
package app.animation.keyframe;

public class SizeF {

  private float width;
  private float height;

  public SizeF(float width, float height) {
    this.width = width;
    this.height = height;
  }

  public SizeF() {
    this(1f, 1f);
  }

  public boolean equalsSize(float width, float height) {
    return this.width == width && this.height == height;
  }

  public float getWidth() {
    return width;
  }

  public float getHeight() {
    return height;
  }

  public void set(float width, float height) {
    this.width = width;
    this.height = height;
  }

  @Override public String toString() {
      return  getWidth() + "x" + getHeight();
  }
}
