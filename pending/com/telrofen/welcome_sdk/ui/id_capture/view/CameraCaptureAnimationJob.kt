package com.telrofen.welcome_sdk.ui.id_capture.view

import g1.y0_2
import animation.core.a_2
import animation.core.c1_2
import animation.core.m_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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
        // The mask 4 makes the null argument fall back to its default value.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            a_2.f(
                animatable,
                x1.l_2.j(rawValue),
                animationSpec,
                null,
                AnimationValueListener(target),
                continuation,
                4,
                null
            )
        }
    }
}
