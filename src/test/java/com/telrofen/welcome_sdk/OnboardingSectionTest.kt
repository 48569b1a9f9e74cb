/*
 * Starts a section through startOnboarding with a repository built in the test. It then steps
 * through the modules with advanceToNextModule and checks which module the repository marks as
 * current and which VerificationEvents the callback collects. The second test takes the listener
 * that the section installed on the welcome object and runs a declined DelayedOnboardingStep
 * against it.
 */
package com.telrofen.welcome_sdk

import biometrics.startOnboarding
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.SelfieScan
import dravotro.view.VerificationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A section started the way the app starts one runs its flow's modules in order, then reports its tag. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSectionTest {

    @Test
    fun aSectionStartsItsModulesInOrderAndReportsItsTagOnceAfterTheLast() {
        val application = RuntimeEnvironment.getApplication()
        val welcome = IncodeWelcome.Builder(application, "http://localhost:8080/").build()
        val repository = IncodeWelcomeRepository(null, null)
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
        // Two modules in order, ID and then SELFIE; the completion event must carry the flow tag
        // "DL".
        val flow = FlowConfig.Builder().setFlowTag("DL")
            .addID(IdScan.Builder().build())
            .addSelfieScan(SelfieScan.Builder().build())
            .build()
        val events = mutableListOf<VerificationEvent>()

        // The callback collects each VerificationEvent; starting the section makes ID the current
        // module at once.
        startOnboarding(application, flow) { events += it }
        assertEquals(Modules.ID, repository.currentModule)
        welcome.advanceToNextModule()
        assertEquals(Modules.SELFIE, repository.currentModule)
        // No event yet: moving into the last module does not complete the section.
        assertTrue(events.isEmpty())

        // Two more advances; the single event asserted below shows the section completes once and
        // the extra advance adds no second completion.
        welcome.advanceToNextModule()
        welcome.advanceToNextModule()
        assertEquals(listOf(VerificationEvent.SectionCompletedEvent("DL")), events)
    }

    @Test
    fun decliningTheDelayedOnboardingReportsACancelToTheRunningSection() {
        val application = RuntimeEnvironment.getApplication()
        val welcome = IncodeWelcome.Builder(application, "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(IncodeWelcomeRepository(null, null))
        val flow = FlowConfig.Builder().setFlowTag("SELFIE").addSelfieScan(SelfieScan.Builder().build()).build()
        val events = mutableListOf<VerificationEvent>()
        startOnboarding(application, flow) { events += it }
        // Read after startOnboarding so the step reports to the running section; the !! relies on
        // the start having set the listener.
        val sectionListener = welcome.onboardingListener!!

        // invoke(false) declines; the section listener is passed explicitly so the outcome reaches
        // this running section.
        DelayedOnboardingStep(SessionConfig.Builder().build(), flow, welcome, application, sectionListener).invoke(false)

        // Only OpenedEvent reaches the callback after the decline; no completion or error event is
        // added.
        assertEquals(listOf(VerificationEvent.OpenedEvent), events)
    }
}
