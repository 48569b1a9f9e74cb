package com.telrofen.welcome_sdk.ui.camera.selfie

import java.nio.BufferUnderflowException
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The selfie presenter as its factory builds it for the selfie screen: its class reads its hidden
 * strings from an emptied buffer as it loads, so it stops there, before its constructor runs.
 */
@RunWith(RobolectricTestRunner::class)
class SelfiePresenterStartTest {

    @Test
    fun theFactoryStopsAtTheHiddenStrings() {
        val error = assertThrows(ExceptionInInitializerError::class.java) {
            SelfiePresenter_Factory.newInstance(null, null, null, null)
        }
        assertTrue(error.cause is BufferUnderflowException)
    }
}
