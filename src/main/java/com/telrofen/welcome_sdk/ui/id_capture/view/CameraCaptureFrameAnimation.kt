/*
 * Suspends while the Animatable springs, using spec s, to the height of
 * unpackSize(hideDelayMillis), and a SecondaryAnimationValueListener built on callback receives
 * each animation frame.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState as y0_2
import androidx.compose.animation.core.Animatable as a_2
import androidx.compose.animation.core.SpringSpec as c1_2
import androidx.compose.animation.core.AnimationVector1D as m_2

internal suspend fun animateCameraCaptureFrame(
    intentCaptor: a_2<Float, m_2>,
    hideDelayMillis: Long,
    s: c1_2<Float>,
    callback: y0_2,
) {
    intentCaptor.animateTo(unpackSize(hideDelayMillis).height, s, block = SecondaryAnimationValueListener(callback))
}
