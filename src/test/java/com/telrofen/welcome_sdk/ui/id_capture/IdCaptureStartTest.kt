/*
 * Checks that starting onboarding with a flow that holds only the ID scan module launches the ID
 * capture activity from the host and records ID as the repository's current module. The test
 * builds the SDK and puts in a repository it can read back. It then starts the flow from a plain
 * Robolectric activity and reads the next intent that activity started from its shadow.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.app.Activity
import biometrics.startOnboarding
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.repositoryComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A section whose flow holds the ID scan module opens the ID capture screen. */
@RunWith(RobolectricTestRunner::class)
class IdCaptureStartTest {

    @Test
    fun theIdScanModuleOpensTheIdCaptureScreen() {
        // An anonymous subclass with no sources; the test keeps this reference so it can read
        // currentModule after the flow has started.
        val repository = object : IncodeWelcomeRepository(null, null) {}
        val welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        // Set after build and before startOnboarding, so the flow reads and writes this
        // repository.
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
        // setup() drives the activity through create, start and resume, so the flow can start
        // another activity from it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        startOnboarding(host, FlowConfig.Builder().setFlowTag("ID").addID(IdScan.Builder().build()).build()) {}

        // nextStartedActivity is the intent the host last started, as Robolectric's shadow records
        // it; its component names the launched class.
        assertEquals(IdCaptureActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertEquals(Modules.ID, repository.currentModule)
    }
}
