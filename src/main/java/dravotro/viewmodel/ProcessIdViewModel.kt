/*
 * Drives an identity verification session through a chain of suspending repository calls and
 * publishes each outcome as a Compose-observed PartyState. processSession runs the steps in order
 * inside one coroutine: close, optional party matching, finish, status check and, for a limit
 * increase, party registration. Any thrown error is turned into a state by the business error
 * handler. Each successful step is recorded in completedSteps, so calling processSession again
 * resumes at the first unfinished step. startIncodeProcess separately runs the face match or ID
 * capture flow and maps its closing event to a state.
 */
package dravotro.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import au.com.valrevan.repository.dravotro.model.MatchedGroup
import au.com.valrevan.repository.dravotro.model.DravoTroSession
import au.com.valrevan.repository.dravotro.model.DravoTroSessionStatus
import app.error2.BusinessErrorHandler
import app.dravotro.DravoTroRepository
import au.com.valrevan.utils.RxViewModel
import biometrics.faceMatch
import biometrics.processId
import com.telrofen.welcome_sdk.modules.FaceMatch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import dravotro.view.ErrorType
import dravotro.view.VerificationEvent
import timber.log.Timber

@HiltViewModel
class ProcessIdViewModel @Inject constructor(
    private val dravoTroRepository: DravoTroRepository,
    private val errorHandler: BusinessErrorHandler
) : RxViewModel(), PartyDelegate {

    /**
     * Starts as Idle; null is set only by resetViewState.
     */
    private val _viewState = mutableStateOf<PartyState?>(PartyState.Idle)
    val viewState: PartyState?
        get() = _viewState.value

    private val loading = mutableStateOf(false)
    val isLoading: Boolean
        get() = loading.value

    private val launched = mutableStateOf(false)

    private val dialogVisible = mutableStateOf(false)

    /**
     * Counts failures since the last recorded step; nextErrorState increments it and recordStep
     * resets it to zero.
     */
    private var errorCount = 0

    /**
     * Kept across retries so createParty passes the previously resolved key and version back into
     * resolveRequestId.
     */
    private var partyVersion = 0
    private var partyKey = ""

    // Steps that already succeeded are skipped when the session is processed again
    private val completedSteps = mutableMapOf<String, Boolean>()

    override val repository: DravoTroRepository
        get() = dravoTroRepository

    private fun setLoadingState(value: Boolean) {
        loading.value = value
    }

    private fun setLaunched(launched: Boolean) {
        this.launched.value = launched
    }

    private fun setViewState(state: PartyState?) {
        _viewState.value = state
    }

    /**
     * Each step skips itself once it is in completedSteps, so a retry after an error or a PENDING
     * status repeats only the unfinished calls.
     */
    fun processSession(dravoTroSession: DravoTroSession, isTemenosLimitIncrease: Boolean) {
        viewModelScope.launch {
            try {
                processIdDetails(dravoTroSession)
                val matchedGroup = matchParty(dravoTroSession, isTemenosLimitIncrease)
                // A match stops the chain before the session is finished; the match step is
                // already recorded, so a later call treats matching as done.
                if (matchedGroup != MatchedGroup.NO_MATCH) {
                    setViewState(PartyState.PartyMatchError(matchedGroup, dravoTroSession))
                    return@launch
                }
                finishSession()
                statusSession(isTemenosLimitIncrease)
                createParty(dravoTroSession, isTemenosLimitIncrease)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                // Conditions are tested top to bottom, so the allowed fuzzy-match and DVS failures
                // win over their general checks; any unrecognised code falls back to the retry
                // counter.
                val errorCode = with(errorHandler) { throwable.extractErrorCode() }
                setViewState(with(errorHandler) {
                    when {
                        errorCode.isAllowedFuzzyMatchFailure() -> PartyState.Searching
                        errorCode.isFuzzyMatchFailure() -> PartyState.Loading
                        errorCode.isCustomerMatchFailure() -> PartyState.Registering
                        errorCode.isAllowedDvsCheckFailure() -> PartyState.AllowedDvsCheckFailure
                        errorCode.isDvsCheckFailure() -> PartyState.Registered
                        errorCode.isForbiddenError() -> PartyState.Matching
                        else -> nextErrorState()
                    }
                })
            }
        }
    }

    private suspend fun processIdDetails(session: DravoTroSession) {
        if (completedSteps["process_id_details"] != true) {
            dravoTroRepository.closeSession(session).await()
            recordStep("process_id_details")
        }
    }

    private suspend fun matchParty(
        session: DravoTroSession,
        isTemenosLimitIncrease: Boolean
    ): MatchedGroup {
        // Matching runs only for a limit increase; otherwise NO_MATCH lets the chain continue.
        return if (isTemenosLimitIncrease && completedSteps["match_verify"] != true) {
            getMatchedGroup(session).also {
                recordStep("match_verify")
            }
        } else {
            MatchedGroup.NO_MATCH
        }
    }

    private suspend fun createParty(session: DravoTroSession, isTemenosLimitIncrease: Boolean) {
        if (!isTemenosLimitIncrease || completedSteps["create_party"] == true) return

        // Key and version are written back before registering, so a failed registration is retried
        // with the same resolved values.
        val (key, version) = resolveRequestId(session, partyKey, partyVersion)
        partyKey = key
        partyVersion = version

        val response = registerParty(session, partyKey)

        // Recorded only after registration returns, so a throw from registerParty leaves this step
        // open for the next call.
        recordStep("create_party")

        setViewState(
            PartyState.SessionComplete(
                response.authCode,
                response.mac
            )
        )
    }

    private suspend fun finishSession() {
        if (completedSteps["finish_session"] != true) {
            dravoTroRepository.finishSession().await()
            recordStep("finish_session")
        }
    }

    private suspend fun statusSession(isTemenosLimitIncrease: Boolean) {
        if (completedSteps["get_session_status"] == true) return

        val session = dravoTroRepository.getSessionStatus().await()

        // Only COMPLETED records the step. PENDING counts toward the error limit and leaves the
        // status to be fetched again on the next call. For a limit increase, the complete state
        // comes from createParty instead.
        when (session.status) {
            DravoTroSessionStatus.COMPLETED -> {
                recordStep("get_session_status")
                if (!isTemenosLimitIncrease) {
                    setViewState(PartyState.SessionComplete())
                }
            }

            DravoTroSessionStatus.PENDING -> setViewState(nextErrorState())

            else -> setViewState(
                if (isTemenosLimitIncrease) {
                    // The hard-stop error type depends on whether this is a limit increase.
                    PartyState.SessionError(ErrorType.NTB_INCODE_HARDSTOP)
                } else {
                    PartyState.SessionError(ErrorType.ETB_INCODE_HARDSTOP)
                }
            )
        }
    }

    private fun nextErrorState(): PartyState {
        errorCount++
        return if (errorCount >= MAX_ERROR_COUNT) {
            PartyState.SessionError(ErrorType.ERROR_EXIT)
        } else {
            PartyState.SessionError(ErrorType.ERROR_RETRY)
        }
    }

    private fun recordStep(step: String) {
        // Any success clears the failure count, so the exit limit applies only to consecutive
        // failures since the last completed step.
        errorCount = 0
        completedSteps[step] = true
    }

    fun startIncodeProcess(
        isNewToBank: Boolean,
        selectedScanType: String
    ) {
        viewModelScope.launch {
            // New-to-bank customers get a face match, where "NFC" selects the three-way NFC match
            // and anything else the ID-selfie match; all other customers run processId.
            val event = if (isNewToBank) {
                faceMatch(
                    if (selectedScanType == "NFC") FaceMatch.MatchType.NFC_3_WAY else FaceMatch.MatchType.ID_SELFIE
                )
            } else {
                processId()
            }
            setViewState(
                when (event) {
                    // A closed event gives Terminated for new-to-bank and TimedOut otherwise; a
                    // result gives Terminating or Closed; any other event gives Closed.
                    VerificationEvent.ClosedEvent -> if (isNewToBank) PartyState.Terminated else PartyState.TimedOut
                    is VerificationEvent.ResultEvent -> if (isNewToBank) PartyState.Terminating else PartyState.Closed
                    else -> PartyState.Closed
                }
            )
        }
    }

    fun setLoading(isLoading: Boolean) {
        setLoadingState(isLoading)
    }

    fun setDialogVisible(visible: Boolean) {
        dialogVisible.value = visible
    }

    fun markLaunched() {
        setLaunched(true)
    }

    fun resetViewState() {
        // Null differs from the initial Idle state.
        setViewState(null)
    }

    companion object {
        private const val MAX_ERROR_COUNT = 3
    }
}
