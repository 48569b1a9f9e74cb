/*
 * Holds the screen state for a list of MAC accounts taken from saved state, plus a small step
 * machine for the verification flow. Each account becomes a LOADING item in `_items`. `updateItem`
 * then fetches that entry's picture and user details at the same time and writes back a final
 * status. `advanceStep`, `goBack` and `navigateTo` all pass through `updateStep`, which publishes
 * `navigationState`; the UI reads it and resets it with `clearNavigation`. `step`, `selectedIndex`
 * and `_items` are shared by these paths, and an index means the same position in `_items` and in
 * `accounts`.
 */
package app.session

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.com.valrevan.authenticator.dravotro.model.MacIdPlusAccounts
import au.com.valrevan.repository.user.model.UserDetailsResponse
import au.com.valrevan.utils.RxViewModel
import app.auth3.AuthService
import app.environment.AuthSessionManager
import app.injection.dravotro.VerificationStep
import app.injection.dravotro.VerificationStep.MAC_ID_PLUS
import app.injection.dravotro.VerificationStep.MAC_ID_RESULT_STATUS
import app.injection.dravotro.VerificationStep.MAC_ID_STATUS
import app.injection.dravotro.VerificationStep.RESULT
import app.mfa.items.authenticateMfaCall
import app.screen.MacIdPlus
import dravotro.view.RegistrationStatus
import biometrics.basicUserDetailsQuery
import biometrics.biometricsUserDetailsQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class MacIdPlusViewModel(
    private val savedState: SavedStateHandle,
    private val sessionManager: AuthSessionManager,
) : RxViewModel() {

    /**
     * Read once from the saved-state key; when null, no items are ever added.
     */
    private val accounts: MacIdPlusAccounts? = savedState["extra_user_account"]

    private var step: VerificationStep = VerificationStep.START

    /**
     * Set by `advanceStep(index)` and cleared by `goBack`; it is not checked against the list size
     * when stored.
     */
    private var selectedIndex: Int? = null

    private val loadingState = mutableStateOf(false)
    private val pendingDialogState = mutableStateOf(false)
    private val _navigationState = mutableStateOf<NavigationEvent?>(null)
    private val resultEvent = mutableStateOf<SessionEvent.DeregistrationMfaChallengeEvent?>(null)

    private val _items = mutableStateListOf<MacIdPlus>()
    val items: SnapshotStateList<MacIdPlus> get() = _items

    // Indices whose details have been requested via updateItem
    private val pendingItemIds = mutableSetOf<Int>()

    /**
     * Returns null rather than throwing when the stored index is past the end, e.g. index 3 with 3
     * items.
     */
    val selectedItem get() = selectedIndex?.let { if (it >= items.size) null else items[it] }

    /**
     * Set only through `setUserRelation`; it starts as no item and an empty list.
     */
    private var _userRelation: Pair<MacIdPlus?, List<String>> = Pair(null, listOf())
    val userRelation: Pair<MacIdPlus?, List<String>> get() = _userRelation

    val isLoading get() = loadingState.value

    /** Whether the pending-registration sheet shows: Continue on the list sets it, dismissing clears it. */
    val isPending get() = pendingDialogState.value
    val navigationState get() = _navigationState.value

    init {
        initMacIds()
    }

    fun setStep(step: VerificationStep) {
        this.step = step
    }

    /**
     * Null or empty input gives null without decoding. Otherwise the Base64 text is decoded into a
     * bitmap on the IO dispatcher, and any exception is logged and turned into null.
     */
    private suspend fun loadProfilePicture(profilePicture: String?) = withContext(Dispatchers.IO) {
        runCatching {
            if (profilePicture.isNullOrEmpty()) return@withContext null

            Base64.decode(profilePicture, Base64.DEFAULT).let { decodedBytes ->
                BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size).asImageBitmap()
            }
        }.onFailure { Timber.e(it) }
            .getOrNull()
    }

    /**
     * Runs the user-details request inside `authenticateMfaCall`; any thrown error is logged and
     * yields null, which the caller maps to FAILED.
     */
    private suspend fun getUserDetails(authService: AuthService): UserDetailsResponse? = runCatching {
        authenticateMfaCall(sessionManager, authService) {
            authService.getUserDetailsByMac(
                basicUserDetailsQuery().biometricsUserDetailsQuery()
            ).await()
        }
    }.onFailure { Timber.e(it) }
        .getOrNull()

    /**
     * Starts the picture decode and the details request in parallel and waits for both before
     * touching the list.
     */
    private suspend fun fetchUserDetails(index: Int, authService: AuthService) = coroutineScope {
        val bitmap = async {
            val profilePicture = accounts?.accounts?.get(index)?.profilePicture
            loadProfilePicture(profilePicture)
        }
        val details = async {
            getUserDetails(authService)
        }

        val awaitBitmap = bitmap.await()
        val awaitDetails = details.await()

        val item = _items[index]
        // Maps `isRegistered` as true → REGISTERED and false → NOT_REGISTERED. A null response or
        // a null flag gives FAILED.
        val status = when (awaitDetails?.isRegistered) {
            true -> RegistrationStatus.REGISTERED
            false -> RegistrationStatus.NOT_REGISTERED
            else -> RegistrationStatus.FAILED
        }

        // Replaces the element with a copy instead of mutating it, so the snapshot list records a
        // change for observers.
        _items[index] = item.copy(
            status = status,
            bitmap = awaitBitmap,
        )
    }

    /**
     * Adds items in account order, so `_items[i]` lines up with `accounts.accounts[i]`;
     * `fetchUserDetails` depends on this to find the picture.
     */
    private fun initMacIds() {
        viewModelScope.launch {
            accounts?.accounts?.forEach { user ->
                _items.add(
                    MacIdPlus(
                        name = user.name,
                        userId = user.userId,
                        mac = user.mac,
                        status = RegistrationStatus.LOADING,
                        alias = user.alias,
                    )
                )
            }
        }
    }

    fun onLoginStatus(loggedIn: Boolean) {
        // Only acts while still at START, so repeated login callbacks after the flow has moved on
        // are ignored.
        if (step != VerificationStep.START) return

        if (loggedIn) {
            updateStep(MAC_ID_PLUS)
        } else {
            _navigationState.value = NavigationEvent.NoNavigation
        }
    }

    fun isPending(index: Int) = pendingItemIds.contains(index)

    /**
     * Moves forward one step, e.g. MAC_ID_PLUS → MAC_ID_STATUS → RESULT → MAC_ID_RESULT_STATUS;
     * other steps map to null and nothing changes. A given index is stored before navigating.
     */
    fun advanceStep(index: Int? = null) {
        val newStep = when (step) {
            MAC_ID_PLUS -> MAC_ID_STATUS
            MAC_ID_STATUS -> RESULT
            RESULT -> MAC_ID_RESULT_STATUS
            else -> null
        }
        index?.let { selectedIndex = index }
        updateStep(newStep)
    }

    /**
     * From MAC_ID_PLUS it emits NoNavigation and keeps the step. MAC_ID_STATUS and
     * MAC_ID_RESULT_STATUS return to MAC_ID_PLUS, and RESULT stays put. The selection is cleared
     * in every case.
     */
    fun goBack() {
        val newStep = when (step) {
            MAC_ID_PLUS -> {
                _navigationState.value = NavigationEvent.NoNavigation
                null
            }
            MAC_ID_STATUS, MAC_ID_RESULT_STATUS -> MAC_ID_PLUS
            else -> null
        }
        selectedIndex = null
        updateStep(newStep)
    }

    /**
     * Jumps to any step without the transition table; asking for the current step publishes
     * nothing.
     */
    fun navigateTo(step: VerificationStep) {
        updateStep(step)
    }

    fun clearNavigation() {
        _navigationState.value = null
    }

    private fun setLoadingState(loading: Boolean) {
        loadingState.value = loading
    }

    fun setPendingDialogVisible(visible: Boolean) {
        pendingDialogState.value = visible
    }

    fun setLoading(isLoading: Boolean) {
        setLoadingState(isLoading)
    }

    /**
     * Indexes at or past the end are ignored. If the passed session manager is not logged in, a
     * biometric login runs first, and a false result marks the item FAILED with no bitmap.
     */
    fun updateItem(index: Int, authService: AuthService, sessionManager: AuthSessionManager) {
        if (index >= items.size) return

        viewModelScope.launch {
            pendingItemIds.add(index)
            runCatching {
                if (sessionManager.isLoggedIn()) {
                    fetchUserDetails(index, authService)
                } else {
                    authService.loginWithBiometric().await()
                        .takeIf { it }
                        ?.run { fetchUserDetails(index, authService) }
                        ?: kotlin.run {
                            _items[index] = items[index].copy(
                                status = RegistrationStatus.FAILED,
                                bitmap = null,
                            )
                        }
                }
            }.onFailure { error ->
                Timber.e(error)
                _items[index] = items[index].copy(
                    status = RegistrationStatus.FAILED,
                    bitmap = null,
                )
            }
        }
    }

    fun onResult(event: SessionEvent.DeregistrationMfaChallengeEvent) {
        resultEvent.value = event
    }

    /**
     * Does nothing without a selection, when `registered` is null, or when the index is out of
     * range. It writes only when the status actually changes.
     */
    fun updateRegistration(registered: Boolean?) {
        selectedIndex?.takeIf { registered != null }?.let {
            val item = if (selectedIndex!! >= items.size) null else items[selectedIndex!!]
            val newStatus = if (registered!!) RegistrationStatus.REGISTERED else RegistrationStatus.NOT_REGISTERED

            if (item != null && item.status != newStatus) {
                _items[selectedIndex!!] = item.copy(
                    status = newStatus,
                )
            }
        }
    }

    fun setUserRelation(item: MacIdPlus?, relatedUsers: List<String>) {
        this._userRelation = Pair(item, relatedUsers)
    }

    /**
     * Null is ignored, and the same step twice emits no event; otherwise the step changes and a
     * NavigateEvent for it is published.
     */
    private fun updateStep(newStep: VerificationStep?) {
        newStep ?: return
        if (step != newStep) {
            step = newStep
            _navigationState.value = NavigationEvent.NavigateEvent(newStep)
        }
    }

}
