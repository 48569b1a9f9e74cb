/*
 * Drives a biometric 3FA registration flow and publishes its outcomes through three StateFlows
 * plus a Compose UI state. get3faPreference saves the current session tokens and installs a
 * short-lived access token. It then finalizes an activity and reports through launchFlow whether a
 * BIOMETRICS_3FA option exists. confirmMfa requests a challenge for the stored activityId, submits
 * the biometrics confirmation and chains into getDravoTroVerificationStatus, which stores new
 * tokens, clears credentials and publishes tutorialFlow. onNextBtnClicked restores the saved
 * tokens and starts a new activity, emitting challengeFlow when a challenge is required.
 * confirmMfa does nothing until get3faPreference has stored an activityId.
 */
package authenticator.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.RxViewModel

import app.auth3.AuthService
import app.devicehealth.DeviceHealthProvider
import app.environment.AuthSessionManager
import app.mfa.repository.MfaApi
import app.service.errors.ErrorCode
import app.service.errors.ErrorMessageMapper
import app.dravotro.DravoTroRepository
import app.useraccount.UserAccountRepository

import com.valrevan.service.api.exception.ErrorRetryableThrowable
import com.valrevan.service.api.mfa.MfaService.ChallengeType
import com.valrevan.service.api.mfa.model.MfaConfirmationDto

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

import dravotro.view.ErrorType

import time.TimeSource

import timber.log.Timber

/**
 * Every mutable field below is shared between coroutines launched in viewModelScope.
 */
