/*
 * Renders the rationale screen with Compose in a Robolectric ComponentActivity and clicks its
 * buttons through the semantics tree, checking the view model and the quit counter after each
 * click. The view model comes from a Koin application that binds its dependencies to local objects
 * and adds permissionOnboardingModule. The model is first moved to Rationale through onEvent. The
 * screen is then set as content with the model's onEvent as its only callback, so every click goes
 * back into the same view model.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionOnboardingStep
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The camera permission's rationale screen over the onboarding's view model, as its Koin module builds it:
 * Allow goes on to the system's request, Quit attempts to leave the module.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionRationaleScreenTest {

    private var quitAttempts = 0

    /**
     * Depth-first search of the view tree for the first view that implements ViewRootForTest, the
     * Compose host whose semanticsOwner the test reads; returns null if there is no such view.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun allowGoesOnToTheSystemRequestAndQuitAttemptsToLeave() {
        // setContent needs a ComponentActivity; setup() brings it to resumed.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screenNames = ScreenNameHolder()
        val model: PermissionViewModel = koinApplication {
            modules(
                module {
                    single { IntentLauncher(Robolectric.buildActivity(Activity::class.java).get()) }
                    single { IdCaptureAnalytics(IncodeWelcomeRepository(null, null), screenNames) }
                    single { screenNames }
                    single { ActivityActionsHandler({}, { quitAttempts++ }) }
                    single { PermissionManager(activity) }
                },
                permissionOnboardingModule(),
            )
        }.koin.get()
        // Moves the model to Rationale before the screen is shown and checks that state, so the
        // clicks start from it.
        model.onEvent(PermissionOnboardingEvent.OnDenyMockPermissionClicked)
        assertEquals(PermissionOnboardingStep.Rationale, model.state.value.permissionStep)

        activity.setContent {
            IncodeTheme.IncodeComposeTheme {
                PermissionRationaleScreen(model::onEvent)
            }
        }
        // Runs pending main-looper work, so the composition and its semantics exist before the
        // nodes are searched.
        ShadowLooper.idleMainLooper()
        // Invokes the click action of the first merged semantics node that has a text exactly
        // equal to the label. first throws if no node matches, and !! fails if there is no Compose
        // root or no click action.
        fun click(text: String) = root(activity.window.decorView)!!.semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = true)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // Quit only counts a quit attempt; the step stays at Rationale.
        click("Quit")
        assertEquals(1, quitAttempts)
        assertEquals(PermissionOnboardingStep.Rationale, model.state.value.permissionStep)

        // Allow sends the event that moves to the system request step.
        click("Allow")
        assertEquals(PermissionOnboardingStep.AskForRealPermission, model.state.value.permissionStep)
    }
}
