/*
 * Holds the result screen state for a MAC ID lookup as Compose state, which the UI reads through
 * getState. loadRelatedUserDetails records the passed MacIdPlus, then runs a coroutine that shows
 * the progress bar, fetches user details by MAC through AuthService and folds the response into
 * the state. Failures are only logged, and the progress bar is cleared in every case.
 */
package dravotro.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.auth3.AuthService
import app.screen.MacIdPlus
import app.screen.MacIdPlusUiState
import biometrics.biometricsUserDetailsQuery
import biometrics.userDetailsQueryWithMacAndRelatedUsers
import dravotro.view.ErrorType
import au.com.valrevan.utils.RxViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import javax.inject.Inject

class MacIdPlusResultViewModel @Inject constructor() : RxViewModel() {

    private var userDetails: MacIdPlus? = null
    /**
     * Each update replaces the whole MacIdPlusUiState with a copy, so readers of the Compose state
     * are notified.
     */
    private val state = mutableStateOf(MacIdPlusUiState())

    private fun setState(x: MacIdPlusUiState) {
        state.value = x
    }

    fun getState() = state.value

    fun hasUserDetails() = userDetails != null

    fun loadRelatedUserDetails(
        macIdPlus: MacIdPlus?,
        userRepository: AuthService,
    ) {
        // Set before the coroutine starts, so hasUserDetails returns true at once, even if the
        // request later fails.
        userDetails = macIdPlus
        viewModelScope.launch {
            // Clears any earlier error type while showing progress; nothing in this class sets it
            // to another value.
            setState(getState().copy(showProgressBar = true, errorType = ErrorType.NONE))
            try {
                // The query is built without the macIdPlus argument; that argument is used only as
                // a fallback below.
                val response =
                    userRepository.getUserDetailsByMac(
                        userDetailsQueryWithMacAndRelatedUsers().biometricsUserDetailsQuery(),
                    )
                        .await()
                val isRegistered = response.isRegistered
                // Response values win and the argument fills gaps: response mac null with argument
                // mac "A" gives mac "A".
                val newMacIdPlus = MacIdPlus(
                    mac = response.mac ?: macIdPlus?.mac,
                    alias = response.alias ?: macIdPlus?.alias,
                )
                val relatedUsers = response.relatedUsers.map {
                    // Each related user shows as alias, else mac, else an empty string, so the
                    // list keeps one entry per user.
                    it.alias ?: it.mac ?: ""
                }
                setState(
                    getState().copy(
                        isRegistered = isRegistered,
                        macIdCard = newMacIdPlus,
                        relatedUsers = relatedUsers,
                    ),
                )
            } catch (e: Throwable) {
                // On failure the state keeps its earlier isRegistered, card and related users.
                Timber.e(e)
            } finally {
                setState(getState().copy(showProgressBar = false))
            }
        }
    }
}
