/*
 * Checks the two ways the selfie screen is opened from outside it. Starting an onboarding whose
 * flow holds only a selfie module launches the selfie screen and sets the repository's current
 * module to the selfie module. Building that screen from the launch intent then fails while its
 * class loads. A face login launches the same screen, sets the SDK's selfie mode to login and
 * passes the customer ID to the repository. Each test builds the SDK over its own stub repository
 * and launches from a plain host activity.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie

import android.app.Activity
import biometrics.startOnboarding
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.listeners.SelfieScanListener
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.SelfieScanResult
import java.nio.BufferUnderflowException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A section whose flow holds the selfie module, and a face login, open the selfie screen; the
 * screen's class reads its hidden strings from an emptied buffer as it loads, so the screen stops there.
 */
@RunWith(RobolectricTestRunner::class)
class SelfieStartTest {

    @Test
    fun theSelfieModuleOpensTheSelfieScreenWhichStopsAtItsHiddenStrings() {
        // No overrides; the test reads only currentModule afterwards.
        val repository = object : IncodeWelcomeRepository(null, null) {}
        val welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
        // A plain activity is enough to launch from. Robolectric records what it starts instead of
        // running it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The flow tag and one selfie module make up the whole flow. The completion callback is
        // left empty because the flow never ends here.
        startOnboarding(host, FlowConfig.Builder().setFlowTag("SELFIE").addSelfieScan(SelfieScan.Builder().build()).build()) {}

        val started = shadowOf(host).nextStartedActivity
        assertEquals(SelfieActivity::class.java.name, started.component!!.className)
        assertEquals(Modules.SELFIE, repository.currentModule)
        // Building the activity loads its class, and the failure surfaces as
        // ExceptionInInitializerError wrapping the underflow checked below.
        val stop = assertThrows(ExceptionInInitializerError::class.java) {
            Robolectric.buildActivity(SelfieActivity::class.java, started)
        }
        assertTrue(stop.cause is BufferUnderflowException)
    }

    @Test
    fun aFaceLoginOpensTheSelfieScreenForTheCustomer() {
        var customer: String? = null
        // Only setCustomerUUID is overridden, so the test can see the ID the face login hands
        // down.
        val repository = object : IncodeWelcomeRepository(null, null) {
            override fun setCustomerUUID(customerUUID: String?) {
                customer = customerUUID
            }
        }
        val welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The listener's methods are empty; only the launch and the state set before it are
        // checked.
        welcome.startFaceLogin(host, SelfieScan.Builder().setCustomerUUID("customer-1").build(), object : SelfieScanListener {
            override fun onSelfieScanCompleted(result: SelfieScanResult) {}
            override fun onError(throwable: Throwable) {}
            override fun onUserCancelled() {}
        })

        assertEquals(SelfieActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // The login mode is held in the SDK's internal configuration, not in the SelfieScan passed
        // in.
        assertEquals(SelfieScan.Mode.LOGIN, welcome.internalConfig.selfieMode)
        assertEquals("customer-1", customer)
    }
}
