/*
 * Checks the camera permission onboarding view model as its Koin module builds it. Each call to
 * viewModel() starts a separate Koin application, binds the view model's dependencies to local
 * objects, adds permissionOnboardingModule and asks Koin for the view model. Tests send
 * PermissionOnboardingEvent values through onEvent and read the step from state. The shared
 * screen-name holder and the quit counter show what the view model did outside its state.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding

import android.app.Activity
import android.content.Context
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionOnboardingStep
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The camera permission onboarding's steps, as its Koin module builds its view model. */
@RunWith(RobolectricTestRunner::class)
class PermissionViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same holder is bound in Koin and read by the test, so the screen names the view model
     * records are visible here.
     */
    private val screenNames = ScreenNameHolder()
    /**
     * Incremented by the quit action of the ActivityActionsHandler bound below.
     */
    private var quitAttempts = 0

    /**
     * Each call builds a new Koin application, so each view model gets new dependencies, apart
     * from the objects taken from this test.
     */
    private fun viewModel(): PermissionViewModel = koinApplication {
        modules(
            module {
                // Given an activity that Robolectric has constructed but not driven through its
                // lifecycle.
                single { IntentLauncher(Robolectric.buildActivity(Activity::class.java).get()) }
                single { IdCaptureAnalytics(IncodeWelcomeRepository(null, null), screenNames) }
                single { screenNames }
                single { ActivityActionsHandler({}, { quitAttempts++ }) }
                // Every PermissionManager on this context sees the same record of whether the
                // permission was requested; the second test relies on that.
                single { PermissionManager(context) }
            },
            permissionOnboardingModule(),
        )
    }.koin.get()

    @Test
    fun theMockDialogLeadsToTheRealRequestOrThroughTheRationale() {
        val model = viewModel()
        // A new view model with no recorded request starts at Intro.
        assertEquals(PermissionOnboardingStep.Intro, model.state.value.permissionStep)

        // Denying the mock dialog moves to Rationale and records the fake-decline screen name.
        model.onEvent(PermissionOnboardingEvent.OnDenyMockPermissionClicked)
        assertEquals(PermissionOnboardingStep.Rationale, model.state.value.permissionStep)
        assertEquals(ScreenName.FAKE_PERMISSION_DECLINE, screenNames.screenName.value)

        // Accepting the rationale goes on to the real system request.
        model.onEvent(PermissionOnboardingEvent.OnAcceptRationaleClicked)
        assertEquals(PermissionOnboardingStep.AskForRealPermission, model.state.value.permissionStep)

        // Quit calls the handler's quit action once, which is counted here.
        model.onEvent(PermissionOnboardingEvent.OnQuitClicked)
        assertEquals(1, quitAttempts)
    }

    @Test
    fun onceTheSystemWasAskedTheNextOnboardingOffersTheSettings() {
        val first = viewModel()
        first.onEvent(PermissionOnboardingEvent.OnAllowMockPermissionClicked)
        assertEquals(PermissionOnboardingStep.AskForRealPermission, first.state.value.permissionStep)
        // The system request's result, even when granted, leaves the step unchanged.
        first.onEvent(PermissionOnboardingEvent.OnPermissionResult(granted = true))
        assertEquals(PermissionOnboardingStep.AskForRealPermission, first.state.value.permissionStep)

        // The real request was recorded, so a new view model starts at the settings fallback
        // instead of Intro.
        assertTrue(PermissionManager(context).wasPermissionRequested())
        assertEquals(PermissionOnboardingStep.OpenSettingsFallback, viewModel().state.value.permissionStep)
    }
}
