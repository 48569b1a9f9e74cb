/*
 * Runs the camera permission onboarding as a small state machine over PermissionOnboardingStep and
 * exposes the current step to the UI through a StateFlow. The UI sends every user action and the
 * system permission result to onEvent. onEvent reports each one to analytics and then changes the
 * step, updates the screen name or calls the activity handlers. A mock dialog comes first:
 * allowing it, or accepting the rationale shown after a mock denial, moves on to the real system
 * request. A denied real request ends the flow by publishing an error result and closing the
 * screen.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.CameraPermissionDeniedException
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PermissionViewModel(
    private val intentLauncher: IntentLauncher,
    private val idCaptureAnalytics: IdCaptureAnalytics,
    private val screenNameHolder: ScreenNameHolder,
    private val actionsHandler: ActivityActionsHandler,
    private val permissionManager: PermissionManager,
) : ViewModel() {

    /**
     * Holds only the current step, and each handler replaces it through copy.
     */
    data class State(val permissionStep: PermissionOnboardingStep) : Serializable

    // A permission that was already requested before goes straight to the settings fallback
    private val _state = MutableStateFlow(
        State(
            if (permissionManager.wasPermissionRequested()) PermissionOnboardingStep.OpenSettingsFallback
            else PermissionOnboardingStep.Intro
        )
    )
    val state: StateFlow<State> = _state.asStateFlow()

    private fun handleOpenSystemSettingsClicked() {
        intentLauncher.openAppSettings()
    }

    private fun handleFakePermissionDenialClicked() {
        _state.update { it.copy(permissionStep = PermissionOnboardingStep.Rationale) }
        screenNameHolder.updateScreenName(ScreenName.FAKE_PERMISSION_DECLINE)
    }

    private fun handleFakePermissionAllowance() {
        _state.update { it.copy(permissionStep = PermissionOnboardingStep.AskForRealPermission) }
    }

    private fun handleRealPermissionResult(result: PermissionOnboardingEvent.OnPermissionResult) {
        // This is recorded for both outcomes and before the denial check, so
        // wasPermissionRequested reports true even when the screen closes right after.
        permissionManager.markPermissionRequested()
        // A grant leaves the step unchanged.
        if (result.granted.not()) {
            _state.update { it.copy(permissionStep = PermissionOnboardingStep.Terminal) }
            screenNameHolder.updateScreenName(ScreenName.REAL_PERMISSION_DECLINE)
            // The ERROR result carries CameraPermissionDeniedException and is published before
            // closeScreenAction runs.
            ModuleResultsBus.publish(
                IdScanCompleted(
                    ResultCode.ERROR,
                    CameraPermissionDeniedException()
                )
            )
            actionsHandler.closeScreenAction.invoke()
        }
    }

    fun onEvent(event: PermissionOnboardingEvent) {
        // Each event runs in its own coroutine, which is cancelled with the view model, and
        // analytics receives the event before any step change.
        viewModelScope.launch {
            idCaptureAnalytics.handlePermissionOnboardingEvent(event)
            when (event) {
                PermissionOnboardingEvent.OnAllowMockPermissionClicked -> handleFakePermissionAllowance()
                PermissionOnboardingEvent.OnAcceptRationaleClicked -> handleFakePermissionAllowance()
                PermissionOnboardingEvent.OnDenyMockPermissionClicked -> handleFakePermissionDenialClicked()
                PermissionOnboardingEvent.OnOpenSystemSettingsClicked -> handleOpenSystemSettingsClicked()
                is PermissionOnboardingEvent.OnPermissionResult -> handleRealPermissionResult(event)
                // Quit goes to the activity handler and leaves the state untouched.
                PermissionOnboardingEvent.OnQuitClicked -> actionsHandler.moduleQuitAttempt
                    .invoke()
            }
        }
    }
}
