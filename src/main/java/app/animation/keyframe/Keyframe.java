/*
 * Describes one animation segment: a start and end value, the frames it spans, and either a single
 * interpolator or separate x and y interpolators. The first request for a progress value turns
 * frame positions into fractions of the composition's duration and caches them. containsProgress
 * uses those fractions to decide whether an overall progress value falls inside this segment.
 * Numeric start and end values are also unboxed on first use and cached in primitive fields.
 * Without a composition, the keyframe spans the whole progress range from 0 to 1.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
  /**
   * When null, getStartProgress and getEndProgress return 0 and 1 without reading the frames or
   * the cache.
   */
  private final LottieComposition composition;

  public final T startValue;

  /**
   * Mutable, unlike startValue. getEndValueFloat and getEndValueInt keep the first value they
   * read, so a later change to this field is not seen by them.
   */
  public T endValue;

  public final Interpolator interpolator;

  public final Interpolator xInterpolator;

  public final Interpolator yInterpolator;

  public final float startFrame;


  /**
   * Boxed so it can be null; getEndProgress then treats the segment as running to progress 1.
   */
  public Float endFrame;

  /**
   * Float.MIN_VALUE marks the progress as not yet computed; it is the smallest positive float, not
   * a negative number.
   */
  private float startProgress = Float.MIN_VALUE;

  private float endProgress = Float.MIN_VALUE;
  /**
   * This literal marks the float cache as empty; the getters compare against it and replace it on
   * first use.
   */
  private float startValueFloat = -3987645.8f;
  private float endValueFloat = -3987645.8f;

  /**
   * Plays the same role for int values as the float markers above.
   */
  private int startValueInt = 784923401;
  private int endValueInt = 784923401;

  public PointF startPoint = null;

  public PointF endPoint = null;

   public Keyframe(LottieComposition composition, T startValue, T endValue,
      Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    // Only the single interpolator is set, so isStatic is true exactly when that interpolator is
    // null.
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

   public Keyframe(LottieComposition composition, T startValue, T endValue,
      Interpolator xInterpolator, Interpolator yInterpolator, float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  protected Keyframe(LottieComposition composition, T startValue, T endValue,
      Interpolator interpolator, Interpolator xInterpolator,
      Interpolator yInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  
  /**
   * Builds a constant keyframe with the same start and end value and no interpolators, so isStatic
   * is true; the null composition makes it cover progress 0 to 1.
   */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  private Keyframe(T startValue, T endValue) {
    this.composition = null;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

 
  /**
   * The range is half-open: progress equal to the start is inside, and progress equal to the end
   * is not. Without a composition the range is 0 up to but not including 1, so progress 1 is not
   * contained.
   */
  public boolean containsProgress(float progress) {
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  /**
   * The result has no composition or interpolators, so it is static and spans the full progress
   * range whatever this keyframe's frames are.
   */
  public Keyframe<T> create(T start, T end) {
    return new Keyframe<>(start, end);
  }

 
  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // Example: with a composition that starts at frame 10 and lasts 60 frames, startFrame 40
        // and endFrame 55 give 0.5 + (55 - 40) / 60 = 0.75.
        float durationFrames = getStartProgress() +
            ((endFrame - startFrame) / composition.getDurationFrames()
            );
        endProgress = durationFrames;
      }
    }
    return endProgress;
  }

  public float getEndValueFloat() {
    if (endValueFloat == -3987645.8f) {
      // This unboxing cast throws ClassCastException if endValue is not a Float, and
      // NullPointerException if it is null.
      endValueFloat = (Float) endValue;
    }
    return endValueFloat;
  }

  public int getEndValueInt() {
    if (endValueInt == 784923401) {
      // Same unboxing rule as the float getter, for Integer values.
      endValueInt = (Integer) endValue;
    }
    return endValueInt;
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      // Example: with a composition that starts at frame 10 and lasts 60 frames, startFrame 40
      // gives (40 - 10) / 60 = 0.5.
      startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return startProgress;
  }

  public float getStartValueFloat() {
    if (startValueFloat == -3987645.8f) {
      startValueFloat = (Float) startValue;
    }
    return startValueFloat;
  }

  public int getStartValueInt() {
    if (startValueInt == 784923401) {
      startValueInt = (Integer) startValue;
    }
    return startValueInt;
  }

  /**
   * True when none of the three interpolators is set, as for keyframes built from values alone.
   */
  public boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override public String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" +
        startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
