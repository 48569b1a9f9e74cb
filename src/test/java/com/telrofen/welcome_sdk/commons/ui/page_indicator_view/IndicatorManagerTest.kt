package com.telrofen.welcome_sdk.commons.ui.page_indicator_view

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.SwapAnimationValue
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The page indicator's manager: animation values reach the drawing side and then the view's listener;
 * the animation manager restarts on start, forwards progress, and only stops on reset.
 */
class IndicatorManagerTest {

    @Test
    fun animationValueReachesTheListenerOnceAndNoListenerIsNoFault() {
        var updates = 0
        val manager = IndicatorManager { updates++ }

        manager.onValueUpdated(SwapAnimationValue())
        assertEquals(1, updates)

        IndicatorManager(null).onValueUpdated(SwapAnimationValue())
    }

    @Test
    fun startAndProgressRedrawButResetOnlyStops() {
        var updates = 0
        val animations = IndicatorManager { updates++ }.animationManager

        animations.start()
        assertEquals(1, updates)
        animations.setProgress(0.5f)
        assertEquals(2, updates)
        animations.reset()
        assertEquals(2, updates)
        animations.start()
        assertEquals(3, updates)
    }
}
