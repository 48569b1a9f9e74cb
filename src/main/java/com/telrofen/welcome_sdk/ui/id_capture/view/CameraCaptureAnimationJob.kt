package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState as y0_2
import androidx.compose.animation.core.Animatable as a_2
import androidx.compose.animation.core.SpringSpec as c1_2
import androidx.compose.animation.core.AnimationVector1D as m_2

/**
 * Animates [animatable] towards the value taken from [rawValue] using [animationSpec],
 * reporting every frame to [target].
 */
internal class CameraCaptureAnimationJob(
    private val animatable: a_2<Float, m_2>,
    private val rawValue: Long,
    private val animationSpec: c1_2<Float>,
    private val target: y0_2
) {

    suspend fun run() {
        animatable.animateTo(unpackSize(rawValue).width, animationSpec, block = AnimationValueListener(target))
    }
}
