/*
 * Registers a seed and then chooses which onboarding screen comes next, keeping the result in one
 * Compose state value. registerSeed sets the registering flag, fetches the seed, sets OTP polling
 * from the count of seeded accounts, and loads the user. It then starts checkTutorialStatus, which
 * reads biometric and notification status in parallel and picks the summary or tutorial screen.
 * Each state update copies the current value and changes only some flags. A failure during
 * registration sets the error flag, and a failure in the tutorial check falls back to the tutorial
 * screen.
 */
package app.authenticator.twofa

import accountfilter.hasSeed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.auth3.AuthService
import app.devicehealth.DeviceHealthProvider
import app.mfa.repository.OtpSource
import app.mfa.repository.SeedProvider
import app.useraccount.UserAccountRepository
import au.com.valrevan.utils.RxViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import timber.log.Timber

class SeedRegistrationViewModel @Inject constructor(
    private val seedRepository: SeedProvider,
    private val zaldeLiaRepository: OtpSource,
    private val userAccountRepository: UserAccountRepository,
    private val deviceHealthRepository: DeviceHealthProvider,
    private val userRepository: AuthService
) :
    RxViewModel() {

    /**
     * Compose state, so UI code that reads getState sees each value that setState puts in.
     */
    private val state: MutableState<SeedRegistrationState> = mutableStateOf(SeedRegistrationState())

    private fun setState(newState: SeedRegistrationState) {
        state.value = newState
    }

    fun getState() = state.value

    private fun checkTutorialStatus() {
        // Runs in its own coroutine, so its failures are handled by its own onFailure and not by
        // the one in registerSeed.
        viewModelScope.launch {
            runCatching {
                // Inside coroutineScope, a failure of either async call cancels the other and
                // passes to runCatching.
                coroutineScope {
                    val isTutorialCompletedAsync =
                        async { userRepository.isBiometricAuthenticated().await() }
                    val isPushEnabledAsync =
                        async { deviceHealthRepository.observeNotificationsEnabled().await() }

                    val isTutorialCompleted = isTutorialCompletedAsync.await()
                    val isPushEnabled = isPushEnabledAsync.await()

                    // The summary screen is shown only when notifications are on and the biometric
                    // check is true; every other case opens the start tutorial screen with the
                    // fetched completion flag.
                    if (isPushEnabled) {
                        if (isTutorialCompleted) {
                            setState(getState().copy(showOnBoardingSummaryScreen = true))
                        } else {
                            setState(
                                getState().copy(
                                    showStartTutorialScreen = true,
                                    isTutorialCompleted = isTutorialCompleted
                                )
                            )
                        }
                    } else {
                        setState(
                            getState().copy(
                                showStartTutorialScreen = true,
                                isTutorialCompleted = isTutorialCompleted
                            )
                        )
                    }
                }
            }.onFailure {
                // On any failure the tutorial screen is shown and marked not completed.
                Timber.e(it)
                setState(
                    getState().copy(
                        showStartTutorialScreen = true,
                        isTutorialCompleted = false
                    )
                )
            }
        }
    }

    fun registerSeed() {
        // Clears an earlier error flag before the new attempt.
        setState(getState().copy(isSeedRegistering = true, errorOccurred = false))
        viewModelScope.launch {
            runCatching {
                coroutineScope {
                    // Steps run in order; the first one that throws skips the rest and reaches
                    // onFailure.
                    seedRepository.getSeed().await()
                    val hasSeed = userAccountRepository.accounts.filter { it.hasSeed() }
                    // Polling is turned on only when exactly one account has a seed: one seeded
                    // account gives true, and zero or two give false.
                    zaldeLiaRepository.setPolling(hasSeed.size == 1).await()
                    // awaitFirst waits for the first emitted user; the value itself is not used.
                    userRepository.getUser().awaitFirst()
                    // Starts the tutorial check without waiting for it, so errors there never set
                    // errorOccurred.
                    checkTutorialStatus()
                }
            }.onFailure {
                // Ends the registering flag and raises the error flag for the screen.
                Timber.e(it)
                setState(
                    getState().copy(
                        isSeedRegistering = false,
                        errorOccurred = true
                    )
                )
            }
        }
    }
}
