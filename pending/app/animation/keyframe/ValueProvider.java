package app.animation.keyframe;

public interface ValueProvider<T> {
  /**
   * Same signature as LottieValueCallback.getValue.
   */
  T getValue(FrameInfo<T> frameInfo);
}