class RegisterAuthenticatorViewModel @Inject constructor(
    private val dravoTroRepository: DravoTroRepository,
    private val sessionManager: AuthSessionManager,
    private val mfaRepository: MfaApi,
    private val userAccountRepository: UserAccountRepository,
    private val userRepository: AuthService,
    private val deviceHealthRepository: DeviceHealthProvider,
    private val mfaErrorHandler: ErrorMessageMapper,
    private val kronosRepository: TimeSource
) : RxViewModel() {

    /**
     * The all-null default means no pending launch. get3faPreference fills it and resetLaunchState
     * restores the default. dravoTroRegistered is false when no challenge options exist and true
     * when a BIOMETRICS_3FA option is found.
     */
    data class Launch3FaFlowEvent(
        val dravoTroRegistered: Boolean? = null,
        val mac: String? = null,
        val activityId: String? = null,
        val dravoTroCustomerId: String? = null
    )

    /**
     * userId stays null until getAuthenticatorTutorialCompleted publishes, on both success and
     * failure.
     */
    data class StartAuthTutorialEvent(
        val userId: String? = null,
        val tutorialCompleted: Boolean = false,
        val devicePushEnabled: Boolean = false
    )

    /**
     * activityId is set only by onNextBtnClicked, and only when the started activity requires a
     * challenge.
     */
    data class DravoTroChallengeEvent(
        val activityId: String? = null
    )

    /**
     * timeLeft is the remaining soft-lock fraction in 0..1, and displayTime is the matching
     * countdown clock. Both are written only by watchTimer.
     */
    data class RegisterAuthenticatorUiState(
        val errorType: ErrorType = ErrorType.NONE,
        val showProgressBar: Boolean = false,
        val displayTime: String = "",
        val timeLeft: Float = 0f
    )

    /**
     * Assigned in get3faPreference after the challenge options arrive. confirmMfa returns at once
     * while it is null.
     */
    private var activityId: String? = null
    /**
     * Written only when generateChallenge succeeds.
     */
    private var challengeId: String? = null
    /**
     * This token and refreshToken are captured before get3faPreference overwrites the session.
     * onNextBtnClicked writes them back only when both are non-null.
     */
    private var accessToken: String? = null
    private var refreshToken: String? = null

    /**
     * Optional second session manager. Credential writes are copied to it when it is set.
     */
    private var secondarySessionManager: AuthSessionManager? = null

    private val _challengeFlow = MutableStateFlow(DravoTroChallengeEvent())
    val challengeFlow: StateFlow<DravoTroChallengeEvent> = _challengeFlow.asStateFlow()

    private val _launchFlow = MutableStateFlow(Launch3FaFlowEvent())
    val launchFlow: StateFlow<Launch3FaFlowEvent> = _launchFlow.asStateFlow()

    private val _tutorialFlow = MutableStateFlow(StartAuthTutorialEvent())
    val tutorialFlow: StateFlow<StartAuthTutorialEvent> = _tutorialFlow.asStateFlow()

    /**
     * Compose state, so each setUiState replacement triggers recomposition.
     */
    private val _uiState = mutableStateOf(RegisterAuthenticatorUiState())
    val currentUiState get() = _uiState.value

    /**
     * Read from the repository on every access, not cached.
     */
    private val userId: String
        get() = userAccountRepository.getUserAccount().id

    val mac: String?
        get() = userAccountRepository.getUserAccount().mac

    /**
     * Replaces the whole state. Callers pass currentUiState.copy(...) so that unnamed fields keep
     * their values.
     */
    private fun setUiState(state: RegisterAuthenticatorUiState) {
        _uiState.value = state
    }

    /**
     * Failures are caught here and turned into an error type instead of being rethrown, so
     * confirmMfa keeps going and only proceeds if challengeId is non-null.
     */
    private suspend fun generateChallenge(activityId: String) {
        try {
            val res = mfaRepository.generateChallenge(activityId, ChallengeType.BIOMETRICS_3FA).await()
            challengeId = res.id
        } catch (e: Throwable) {
            val errorCodes = mfaErrorHandler.extractErrorCodes(e)
            // A soft lock is recognised only when it is the first extracted error code. A null
            // list falls through to ERROR_EXIT.
            if (errorCodes?.firstOrNull() == ErrorCode.SOFT_LOCKED) {
                val softLockData = mfaErrorHandler.getSoftLockData(e)
                val lastOtpSendTime = softLockData?.lastOtpSendTime
                val softLockExpiry = softLockData?.softlockExpiryMs
                // The countdown needs both timestamps; without either, the user just gets
                // ERROR_EXIT.
                if (lastOtpSendTime != null && softLockExpiry != null) {
                    watchTimer(lastOtpSendTime, softLockExpiry)
                    setUiState(
                        currentUiState.copy(
                            errorType = ErrorType.GENERATE_CHALLENGE_SOFT_LOCK,
                            showProgressBar = false
                        )
                    )
                } else {
                    setUiState(
                        currentUiState.copy(
                            errorType = ErrorType.ERROR_EXIT,
                            showProgressBar = false
                        )
                    )
                }
            } else {
                setUiState(currentUiState.copy(errorType = ErrorType.ERROR_EXIT, showProgressBar = false))
            }
        }
    }

    /**
     * Polls every 100 ms until the lock expires. Example: lastOtpSendTime 0, expiry 60000, now
     * 15000 gives total 60000 and progress 45000/60000 = 0.75. It also gives remainingMs 45000 and
     * totalSec 45, and that 45 is formatted by DateTimeUtils.formatClock.
     */
    private fun watchTimer(lastOtpSendTime: Long, softLockExpiry: Long) {
        viewModelScope.launch {
            try {
                val total = softLockExpiry - lastOtpSendTime
                do {
                    val now = kronosRepository.nowMillis()
                    val progress = ((softLockExpiry - now).toFloat() / total).let {
                        // Ratios outside 0..1 are forced to 0. This covers now past the expiry,
                        // now before lastOtpSendTime, and NaN or infinity when total is 0. Forcing
                        // 0 ends the loop on the same tick.
                        if (it in 0f..1f) it else 0.0f
                    }.toFloat()
                    val remainingMs = max(0L, softLockExpiry - now)
                    val totalSec = remainingMs / 1000
                    val display = DateTimeUtils.formatClock(totalSec)
                    setUiState(currentUiState.copy(displayTime = display, timeLeft = progress))
                    // The exact comparison is reliable because every out-of-range ratio was set to
                    // 0f above, and now equal to the expiry yields exactly 0.
                    if (progress == 0f) {
                        clearError()
                        break
                    }
                    delay(100)
                } while (true)
            } catch (e: Throwable) {
                Timber.e(e)
                clearError()
            }
        }
    }

    /**
     * generateChallenge runs inline in this coroutine, so the confirmation is submitted only after
     * it returns.
     */
    fun confirmMfa(biometricsSessionId: String) {
        val activityId = activityId ?: return
        viewModelScope.launch {
            try {
                setUiState(currentUiState.copy(showProgressBar = true))
                generateChallenge(activityId)
                // Leaving here keeps whatever error and progress state generateChallenge set.
                val mfaChallengeId = challengeId ?: return@launch

                val mfaConfirmationDto = MfaConfirmationDto(
                    challengeId = mfaChallengeId,
                    biometricsSessionId = biometricsSessionId
                )
                mfaRepository.submitMboConfirmation(activityId, mfaConfirmationDto, null).await()
                // This call launches its own coroutine, so its failures are handled there and
                // never reach the catch below.
                getDravoTroVerificationStatus()
            } catch (e: Throwable) {
                // Only an ErrorRetryableThrowable offers retry. Every other failure exits.
                setUiState(
                    currentUiState.copy(
                        errorType = if (e is ErrorRetryableThrowable) {
                            ErrorType.ERROR_RETRY
                        } else {
                            ErrorType.ERROR_EXIT
                        }
                    )
                )
                Timber.e(e)
                setUiState(currentUiState.copy(showProgressBar = false))
            }
        }
    }

    fun clearError() {
        setUiState(currentUiState.copy(errorType = ErrorType.NONE))
    }

    /**
     * Shows progress synchronously before launching, then hides it in finally on every path,
     * including after launchFlow has been updated.
     */
    fun get3faPreference() {
        setUiState(currentUiState.copy(showProgressBar = true))
        viewModelScope.launch {
            try {
                // Both tokens are saved before saveCredentials replaces the session, so
                // onNextBtnClicked can restore them.
                refreshToken = sessionManager.getEncryptedToken()
                accessToken = sessionManager.getSessionToken()

                val preferences = dravoTroRepository.getDravoTroVerificationInitStatus().await()
                // expiresIn is scaled by 1000. A null value stays null and is passed through as
                // is.
                val expiresIn = preferences.expiresIn?.times(1000)
                sessionManager.saveCredentials(preferences.accessToke, expiresIn)
                secondarySessionManager?.saveCredentials(preferences.accessToke, expiresIn)
                val activity = dravoTroRepository.finalize3faActivity().await()
                // If this call fails, activityId keeps its previous value because the assignment
                // comes after it.
                val mfaOptions = mfaRepository.getChallengeOptions(activity.activityId).await()
                activityId = activity.activityId
                // No options at all is reported as not registered rather than as an error.
                if (mfaOptions.isEmpty()) {
                    val account = userAccountRepository.getUserAccount()
                    _launchFlow.update {
                        it.copy(
                            dravoTroRegistered = false,
                            mac = account.mac,
                            activityId = activity.activityId
                        )
                    }
                } else {
                    // The first BIOMETRICS_3FA option is used, and its id becomes
                    // dravoTroCustomerId.
                    val mboOption = mfaOptions.firstOrNull {
                        it.challengeType == ChallengeType.BIOMETRICS_3FA
                    }
                    if (mboOption != null) {
                        val account = userAccountRepository.getUserAccount()
                        _launchFlow.update {
                            it.copy(
                                dravoTroRegistered = true,
                                mac = account.mac,
                                activityId = activity.activityId,
                                dravoTroCustomerId = mboOption.id
                            )
                        }
                    } else {
                        // Options that exist but contain no BIOMETRICS_3FA entry are treated as a
                        // retryable preference error.
                        setUiState(
                            currentUiState.copy(
                                errorType = ErrorType.GET_THREE_FA_PREFERENCE_ERROR_RETRY
                            )
                        )
                    }
                }
            } catch (e: Throwable) {
                setUiState(
                    currentUiState.copy(
                        errorType = ErrorType.GET_THREE_FA_PREFERENCE_ERROR_RETRY
                    )
                )
                Timber.e(e)
            } finally {
                setUiState(currentUiState.copy(showProgressBar = false))
            }
        }
    }

    /**
     * Stores the returned tokens on both managers, then clears the saved credentials, then chains
     * into the tutorial check. On success the progress bar stays visible until
     * getAuthenticatorTutorialCompleted hides it in its finally block.
     */
    fun getDravoTroVerificationStatus() {
        viewModelScope.launch {
            try {
                setUiState(currentUiState.copy(showProgressBar = true))
                val status = dravoTroRepository.getDravoTroVerificationStatus().await()
                sessionManager.storeTokens(
                    status.refreshToken,
                    status.accessToke,
                    "get3FaVerificationStatus"
                )
                secondarySessionManager?.storeTokens(
                    status.refreshToken,
                    status.accessToke,
                    "get3FaVerificationStatus"
                )
                // This runs after storeTokens, so only the credentials set by saveCredentials are
                // reset.
                clearSessions()
                getAuthenticatorTutorialCompleted()
            } catch (e: Throwable) {
                setUiState(
                    currentUiState.copy(
                        errorType = ErrorType.GET_THREE_FA_VERIFICATION_STATUS_ERROR_RETRY
                    )
                )
                Timber.e(e)
                setUiState(currentUiState.copy(showProgressBar = false))
            }
        }
    }

    /**
     * The biometric status and notification status are requested concurrently with async. When
     * either fails, the catch publishes the event with both flags false, so a tutorialFlow event
     * is produced in both cases.
     */
    private fun getAuthenticatorTutorialCompleted() {
        viewModelScope.launch {
            try {
                setUiState(currentUiState.copy(showProgressBar = true))
                val tutorialCompletedResult = async {
                    userRepository.isBiometricAuthenticated().await()
                }
                val devicePushEnabledResult = async {
                    deviceHealthRepository.observeNotificationsEnabled().await()
                }
                val tutorialCompleted = tutorialCompletedResult.await()
                val devicePushEnabled = devicePushEnabledResult.await()
                // userId is read from the account at publish time.
                _tutorialFlow.update { state ->
                    state.copy(
                        userId = userId,
                        tutorialCompleted = tutorialCompleted,
                        devicePushEnabled = devicePushEnabled
                    )
                }
            } catch (e: Throwable) {
                Timber.e(e)
                _tutorialFlow.update { state ->
                    state.copy(
                        userId = userId,
                        tutorialCompleted = false,
                        devicePushEnabled = false
                    )
                }
            } finally {
                setUiState(currentUiState.copy(showProgressBar = false))
            }
        }
    }

    /**
     * When both saved tokens exist, this clears the saved credentials on both managers and puts
     * the tokens back into the primary one before initiating the activity.
     */
    fun onNextBtnClicked() {
        viewModelScope.launch {
            try {
                // Local copies let the null check smart-cast the mutable fields.
                val accessToken = accessToken
                val refreshToken = refreshToken
                setUiState(currentUiState.copy(showProgressBar = true))
                if (accessToken != null && refreshToken != null) {
                    sessionManager.saveCredentials(null, null)
                    secondarySessionManager?.saveCredentials(null, null)
                    sessionManager.storeTokens(refreshToken, accessToken, "initiate3faActivity")
                }
                val activity = dravoTroRepository.initiate3faActivity().await()
                val challengeRequired = activity.challengeRequired
                val activityId = activity.activityId

                // When no challenge is required, nothing is emitted and only the progress bar is
                // hidden.
                if (challengeRequired) {
                    _challengeFlow.update { it.copy(activityId = activityId) }
                }
            } catch (e: Throwable) {
                setUiState(
                    currentUiState.copy(
                        errorType = ErrorType.INITIATE_THREE_FA_ACTIVITY_ERROR_RETRY
                    )
                )
                Timber.e(e)
            } finally {
                setUiState(currentUiState.copy(showProgressBar = false))
            }
        }
    }

    /**
     * This and the next two resets put back the all-default event, which collectors receive as a
     * new value.
     */
    fun resetLaunchState() {
        _launchFlow.value = Launch3FaFlowEvent()
    }

    fun resetTutorialState() {
        _tutorialFlow.value = StartAuthTutorialEvent()
    }

    fun resetChallengeState() {
        _challengeFlow.value = DravoTroChallengeEvent()
    }

    /**
     * Also called from getDravoTroVerificationStatus after the new tokens are stored.
     */
    fun clearSessions() {
        sessionManager.saveCredentials(null, null)
        secondarySessionManager?.saveCredentials(null, null)
    }

    fun setSecondarySessionManager(sessionManager: AuthSessionManager) {
        secondarySessionManager = sessionManager
    }

    /**
     * Sets ERROR_EXIT without changing the progress bar or the timer fields.
     */
    fun onErrorExit() {
        setUiState(
            currentUiState.copy(
                errorType = ErrorType.ERROR_EXIT
            )
        )
    }
}
