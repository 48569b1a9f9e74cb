/*
 * Supplies a value for each animation frame. computeValue writes the frame data into a single
 * frameInfo object owned by the callback and passes it to getValue. By default getValue ignores
 * that data and returns the stored value. Because frameInfo is reused, every call overwrites its
 * contents.
 */
package app.animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class LottieValueCallback<T> {
  private final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<>();

  protected T value = null;

  public LottieValueCallback() {
  }

  public LottieValueCallback(T staticValue) {
    this.value = staticValue;
  }

  
  /**
   * Subclasses can override this to derive a value from the frame data; the default returns value,
   * which is null unless the static-value constructor set it.
   */
  public T getValue(LottieFrameInfo<T> frameInfo) {
    return value;
  }

  /**
   * Fills the frame info with the given frame data and returns the value for it.
   */
  public final T computeValue(
      float startFrame, float endFrame,
      T startValue, T endValue,
      float linearKeyframeProgress, float interpolatedKeyframeProgress,
      float overallProgress) {
    return getValue(frameInfo.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
  }

  private BaseKeyframeAnimation<?, ?> animation;

  public final void setAnimation(BaseKeyframeAnimation<?, ?> baseKeyframeAnimation) {
    this.animation = baseKeyframeAnimation;
  }
}
