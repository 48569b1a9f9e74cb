/*
 * Face-verification view model for the deregistration path, passing every dependency straight to
 * DravoTroVerificationViewModel and reusing its UI state, events and confirmation call. It
 * overrides the attempt-based error type and adds confirmDravoTroFacialVerification, which runs
 * the confirmation inside authenticateMfaCallEither on viewModelScope. Failures set an error type
 * for the screen. Success clears the pending activity, marks it verified and then asks the UI to
 * dismiss.
 */
package app.injection.dravotro

import androidx.lifecycle.viewModelScope
import app.auth3.AuthService
import app.devicehealth.DeviceHealthProvider
import app.environment.AuthSessionManager
import app.face.toDravoTroTokens
import app.mfa.items.authenticateMfaCallEither
import app.mfa.repository.MfaApi
import app.payment2.PrimitiveConfigStore
import app.service.errors.ErrorMessageMapper
import app.dravotro.DravoTroRepository
import app.useraccount.UserAccountRepository
import analytics2.AnalyticsTracker
import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.valrevan.service.api.exception.ErrorRetryableThrowable
import dravotro.view.ErrorType
import dravotro.viewmodel.DravoTroVerificationViewModel
import time.TimeSource
import javax.inject.Inject
import kotlinx.coroutines.launch

class DravoTroDeregistrationViewModel @Inject constructor(
    appRepository: PrimitiveConfigStore,
    mfaRepository: MfaApi,
    userAccountRepository: UserAccountRepository,
    userRepository: AuthService,
    dravoTroRepository: DravoTroRepository,
    sessionManager: AuthSessionManager,
    deviceHealthRepository: DeviceHealthProvider,
    mfaErrorHandler: ErrorMessageMapper,
    kronosRepository: TimeSource,
    analytics: AnalyticsTracker,
) : DravoTroVerificationViewModel(
    appRepository,
    mfaRepository,
    userAccountRepository,
    userRepository,
    dravoTroRepository,
    sessionManager,
    deviceHealthRepository,
    mfaErrorHandler,
    kronosRepository,
    analytics,
) {

    private fun emitDismissEffect() {
        emitUiEvent(UiEvent.DismissEvent)
    }

    /**
     * Attempts below 3 allow a retry and later ones send the user out: attempt 2 gives RETRY,
     * while attempt 3 or 4 gives EXIT.
     */
    override fun getErrorTypeForAttempt(attempt: Int): ErrorType {
        return if (attempt >= 3) {
            ErrorType.FACE_VERIFICATION_ERROR_DEREGISTRATION_EXIT
        } else {
            ErrorType.FACE_VERIFICATION_ERROR_DEREGISTRATION_RETRY
        }
    }

    fun confirmDravoTroFacialVerification(activityId: String, challengeId: String?, faceLoginResult: FaceLoginResult) {
        viewModelScope.launch {
            // The progress bar goes on before the confirmation call; the failure branch turns it
            // off in the same update that sets errorType.
            updateUiState(uiState.copy(showProgressBar = true))
            authenticateMfaCallEither(
                sessionManager = sessionManager,
                userModel = userRepository,
                block = {
                    ensureChallengeIdAndConfirmFaceVerification(
                        activityId,
                        challengeId,
                        faceLoginResult.toDravoTroTokens()
                    )
                },
            ).fold(
                { verificationException ->
                    updateUiState(
                        uiState.copy(
                            showProgressBar = false,
                            errorType = when (verificationException) {
                                is ErrorRetryableThrowable -> ErrorType.ERROR_RETRY
                                else -> ErrorType.ERROR_EXIT
                            }
                        )
                    )
                },
                { verifiedValue ->
                    removeActivityIdFromPendingActions(activityId)
                    // Set only after the activity id is removed from pending actions, so the state
                    // marks it verified once the pending entry is gone.
                    updateUiState(uiState.copy(
                        threeActivityIdVerified = true
                    ))

                    // Dismiss is emitted last, after the state shows the verification.
                    emitDismissEffect()
                }
            )
        }
    }
}
