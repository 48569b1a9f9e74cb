/*
 * Keeps a biometric registration record and a Compose-observed UI state, loads user details
 * through an MFA-wrapped call, and starts deregistration. onStatusReceived stores the record and
 * either flags a retry error at once or hands off to loadRelatedUserDetails. That method merges
 * the response into the state and reports the registration flag to an optional callback.
 * startDeregistration uses showProgressBar as a busy guard and calls requestDeregister, whose
 * Either result becomes an MFA challenge event on success or goes to updateDeregisterState on
 * failure.
 */
package app.session

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.auth3.AuthService
import app.environment.AuthSessionManager
import app.mfa.items.authenticateMfaCall
import app.mfa.items.authenticateMfaCallEither
import app.screen.MacIdPlus
import app.screen.MacIdPlusUiState
import app.screens.AppScreen
import app.dravotro.DravoTroRepository
import au.com.valrevan.authenticator.dravotro.model.DravoTroDeregistrationError
import au.com.valrevan.utils.RxViewModel
import biometrics.biometricsUserDetailsQuery
import biometrics.userDetailsQueryWithMacAndRelatedUsers
import biometrics.userDetailsQueryWithRelatedUsers
import com.valrevan.service.api.exception.ErrorRetryableThrowable
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import dravotro.view.ErrorType
import dravotro.view.RegistrationStatus
import timber.log.Timber
import util.either.Either
import util.either.fold
import util.either.left
import util.either.right

/**
 * Holds the biometric (3FA) registration state, loads related user details
 * and drives deregistration.
 */
class MacIdStatusViewModel @Inject constructor() : RxViewModel() {

    companion object

    /**
     * Last record passed to onStatusReceived; later loads update only the UI state, so
     * hasRegistration reflects just whether that record was non-null.
     */
    private var registration: MacIdPlus? = null

    /**
     * Backed by mutableStateOf, so each setUiState assignment makes Compose readers of uiState
     * recompose.
     */
    private val _uiState = mutableStateOf(MacIdPlusUiState())

    val uiState: MacIdPlusUiState
        get() = _uiState.value

    /**
     * An event stays set until clearDeregistrationEvent runs or a later event replaces it.
     */
    private val _deregistrationEvent = mutableStateOf<SessionEvent?>(null)

    val deregistrationEvent: SessionEvent?
        get() = _deregistrationEvent.value

    val hasRegistration: Boolean
        get() = registration != null

    private fun setDeregistrationEvent(event: SessionEvent?) {
        _deregistrationEvent.value = event
    }

    private fun setUiState(state: MacIdPlusUiState) {
        _uiState.value = state
    }

    fun clearDeregistrationEvent() {
        setDeregistrationEvent(null)
    }

    fun onStatusReceived(
        result: MacIdPlus?,
        userRepository: AuthService,
        sessionManager: AuthSessionManager,
        onLoadFinished: ((registered: Boolean) -> Unit)?
    ) {
        registration = result
        // A FAILED record skips the load entirely. The two copies run in sequence and the second
        // reads the state the first wrote, so both macIdCard and ERROR_RETRY are kept.
        if (registration?.status == RegistrationStatus.FAILED) {
            setUiState(
                uiState.copy(
                    macIdCard = registration
                )
            )
            setUiState(
                uiState.copy(
                    errorType = ErrorType.ERROR_RETRY
                )
            )
        } else {
            // When a callback is given, isRegistered starts as null so the loaded value decides
            // it. If the response flag is also null, the load ends in ERROR_RETRY.
            setUiState(
                uiState.copy(
                    // Left unset when a callback is waiting for the loaded value
                    isRegistered = if (onLoadFinished != null) null else registration?.status == RegistrationStatus.REGISTERED,
                    macIdCard = registration
                )
            )

            loadRelatedUserDetails(
                userRepository = userRepository,
                sessionManager = sessionManager,
                onLoadFinished = onLoadFinished
            )
        }
    }

