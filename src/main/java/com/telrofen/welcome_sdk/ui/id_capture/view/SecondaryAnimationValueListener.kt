package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState as y0_2
import androidx.compose.animation.core.Animatable as a_2
import androidx.compose.animation.core.AnimationVector1D as m_2

/**
 * Passes the current animated value on to a second camera capture frame state.
 */
internal class SecondaryAnimationValueListener(private val target: y0_2) : (a_2<Float, m_2>) -> Unit {

    override fun invoke(animatable: a_2<Float, m_2>) {
        `access$CameraCaptureFrame_JuQiiG0$lambda$47`(target, animatable.value)
    }
}
