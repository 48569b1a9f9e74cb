/*
 * A single-method interface that maps frame info to a value, with the same signature as
 * LottieValueCallback.getValue.
 */
package app.animation.keyframe;

import com.airbnb.lottie.value.LottieFrameInfo;

public interface ValueProvider<T> {
  T getValue(LottieFrameInfo<T> frameInfo);
}
