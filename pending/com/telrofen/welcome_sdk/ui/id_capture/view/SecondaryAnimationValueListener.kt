package com.telrofen.welcome_sdk.ui.id_capture.view

import g1.y0_2
import animation.core.a_2
import animation.core.m_2

/**
 * Passes the current animated value on to a second camera capture frame state.
 */
internal class SecondaryAnimationValueListener(private val target: y0_2) : (a_2<Float, m_2>) -> Unit {

    override fun invoke(animatable: a_2<Float, m_2>) {
        `access$CameraCaptureFrame_JuQiiG0$lambda$47`(target, animatable.m())
    }
}
