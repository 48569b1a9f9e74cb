/*
 * Works out whether the dravoTro step can be offered and publishes the answer as UI state.
 * checkDravoTroAvailable runs two lookups in parallel: one for a MAC whose account's
 * businessChannel contains "PB", and one for the user's biometrics details. Their results pick
 * either Retry or ShowMacIdPlus, which carries the device id and that MAC. Any failure, in either
 * lookup or in building the state, is logged and also ends in Retry. Collectors read uiState, and
 * only this class writes mutableState.
 */
package app.authenticator.twofa

import androidx.lifecycle.viewModelScope
import app.auth3.AuthService
import app.useraccount.UserAccountRepository
import au.com.valrevan.utils.RxViewModel
import biometrics.basicUserDetailsQuery
import biometrics.biometricsUserDetailsQuery
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class AuthenticatorSetupTwoFaViewModel @Inject constructor(
    private val userAccountRepository: UserAccountRepository,
    private val userRepository: AuthService
) : RxViewModel() {

    private val mutableState = MutableStateFlow(AuthenticatorSetupTwoFaState())
    /**
     * Exposed as a read-only StateFlow, so screens can observe the state but cannot change it.
     */
    val uiState: StateFlow<AuthenticatorSetupTwoFaState> = mutableState

    fun checkDravoTroAvailable() {
        viewModelScope.launch {
            try {
                // Inside coroutineScope, if either async fails the other is cancelled and the
                // error reaches the catch below.
                coroutineScope {
                    val isPackageMember = async {
                        // With no MAC, the lookup yields null instead of failing. With a MAC, it
                        // is kept only when the account's businessChannel contains "PB".
                        val macId = userRepository.getMac().await().toNullable() ?: return@async null
                        macId.takeIf {
                            userAccountRepository.findAccountByMac(macId)?.businessChannel
                                ?.contains("PB") == true
                        }
                    }
                    val isTwoFaRegistered = async {
                        userRepository.getUserDetailsByMac(
                            query = basicUserDetailsQuery().biometricsUserDetailsQuery()
                        ).await()
                    }
                    val macId = isPackageMember.await()
                    val userDetails = isTwoFaRegistered.await()
                    // A null isRegistered counts as not registered. For example, MAC "A1" on a
                    // "PB" channel with isRegistered null leads to ShowMacIdPlus.
                    if (macId.isNullOrEmpty() || userDetails.isRegistered == true) {
                        mutableState.update {
                            it.copy(dravoTroAvailabilityStatus = SeedRegistrationEvent.Retry)
                        }
                    } else {
                        mutableState.update {
                            it.copy(
                                dravoTroAvailabilityStatus = SeedRegistrationEvent.ShowMacIdPlus(
                                    userId = userRepository.getDeviceId(),
                                    mac = macId
                                )
                            )
                        }
                    }
                }
            } catch (error: Throwable) {
                // Errors are logged and shown as Retry rather than passed to the caller.
                Timber.e(error)
                mutableState.update {
                    it.copy(dravoTroAvailabilityStatus = SeedRegistrationEvent.Retry)
                }
            }
        }
    }
}
