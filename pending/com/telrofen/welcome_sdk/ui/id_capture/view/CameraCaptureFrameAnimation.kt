package com.telrofen.welcome_sdk.ui.id_capture.view

import g1.y0_2
import animation.core.a_2
import animation.core.c1_2
import animation.core.m_2
import x1.l_2

internal suspend fun animateCameraCaptureFrame(
    intentCaptor: a_2<Float, m_2>,
    hideDelayMillis: Long,
    s: c1_2<Float>,
    callback: y0_2,
) {
    intentCaptor.animateTo(l_2.g(hideDelayMillis), s, block = CameraCaptureFrameAnimationUpdate(callback))
}
