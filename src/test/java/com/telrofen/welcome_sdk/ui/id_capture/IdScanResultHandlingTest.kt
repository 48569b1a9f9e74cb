/*
 * Checks how a running onboarding section reacts to ID scan results published on ModuleResultsBus.
 * startSection builds a two-module flow, ID scan then selfie, against the shared repository and
 * collects every VerificationEvent the section hands back. Each test then publishes results and
 * checks the repository's current module and the collected events.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import biometrics.startOnboarding
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import dravotro.view.VerificationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the section does with the ID scan's end, as the capture publishes it on the results bus. */
@RunWith(RobolectricTestRunner::class)
class IdScanResultHandlingTest {

    /**
     * Handed to the section through repositoryComponent, so currentModule shows which module the
     * flow has reached.
     */
    private val repository = IncodeWelcomeRepository(null, null)
    private val events = mutableListOf<VerificationEvent>()

    private fun startSection() {
        val application = RuntimeEnvironment.getApplication()
        val welcome = IncodeWelcome.Builder(application, "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
        val flow = FlowConfig.Builder().setFlowTag("DL")
            .addID(IdScan.Builder().build())
            .addSelfieScan(SelfieScan.Builder().build())
            .build()
        // The callback appends each event the section reports to the app; the list stays empty
        // while the flow only moves between modules.
        startOnboarding(application, flow) { events += it }
    }

    @Test
    fun aCompletedScanStartsTheNextModuleOnce() {
        startSection()
        assertEquals(Modules.ID, repository.currentModule)

        ModuleResultsBus.publish(IdScanCompleted(ResultCode.SUCCESS))
        assertEquals(Modules.SELFIE, repository.currentModule)

        // A second success for the same scan neither moves past the selfie nor emits an event, so
        // the section acts on the ID result once.
        ModuleResultsBus.publish(IdScanCompleted(ResultCode.SUCCESS))
        assertEquals(Modules.SELFIE, repository.currentModule)
        assertTrue(events.isEmpty())
    }

    @Test
    fun aCancelOrAFailureEndsTheScanAndReachesTheApp() {
        startSection()
        // A cancelled result built by the capture screen's helper ends the scan; the only event
        // that reaches the app is OpenedEvent.
        ModuleResultsBus.publish(IdCaptureActivityConfigLambda.cancelledResult())
        assertEquals(listOf(VerificationEvent.OpenedEvent), events)

        // Clears the events and starts a new section on the same repository, so the failure case
        // is checked on its own.
        events.clear()
        startSection()
        val cameraError = IllegalStateException("the camera did not start")
        ModuleResultsBus.publish(IdScanCompleted(ResultCode.ERROR, cameraError))
        // The error the capture reported reaches the app as the same instance inside an
        // ErrorEvent, and the current module stays at ID.
        assertSame(cameraError, (events.single() as VerificationEvent.ErrorEvent).error)
        assertEquals(Modules.ID, repository.currentModule)
    }
}
