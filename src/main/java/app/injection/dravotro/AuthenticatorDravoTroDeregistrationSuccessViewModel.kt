/*
 * Builds screen state for one account, picked by a mac id read from saved state at construction,
 * by merging the stored account, its decoded picture and remote registration details.
 * loadMacIdPlusAccountByMacId does the loading in viewModelScope and writes one merged state.
 * getUiState reads it from a Compose MutableState, so composition that reads it updates when the
 * load ends.
 */
package app.injection.dravotro

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.com.valrevan.repository.user.model.UserDetailsResponse
import au.com.valrevan.utils.RxViewModel
import app.account.MacLockedAccountFormatter
import app.auth3.AuthService
import app.screen.MacIdPlus
import app.useraccount.UserAccountRepository
import biometrics.biometricsUserDetailsQuery
import biometrics.userDetailsQueryWithMacAndRelatedUsers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import dravotro.view.RegistrationStatus
import timber.log.Timber

class AuthenticatorDravoTroDeregistrationSuccessViewModel(
    private val savedState: SavedStateHandle
) : RxViewModel() {
    /**
     * Throws IllegalArgumentException at construction if the key is absent, so the caller must
     * supply it before the view model is built.
     */
    private val macId = requireNotNull(savedState.get<String>("extra_mac_id")) { "notification must not be nul" }

    private val uiState: MutableState<AuthenticatorDravoTroDeregistrationUiState> = mutableStateOf(
        AuthenticatorDravoTroDeregistrationUiState()
    )

    /**
     * Any failure of the request or of await is logged and becomes null, which the loader shows as
     * FAILED status with no related users.
     */
    private suspend fun getUserDetails(
        userRepository: AuthService
    ): UserDetailsResponse? = try {
        userRepository.getUserDetailsByMac(userDetailsQueryWithMacAndRelatedUsers().biometricsUserDetailsQuery()).await()
    } catch (e: Throwable) {
        Timber.e(e)
        null
    }

    private fun setUiState(uiState: AuthenticatorDravoTroDeregistrationUiState) {
        this.uiState.value = uiState
    }

    fun getUiState() = uiState.value

    /**
     * Runs on the IO dispatcher. Null or empty input gives null. Any exception from Base64 or
     * bitmap decoding is logged and also gives null, so a bad picture does not stop the load.
     */
    private suspend fun decodeProfilePicture(base64String: String?): ImageBitmap? =
        withContext(Dispatchers.IO) {
            try {
                base64String?.let {
                    if (it.isNotEmpty()) {
                        val encodedImageBytes = Base64.decode(it, 0)
                        BitmapFactory.decodeByteArray(
                            encodedImageBytes,
                            0,
                            encodedImageBytes.size
                        ).asImageBitmap()
                    } else {
                        null
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e)
                null
            }
        }

    fun loadMacIdPlusAccountByMacId(userRepository: AuthService, userAccountRepository: UserAccountRepository) {
       viewModelScope.launch {
           // If no account matches, the coroutine ends and the state keeps its defaults, including
           // UNKNOWN status.
           val userAccount = userAccountRepository.findAccountByMac(macId) ?: return@launch

           // Both jobs start before either is awaited, so picture decoding and the network query
           // overlap. Each job catches its own errors.
           val decodedProfilePicture = async { decodeProfilePicture(userAccount.profilePicture) }
           val userDetailsResponse = async { getUserDetails(userRepository) }
           val profilePictureAsImageBitmap = decodedProfilePicture.await()
           val userDetails = userDetailsResponse.await()
           // True maps to REGISTERED, false to NOT_REGISTERED, and null (failed query or missing
           // flag) to FAILED.
           val isRegistered = userDetails?.isRegistered
           // Copying keeps showProgressBar, errorType and showRefreshRelatedWarning as they were.
           // Related users show alias, else mac, and users with neither are dropped: aliases
           // [null, "a"] with macs ["m", null] give ["m", "a"].
           setUiState(
               getUiState().copy(
                   macIdCard = MacIdPlus(
                       name = MacLockedAccountFormatter.format(userAccount),
                       userId = userAccount.id,
                       mac = userAccount.mac ?: "",
                       profilePicture = userAccount.profilePicture,
                       status = when (isRegistered) {
                           true -> RegistrationStatus.REGISTERED
                           false -> RegistrationStatus.NOT_REGISTERED
                           else -> RegistrationStatus.FAILED
                       },
                       alias = userAccount.alias ?: "",
                       bitmap = profilePictureAsImageBitmap,
                       hasRelativeUserError = userDetails?.hasRelatedUsersError ?: false
                   ),
                   relatedUsers = userDetails?.relatedUsers?.mapNotNull { it.alias ?: it.mac } ?: emptyList()
               )
           )
       }
    }
}
