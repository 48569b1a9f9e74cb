/*
 * Builds the SDK, records the NFC bus with a test observer and hands NfcPresenter a stub view
 * whose only behaviour is flagging closeScreen. It then publishes one ERROR result and checks that
 * it arrived on the bus and that the screen was closed.
 */
package com.telrofen.welcome_sdk.nfc.ui

import android.app.Application
import android.content.Context
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An NFC screen's result ends the module: it reaches the SDK's NFC bus and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class NfcResultTest {

    @Test
    fun theResultGoesToTheNfcBusAndClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication() as Application
        val sdk = IncodeWelcome.Builder(app, "https://sdk.test/").build()
        // Subscribed before publishResult so the emitted value is recorded.
        val received = sdk.nfcScanBus.test()
        var closed = false
        // Every member but closeScreen is an empty or fixed value, so the closed flag is the only
        // trace the presenter leaves on the view.
        val view = object : NfcContract.View {
            override val context: Context = app
            override val screenWidth = 0
            override val screenHeight = 0
            override val screenDensity = 1f
            override fun showNoNetworkMessage() {}
            override fun showNoNetworkMessage(retryCallback: (() -> Unit)?) {}
            override fun closeScreen() { closed = true }
        }

        NfcPresenter(view).publishResult(NfcScanResult(ResultCode.ERROR, Throwable("no NFC")))

        // single() fails on zero or several values, so the publish reaches the bus exactly once.
        assertEquals(ResultCode.ERROR, received.values().single().resultCode)
        assertTrue(closed)
    }
}
