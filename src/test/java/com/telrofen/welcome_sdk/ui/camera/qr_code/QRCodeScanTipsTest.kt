/*
 * Checks the QR code tips screen. One click on continue starts the QR scanner, disables the button
 * and finishes the tips screen. Before the tips screen is built, the SDK is given a component over
 * a plain repository so its views can be created.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import android.view.View
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.repositoryComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The QR tips screen: continue opens the scanner once and closes the tips. */
@RunWith(RobolectricTestRunner::class)
class QRCodeScanTipsTest {

    @Test
    fun continueOpensTheScannerAndClosesTheTips() {
        val app = RuntimeEnvironment.getApplication()
        // Without a component the SDK's views cannot read their configuration, so this is set
        // before the screen is built.
        IncodeWelcome.Builder(app, "http://localhost:8080/").build().incodeWelcomeRepositoryComponent =
            repositoryComponent(IncodeWelcomeRepository(null, null))
        val tips = Robolectric.buildActivity(QRCodeScanTipsActivity::class.java).setup().get()
        val button = tips.findViewById<View>(R.id.btnContinue)

        button.performClick()

        // nextStartedActivity returns the intent the click started, which names the scanner class.
        val next = shadowOf(tips).nextStartedActivity
        assertEquals(QRCodeScanActivity::class.java.name, next.component!!.className)
        // The button is disabled right after the click, so a second tap cannot start another
        // scanner.
        assertFalse(button.isEnabled)
        assertTrue(tips.isFinishing)
    }
}