    fun loadRelatedUserDetails(
        userRepository: AuthService,
        sessionManager: AuthSessionManager,
        onLoadFinished: ((registered: Boolean) -> Unit)? = null
    ) {
        viewModelScope.launch {
            // Progress is shown and any earlier error is cleared before the request starts; the
            // finally block turns progress off again.
            setUiState(uiState.copy(showProgressBar = true, errorType = ErrorType.NONE))
            // Never reassigned; it becomes the reported screen name only when the related-users
            // warning is showing.
            var screenName = "STATUS API ERROR SCREEN"

            // Logs the failure and sets ERROR_RETRY, leaving every other state field as it was.
            fun onError(throwable: Throwable) {
                Timber.e(throwable)
                setUiState(
                    uiState.copy(
                        errorType = ErrorType.ERROR_RETRY,
                    )
                )
            }

            try {
                val response = authenticateMfaCall(
                    sessionManager = sessionManager,
                    userModel = userRepository
                ) {
                    // The query is chosen from the card's mac. With no mac, the related-users
                    // query is sent; otherwise the query that also carries the mac is sent. Either
                    // one goes through biometricsUserDetailsQuery.
                    userRepository.getUserDetailsByMac(
                        (if (
                                uiState.macIdCard?.mac.isNullOrEmpty()
                            )
                                userDetailsQueryWithRelatedUsers()
                            else
                                userDetailsQueryWithMacAndRelatedUsers()
                        ).biometricsUserDetailsQuery()
                    ).await()
                }

                val isRegistered = response.isRegistered
                // The flag falls back to the current state. Example: state null and response null
                // gives ERROR_RETRY, while state true and response null keeps true.
                setUiState(
                    if (uiState.isRegistered == null && isRegistered == null)
                        uiState.copy(
                            errorType = ErrorType.ERROR_RETRY
                        )
                    else {
                        // With no mac in either the card or the response, the result is
                        // ERROR_RETRY. On a related-users error, the card's own mac and alias win
                        // over the response values. The status and relatedUsers are then left
                        // unchanged. Otherwise the status becomes REGISTERED only for true, so
                        // false or null gives NOT_REGISTERED. Each related user is shown by its
                        // alias, else its mac, else an empty string. A null card stays null in
                        // both branches.
                        if (uiState.macIdCard?.mac.isNullOrEmpty() && response.mac.isNullOrEmpty())
                            uiState.copy(
                                errorType = ErrorType.ERROR_RETRY
                            )
                        else if (response.hasRelatedUsersError)
                            uiState.copy(
                                isRegistered = isRegistered ?: uiState.isRegistered,
                                showRefreshRelatedWarning = true,
                                macIdCard = uiState.macIdCard?.copy(
                                    mac = uiState.macIdCard?.mac ?: response.mac,
                                    alias = uiState.macIdCard?.alias ?: response.alias,
                                )
                            )
                        else
                            uiState.copy(
                                isRegistered = isRegistered ?: uiState.isRegistered,
                                showRefreshRelatedWarning = false,
                                macIdCard = uiState.macIdCard?.copy(
                                    mac = uiState.macIdCard?.mac ?: response.mac,
                                    status = if (isRegistered == true) RegistrationStatus.REGISTERED else RegistrationStatus.NOT_REGISTERED,
                                    alias = uiState.macIdCard?.alias ?: response.alias,
                                ),
                                relatedUsers = response.relatedUsers.map {
                                    (it.alias ?: (it.mac ?: ""))
                                },
                            )
                    }
                )

                // Runs whenever the response flag is non-null, even if the mac check above set
                // ERROR_RETRY; it is never called from the catch path.
                if (isRegistered != null)
                    onLoadFinished?.invoke(isRegistered)
            } catch (throwable: Throwable) {
                onError(throwable)
            } finally {
                // Runs after success or failure, so progress is always cleared once the request
                // ends.
                setUiState(uiState.copy(
                    showProgressBar = false,
                    screenName = if (uiState.showRefreshRelatedWarning) screenName else AppScreen.BIOMETRICS_MGMT.label,
                ))
            }
        }
    }

    fun startDeregistration(
        activityIdCard: String?,
        userId: String?,
        dravoTroRepository: DravoTroRepository,
        userRepository: AuthService,
        sessionManager: AuthSessionManager,
    ) {
        // Missing ids return without touching state or events.
        if (activityIdCard == null || userId == null) return
        viewModelScope.launch {
            // Any running load also sets showProgressBar, so a deregistration request made during
            // a load is dropped.
            if (uiState.showProgressBar)
                return@launch

            setUiState(uiState.copy(
                showProgressBar = true,
                errorType = ErrorType.NONE,
            ))

            // On success, the activity id goes into an MFA challenge event together with the card
            // id and user id, and progress is cleared. On failure, the outcome is logged and
            // mapped by updateDeregisterState.
            requestDeregister(
                dravoTroRepository = dravoTroRepository,
                userRepository = userRepository,
                sessionManager = sessionManager
            ).fold(
                ifRight = { activityId ->
                    setDeregistrationEvent(
                        SessionEvent.DeregistrationMfaChallengeEvent(
                            activityId = activityId,
                            mfaAction = "BIOMETRICS_DEREGISTRATION",
                            macId = activityIdCard,
                            userId = userId,
                        )
                    )
                    setUiState(
                        uiState.copy(
                            showProgressBar = false
                        )
                    )
                },
                ifLeft = { outcome ->
                    Timber.e("deregisterBiometrics error: $outcome")
                    updateDeregisterState(outcome)
                }
            )
        }
    }

    private suspend fun requestDeregister(
        dravoTroRepository: DravoTroRepository,
        userRepository: AuthService,
        sessionManager: AuthSessionManager
    ): Either<Outcome, String> {
        // Retryable throwables map to ErrorRetry and all others to ErrorExit; each failure is also
        // logged as a deregistration error.
        fun onError(throwable: Throwable) =
            (if (throwable is ErrorRetryableThrowable) {
                    Outcome.ErrorRetry
                } else {
                    Outcome.ErrorExit
                }).left().also {
                Timber.e(DravoTroDeregistrationError("requestDeregister failure: $throwable"))
            }

        val eitherMfaResponse = authenticateMfaCallEither(
            sessionManager = sessionManager,
            userModel = userRepository
        ) {
            dravoTroRepository.deregisterBiometrics().await()
        }

        // A response whose activityId is null or empty counts as ErrorExit, because the challenge
        // event needs a non-empty id.
        return eitherMfaResponse.fold(
            ifLeft = { onError(it) },
            ifRight = { response ->
                val activityId = response.activityId
                if (!activityId.isNullOrEmpty()) {
                    activityId.right()
                } else {
                    Timber.e(DravoTroDeregistrationError("requestDeregister error: activityId is null or empty: $activityId"))
                    Outcome.ErrorExit.left()
                }
            }
        )
    }

    private fun updateDeregisterState(outcome: Outcome) {
        // A soft lock is reported as an event carrying its time range, with no error type set.
        // Every other outcome copies its status into errorType for the screen.
        if (outcome is Outcome.SoftLocked) {
            setDeregistrationEvent(
                SessionEvent.SoftLockedEvent(
                    softLockTimeRange = outcome.softLockTimeRange
                )
            )
            setUiState(
                uiState.copy(
                    showProgressBar = false,
                )
            )
        } else {
            setUiState(
                uiState.copy(
                    showProgressBar = false,
                    errorType = outcome.status,
                )
            )
        }
    }
}
