/*
 * Drives a document-and-selfie identity verification flow as a step machine over VerificationStep,
 * publishing the current screen through Compose state and one pending NavigationEvent. Capture
 * results arrive as step-name flags in tagSelected; onBack reads them to pick the next step, or to
 * start a repository call or a failure path instead. startSession opens the server session and
 * onboarding SDK session, verifyId fetches the scanned ID details, hasValidSession copies them
 * into the review form, and getDravoTroSession builds the submit payload from that form. Per-check
 * counters in retryCounts pick escalating error types, ending in a hard stop that terminates the
 * session. startWithConfig must run first, and goToStep on a capture step resets per-document
 * data.
 */
package dravotro.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.error2.BusinessErrorHandler
import app.error2.ErrorCode
import app.screen.IdDocumentType
import app.screen.IntroUiState
import app.screen.PersonalDetailField
import app.screen.ReviewUiState
import app.dravotro.DravoTroRepository
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import au.com.valrevan.helper.validators.AdvancedStringValidator
import au.com.valrevan.helper.validators.DriverLicenceCardNumberValidator
import au.com.valrevan.helper.validators.DriverLicenceNumberValidator
import au.com.valrevan.helper.validators.FirstNameValidator
import au.com.valrevan.helper.validators.LastNameValidator
import au.com.valrevan.helper.validators.MiddleNameValidator
import au.com.valrevan.helper.validators.PassportNumberValidator
import au.com.valrevan.helper.validators.firstErrorMessage
import au.com.valrevan.repository.dravotro.model.InitiateSession
import au.com.valrevan.repository.dravotro.model.PartyAddress
import au.com.valrevan.repository.dravotro.model.PartyName
import au.com.valrevan.repository.dravotro.model.SessionIdDetails
import au.com.valrevan.repository.dravotro.model.DravoTroSession
import au.com.valrevan.dravotro.model.DravoTroPartyInfo
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.RxViewModel
import au.com.valrevan.utils.formatToDuration
import au.com.valrevan.utils.toCalendar
import biometrics.createOnboardingSession
import biometrics.getCount
import biometrics.increment
import biometrics.initCounts
import biometrics.isBeforeOffsetDate
import biometrics.neverEnabled
import biometrics.toPairList
import com.telrofen.welcome_sdk.SessionConfig
import com.valrevan.service.api.dravotro.model.TerminateSessionRequestDto
import app.payment2.PrimitiveConfigStore
import app.payment2.normalizeQuotes
import app.payment2.titleCaseWords
import app.payment2.toAuDate
import app.payment2.toIsoDate
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import dravotro.view.DateOfBirthCheck
import dravotro.view.ErrorType
import dravotro.view.IdType
import dravotro.view.RegistrationExitReason
import dravotro.view.VerificationEvent
import dravotro.view.VerificationStep
import time.TimeSource
import timber.log.Timber

/**
 * Screen state, form state and navigation events are held in observable state read through
 * getters, while flow data lives in plain private fields. All repository work runs in
 * viewModelScope coroutines, so results and errors land back in that state asynchronously.
 */
class DravoTroViewModel @Inject constructor(
    private val dravoTroRepository: DravoTroRepository,
    private val kronosRepository: TimeSource,
    private val errorHandler: BusinessErrorHandler,
    appRepository: PrimitiveConfigStore,
    private val analytics: AnalyticsTracker
) : RxViewModel() {

    companion object

    // --- Session config (set via startWithConfig) ---
    private var isNtb = false
    /**
     * Pairs whose second element is the state code matched by findStateInList; the list is copied
     * into the review form by hasValidSession.
     */
    private var stateList: List<Pair<String, String>>? = null
    /**
     * Supplies email, mobile, userName, password and productId to getDravoTroSession; each is sent
     * as null when this is null.
     */
    private var partyInfo: DravoTroPartyInfo? = null

    // --- API session data ---
    private var initiateSession: InitiateSession? = null
    /**
     * Set by verifyId and cleared when a new capture starts; hasValidSession returns false and
     * leaves the form untouched while it is null.
     */
    private var sessionIdDetails: SessionIdDetails? = null
    /**
     * Overwritten on each startSession from the initiated session and mirrored into sessionParams;
     * goToStep removes the map entry but leaves this field as it was.
     */
    private var biometricsSessionId: String? = null

    // --- User selections ---
    private var documentType: IdType? = null
    /**
     * Selected from the issuing state or the chosen state; while null, both driver licence number
     * checks report no error.
     */
    private var stateRules: StateRules? = null
    /**
     * Starts as "OCR" and is replaced by verifyId only after the details call succeeds;
     * hasValidSession reads it to choose the NFC passport review type.
     */
    private var documentMethod = "OCR"
    /**
     * First is the current address, second the permanent one; getDravoTroSession sends the current
     * address as permanent when the second is null.
     */
    private var addressPair: Pair<PartyAddress?, PartyAddress?> = null to null
    /**
     * Changed only by setStep; startWithConfig acts only while this is still START.
     */
    private var currentStep = VerificationStep.START

    // --- UI state ---
    private val screenState = mutableStateOf(IntroUiState())
    private val formState = mutableStateOf(ReviewUiState())
    /**
     * Holds one pending event; each setUiEvent replaces the previous one, and clearPendingState
     * clears it.
     */
    private val uiEvent = mutableStateOf<NavigationEvent?>(null)

    // --- Validators (lazy — only created when first used) ---
    private val idValidatorLazy = lazy { FirstNameValidator() }
    private val firstNameValidatorLazy = lazy { MiddleNameValidator() }
    private val lastNameValidatorLazy = lazy { LastNameValidator() }
    private val otherNameValidatorLazy = lazy { FirstNameValidator() }
    private val otherMiddleNameValidatorLazy = lazy { MiddleNameValidator() }
    private val otherLastNameValidatorLazy = lazy { LastNameValidator() }
    private val passportValidatorLazy = lazy { PassportNumberValidator() }

    // --- Misc tracking ---
    private val tagSelected = mutableMapOf<String, Boolean>()
    /**
     * Counts per ProcessIdCheck that the escalation branches compare against 1, 2 and 3;
     * initCounts is called with the listed checks after a step succeeds.
     */
    private val retryCounts = mutableMapOf<ProcessIdCheck, Int>()
    /**
     * Fields already sent to analytics in this form session; cleared when a new capture starts.
     */
    private val trackedFields = mutableMapOf<PersonalDetailField, Boolean>()

    /**
     * Read once at construction from the config store, defaulting to false; shouldBlockSession
     * passes it to neverEnabled.
     */
    private val mockEnabled: Boolean =
        appRepository.getBooleanOrDefault("3fa_mock_enable", false)

    /**
     * One live map reused as analytics parameters; it can hold mac_id, biometrics_session_id and
     * additional_info.
     */
    private val sessionParams = mutableMapOf<String, String>()

    /**
     * Stores the flow configuration and, if the flow has not started yet,
     * either moves to the intro step or emits the back event.
     */
    fun startWithConfig(
        isNtbConfig: Boolean,
        stateList: List<Pair<String, String>>,
        partyInfoConfig: DravoTroPartyInfo?,
        isPassport: Boolean
    ) {
        isNtb = isNtbConfig
        this.stateList = stateList
        partyInfo = partyInfoConfig
        // Later calls still refresh the stored config but cause no navigation once the flow has
        // moved past START.
        if (currentStep == VerificationStep.START) {
            goToIntroOrStart(isPassport)
        }
    }

    /**
     * Clears the captured-step flags and the initiated session.
     */
    fun resetSessionData() {
        // sessionIdDetails, the review form and retryCounts are left as they are.
        tagSelected.clear()
        initiateSession = null
    }

    fun getBiometricsSessionId(): String? = biometricsSessionId

    fun setMacId(macId: String?) {
        // A null macId keeps any earlier mac_id entry.
        macId?.let { sessionParams["mac_id"] = it }
    }

    fun clearError() {
        setError(ErrorType.NONE)
    }

    /**
     * Returns the map itself, so changes by callers show up in every later analytics event.
     */
    fun getSessionParamsMap(): MutableMap<String, String> = sessionParams

    fun setTagSelected(tag: String, selected: Boolean) {
        // onBack looks up tags by step name, so tag must be a VerificationStep name for it to
        // count.
        tagSelected[tag] = selected
    }

    fun getCurrentStep(): VerificationStep = currentStep

    fun getFormState(): ReviewUiState = formState.value

    fun getDocumentMethod(): String = documentMethod

    fun getStateList(): List<Pair<String, String>>? = stateList

    /**
     * Reading does not consume the event; callers clear it with clearPendingState.
     */
    fun getUiEvent(): NavigationEvent? = uiEvent.value

    fun getScreenState(): IntroUiState = screenState.value

    // ── Navigation ────────────────────────────────────────────────────────────

    /**
     * Advances the flow from the current step.
     *
     * [retryStep] names a step whose capture was reported as done in [tagSelected];
     * [retryFaceMatch] chooses the NFC step after passport verification.
     */
    fun onBack(
        retryStep: String? = null,
        retryFaceMatch: Boolean? = null
    ) {
        // Computes the next step forward from currentStep; null means no navigation, either
        // because a side action was started instead (verifyId, handleScanFailure,
        // terminateSession) or because the step has no successor here.
        val next: VerificationStep? = when (currentStep) {
            VerificationStep.INTRO -> {
                VerificationStep.SELECT_ID_TYPE
            }

            // A null documentType gives null, so selecting nothing keeps the user on this step.
            VerificationStep.SELECT_ID_TYPE -> when (documentType) {
                IdType.PASSPORT -> VerificationStep.PASSPORT
                IdType.DRIVERS_LICENSE -> VerificationStep.DRIVER_LICENCE_FRONT
                else -> null
            }

            VerificationStep.DRIVER_LICENCE_FRONT -> {
                // Here any retryStep whose tag is true advances, while the later capture steps
                // also require retryStep to equal the current step name.
                if (retryStep != null && tagSelected[retryStep] == true) {
                    VerificationStep.DRIVER_LICENCE_BACK
                } else {
                    handleScanFailure(isPassport = false)
                    null
                }
            }

            VerificationStep.DRIVER_LICENCE_BACK -> {
                if (retryStep == currentStep.name && tagSelected[retryStep] == true) {
                    // Called with both scan checks once the licence back is captured, before
                    // document verification starts.
                    retryCounts.initCounts(
                        ProcessIdCheck.LICENCE_SCAN,
                        ProcessIdCheck.PASSPORT_SCAN
                    )
                    VerificationStep.DRIVER_LICENCE_VERIFY_DOCUMENT
                } else {
                    handleScanFailure(isPassport = false)
                    null
                }
            }

            VerificationStep.DRIVER_LICENCE_VERIFY_DOCUMENT -> {
                // verifyId runs asynchronously; the move to SELFIE or the error state comes from
                // its coroutine, not from this return value.
                verifyId()
                null
            }

            VerificationStep.PASSPORT -> {
                // A failed passport capture counts against the same scan total as a licence
                // failure, through handleScanFailure.
                if (retryStep == currentStep.name && tagSelected[retryStep] == true) {
                    retryCounts.initCounts(
                        ProcessIdCheck.LICENCE_SCAN,
                        ProcessIdCheck.PASSPORT_SCAN
                    )
                    VerificationStep.PASSPORT_VERIFY_DOCUMENT
                } else {
                    handleScanFailure(isPassport = true)
                    null
                }
            }

            VerificationStep.PASSPORT_VERIFY_DOCUMENT -> {
                // shouldBlockSession passes its isPassport argument as retryFaceMatch; true routes
                // to the NFC read, anything else verifies the OCR scan directly.
                if (retryFaceMatch == true) {
                    VerificationStep.NFC
                } else {
                    verifyId()
                    null
                }
            }

            VerificationStep.NFC -> {
                // A failed or unreported NFC read goes to the damaged-chip verification instead of
                // counting a failure.
                if (retryStep == currentStep.name && tagSelected[retryStep] == true) {
                    VerificationStep.NFC_VERIFY_DOCUMENT
                } else {
                    VerificationStep.DAMAGED_NFC_VERIFY_DOCUMENT
                }
            }

            VerificationStep.NFC_VERIFY_DOCUMENT -> {
                // On success verifyId stores "NFC" as documentMethod, which makes hasValidSession
                // pick the NFC passport review type.
                verifyId(documentMethod = "NFC")
                null
            }

            VerificationStep.DAMAGED_NFC_VERIFY_DOCUMENT -> {
                verifyId()
                null
            }

            VerificationStep.SELFIE -> {
                // A selfie failure is not retried: it terminates the session with HARD_STOPPED_SS
                // and shows the NTB or ETB hard stop.
                if (retryStep == currentStep.name && tagSelected[retryStep] == true) {
                    VerificationStep.FACE_MATCH
                } else {
                    terminateSession(
                        if (isNtb) ErrorType.NTB_INCODE_HARDSTOP else ErrorType.ETB_INCODE_HARDSTOP,
                        RegistrationExitReason.HARD_STOPPED_SS
                    )
                    null
                }
            }

            VerificationStep.FACE_MATCH -> {
                VerificationStep.REVIEW
            }

            VerificationStep.REVIEW -> {
                // Only NTB flows collect an address before final verification.
                if (isNtb) VerificationStep.ADDRESS else VerificationStep.VERIFY_ID
            }

            VerificationStep.ADDRESS -> {
                VerificationStep.VERIFY_ID
            }

            else -> null
        }
        // Forward moves are always sent with isNewSequence false.
        setStep(step = next)
    }

    fun onBackPressed() {
        // Back is ignored while a request shows the progress bar; otherwise any error is cleared
        // first.
        if (screenState.value.showProgressBar) return
        screenState.value = screenState.value.copy(errorType = ErrorType.NONE)
        val previousStep: VerificationStep? = when (currentStep) {
            VerificationStep.INTRO -> {
                // At the intro the screen asks its host to leave; currentStep does not change.
                uiEvent.value = NavigationEvent.BackEvent; null
            }

            VerificationStep.SELECT_ID_TYPE -> if (screenState.value.showProgressBar) null else {
                VerificationStep.INTRO
            }

            // Going back to ID type selection keeps documentType and any session data until the
            // next capture starts.
            VerificationStep.DRIVER_LICENCE_FRONT, VerificationStep.PASSPORT -> {
                VerificationStep.SELECT_ID_TYPE
            }

            VerificationStep.DRIVER_LICENCE_BACK -> {
                // Goes through goToStep rather than setStep, so pressing back on the licence back
                // screen restarts the whole capture and clears captured flags and form data.
                goToStep(VerificationStep.DRIVER_LICENCE_FRONT); null
            }

            VerificationStep.ADDRESS -> {
                // Leaving the address step discards the entered addresses, so getDravoTroSession
                // sends none until they are set again.
                addressPair = null to null; VerificationStep.REVIEW
            }

            else -> null
        }
        // Backward moves are sent with isNewSequence false.
        previousStep?.let { setStep(it, isNewSequence = false) }
    }

    /**
     * Moves to [step]. Starting a passport or driver licence capture resets the
     * session-specific state and selects the matching document type.
     */
    fun goToStep(step: VerificationStep) {
        // Any visible error is cleared on every explicit move.
        screenState.value = screenState.value.copy(errorType = ErrorType.NONE)
        val newFlow =
            step == VerificationStep.PASSPORT || step == VerificationStep.DRIVER_LICENCE_FRONT
        // Starting a capture drops everything tied to the previous document: flags, session, form,
        // scanned details, addresses and tracked analytics fields.
        if (newFlow) {
            tagSelected.clear()
            initiateSession = null
            formState.value = ReviewUiState()
            sessionIdDetails = null
            addressPair = null to null
            documentType = if (step == VerificationStep.PASSPORT) {
                IdType.PASSPORT
            } else {
                IdType.DRIVERS_LICENSE
            }
            // Later analytics events carry no biometrics session id until startSession sets a new
            // one.
            sessionParams.remove("biometrics_session_id")
            trackedFields.clear()
        }
        // isNewSequence is true only for the two capture entry steps, letting the screen tell a
        // fresh capture from ordinary navigation.
        setStep(step, isNewSequence = newFlow)
    }

    /**
     * Clears the pending navigation event.
     */
    fun clearPendingState() {
        uiEvent.value = null
    }

    fun checkSessionState() {
        // Only the side effect matters: the form is refilled from the scanned details, and nothing
        // happens when there are none.
        hasValidSession()
    }

    /**
     * Stores the chosen document type and advances the flow.
     */
    fun selectDocumentType(type: IdType) {
        documentType = type
        // The advance is taken from whatever currentStep is; from SELECT_ID_TYPE this opens the
        // passport or licence front capture.
        onBack()
    }

    /**
     * Restarts the capture for the currently selected document type.
     */
    fun restartIdCapture() {
        // With no document type chosen, nothing happens.
        val step = when (documentType) {
            IdType.PASSPORT -> VerificationStep.PASSPORT
            IdType.DRIVERS_LICENSE -> VerificationStep.DRIVER_LICENCE_FRONT
            else -> null
        }
        if (step != null) {
            goToStep(step)
        }
    }

    /**
     * When the mock flag is on, marks the current step as captured, advances the flow
     * and returns false; otherwise returns true.
     */
    fun shouldBlockSession(isPassport: Boolean? = null): Boolean {
        // In this branch the current step's tag is set so that onBack's retryStep check passes,
        // and the flow advances without the SDK capture.
        if (neverEnabled(mockEnabled)) {
            setTagSelected(currentStep.name, true)
            // setupOnboardingSession calls this with isPassport null, so on
            // PASSPORT_VERIFY_DOCUMENT the mock path verifies the OCR scan rather than moving to
            // NFC.
            onBack(retryStep = currentStep.name, retryFaceMatch = isPassport)
            return false
        }
        return true
    }

    /**
     * Surfaces a camera permission warning.
     *
     * @param ntb  true for NTB flow, false for ETB flow.
     */
    fun showCameraPermissionWarning(ntb: Boolean) {
        screenState.value = screenState.value.copy(
            errorType = if (ntb) {
                ErrorType.WARNING_NTB_CAMERA_PERMISSION
            } else {
                ErrorType.WARNING_ETB_CAMERA_PERMISSION
            }
        )
    }

    /**
     * Handles the result of a DVS check.
     * Resolves the appropriate error state based on which ID type and how many times it has failed.
     */
    fun handleDvsCheckResult(success: Boolean) {
        // A null documentType is handled as a passport.
        val isDriversLicence =
            documentType == IdType.DRIVERS_LICENSE

        val process = if (isDriversLicence)
            ProcessIdCheck.LICENCE_DVS_CHECK
        else
            ProcessIdCheck.PASSPORT_DVS_CHECK

        // Each call adds one to the current document's counter before the totals are read, so the
        // first call sees a total of 1.
        retryCounts.increment(process)

        val licenceCount = retryCounts.getCount(ProcessIdCheck.LICENCE_DVS_CHECK)
        val passportCount = retryCounts.getCount(ProcessIdCheck.PASSPORT_DVS_CHECK)
        val totalCount = licenceCount + passportCount

        // Failure variants are picked only when success is true; false goes straight to the hard
        // stop. Example: a licence result then a passport result gives licence 1, passport 1,
        // total 2, neither equal to 2, current type passport, so
        // NTB_PASSPORT_DVS_BOTH_ID_2ND_FAILURE. A third result of any kind gives the hard stop.
        val errorState = when {
            success && totalCount == 1 ->
                if (isDriversLicence) ErrorType.NTB_DRIVER_LICENCE_DVS_1ST_FAILURE
                else ErrorType.NTB_PASSPORT_DVS_1ST_FAILURE

            success && totalCount == 2 -> when {
                licenceCount == 2 -> ErrorType.NTB_DRIVER_LICENCE_DVS_ONE_ID_2ND_FAILURE
                passportCount == 2 -> ErrorType.NTB_PASSPORT_DVS_ONE_ID_2ND_FAILURE

                isDriversLicence ->
                    ErrorType.NTB_DRIVER_LICENCE_DVS_BOTH_ID_2ND_FAILURE

                else ->
                    ErrorType.NTB_PASSPORT_DVS_BOTH_ID_2ND_FAILURE
            }

            else -> {
                if (isNtb)
                    ErrorType.NTB_INCODE_HARDSTOP
                else
                    ErrorType.ETB_INCODE_HARDSTOP
            }
        }

        setError(errorState)
    }

    // ── Details / form toggles ────────────────────────────────────────────────

    fun setNameValidated(isReSearch: Boolean) {
        // Only showDatePicker changes; the submit button state is not re-evaluated.
        formState.value = formState.value.copy(showDatePicker = isReSearch)
    }

    fun setError(error: ErrorType) {
        screenState.value = screenState.value.copy(errorType = error)
    }

    /**
     * Stores the collected addresses so they are included in [getDravoTroSession].
     */
    fun setAddresses(current: PartyAddress?, permanent: PartyAddress?) {
        addressPair = current to permanent
    }

    /**
     * Toggles the bottom-sheet address prompt; only shown for NTB flows.
     */
    fun setAddressRequired(isRequired: Boolean) {
        screenState.value = screenState.value.copy(showBottomSheet = isNtb && isRequired)
    }

    /**
     * Handles the fuzzy-match outcome.
     * Increments the per-document counter and resolves the appropriate error variant
     * (first failure / second failure / mixed with other document type / hard stop).
     */
    fun handleFuzzyMatchResult(isMatch: Boolean) {
        // A null documentType counts as a passport here too.
        val isDriversLicence = documentType == IdType.DRIVERS_LICENSE
        val fuzzyProcess = if (isDriversLicence) {
            ProcessIdCheck.LICENCE_FUZZY_MATCH
        } else {
            ProcessIdCheck.PASSPORT_FUZZY_MATCH
        }
        retryCounts.increment(fuzzyProcess)

        val licenceCount = retryCounts.getCount(ProcessIdCheck.LICENCE_FUZZY_MATCH)
        val passportCount = retryCounts.getCount(ProcessIdCheck.PASSPORT_FUZZY_MATCH)
        val totalCount = licenceCount + passportCount

        // Traced for isMatch true: two licence results give ERROR_2ND_LICENCE_FUZZY_MATCH_SWITCH,
        // one licence then one passport give ERROR_2ND_FUZZY_MATCH_REVIEW, and a third result
        // gives the hard stop. isMatch false goes straight to the hard stop.
        val errorToSet = when {
            isMatch && totalCount == 1 -> {
                if (isDriversLicence) ErrorType.ERROR_1ST_LICENCE_FUZZY_MATCH else ErrorType.ERROR_1ST_PASSPORT_FUZZY_MATCH
            }

            isMatch && totalCount == 2 -> when {
                licenceCount == 2 -> {
                    ErrorType.ERROR_2ND_LICENCE_FUZZY_MATCH_SWITCH
                }

                passportCount == 2 -> {
                    ErrorType.ERROR_2ND_PASSPORT_FUZZY_MATCH_SWITCH
                }

                else -> {
                    ErrorType.ERROR_2ND_FUZZY_MATCH_REVIEW
                }
            }

            else -> {
                if (isNtb) ErrorType.NTB_INCODE_HARDSTOP else ErrorType.ETB_INCODE_HARDSTOP
            }
        }
        setError(errorToSet)
    }

    fun startSession(documentMethodName: String) {
        // The await calls suspend the coroutine until the Rx call completes and rethrow its error,
        // so every failure, including those in setupOnboardingSession, ends in the catch.
        viewModelScope.launch {
            try {
                // Any earlier error is cleared before the request, so a failed retry shows only
                // the new error.
                screenState.value = screenState.value.copy(
                    showProgressBar = true,
                    errorType = ErrorType.NONE
                )

                // A null documentType is sent as "PASSPORT".
                initiateSession = dravoTroRepository.initiateSession(
                    if (documentType == IdType.DRIVERS_LICENSE) "DRIVERS_LICENSE" else "PASSPORT",
                    documentMethodName
                ).await()

                // Mirrors the id into sessionParams so analytics events carry it, and removes a
                // stale one when the server sends none.
                biometricsSessionId = initiateSession?.biometricsSessionId
                if (getBiometricsSessionId() != null) {
                    sessionParams["biometrics_session_id"] = getBiometricsSessionId()!!
                } else {
                    sessionParams.remove("biometrics_session_id")
                }

                // Runs only after initiateSession is stored, because it reads the session token
                // from it.
                setupOnboardingSession()

                // Called only when the session and SDK setup finished without throwing.
                retryCounts.initCounts(ProcessIdCheck.GENERIC_RETRY)

            } catch (t: Throwable) {
                Timber.e(t)
                // getRetryState counts this failure; the first two give ERROR_RETRY and the third
                // ERROR_EXIT.
                screenState.value = getRetryState()
            } finally {
                // Copies the latest state, so the error chosen in the catch survives while the
                // progress bar is hidden.
                screenState.value =
                    screenState.value.copy(
                        showProgressBar = false
                    )
            }
        }
    }

    /**
     * Cancels the active three-FA session on the server.
     *
     * @param errorType  Error category to display to the user (drives the error dialog content).
     * @param status     The [RegistrationExitReason] sent to the three-FA terminate API.
     * @param isLater    When true, emits [NavigationEvent.BackEvent] after completion.
     */
    fun terminateSession(
        errorType: ErrorType,
        status: RegistrationExitReason,
        isLater: Boolean = false
    ) {
        viewModelScope.launch {
            try {
                // The given error is shown at once, before the server replies.
                screenState.value = screenState.value.copy(
                    showProgressBar = true,
                    errorType = errorType
                )
                dravoTroRepository.terminateSession(
                    terminateSessionRequestDto = TerminateSessionRequestDto(status.name)
                ).await()
            } catch (t: Throwable) {
                // A failed terminate call is only logged; the user sees the same error either way.
                Timber.e(t)
            } finally {
                screenState.value =
                    screenState.value.copy(
                        showProgressBar = false
                    )
                // In finally, so the back event is emitted whether or not the terminate call
                // succeeded.
                if (isLater) uiEvent.value = NavigationEvent.BackEvent
            }
        }
    }

    /**
     * Builds the session payload from the reviewed form, the collected addresses
     * and the party info.
     */
    fun getDravoTroSession(): DravoTroSession {
        val form = getFormState()
        val name = PartyName(form.firstName, form.middleName, form.lastName)
        // The form keeps dates as dd/MM/yyyy; toIsoDate converts them for the payload.
        val dob = form.dob?.toIsoDate()
        val otherName = if (form.noOtherNameChecked) {
            null
        } else {
            // When the user has not confirmed having no other name, the other-name fields are sent
            // even if some are null.
            PartyName(form.otherFirstName, form.otherMiddleName, form.otherLastName)
        }
        // Both passport review types and a null review type are sent as "PASSPORT".
        val type = if (form.reviewType == IdDocumentType.DRIVER_LICENCE) "DRIVERS_LICENSE" else "PASSPORT"
        return DravoTroSession(
            form.biometricsSessionId,
            type,
            name,
            otherName,
            dob,
            form.country ?: "AU",
            form.state,
            form.passportNumber,
            form.driversLicenceNumber,
            form.driversLicenceCardNumber,
            addressPair.first,
            addressPair.second ?: addressPair.first,
            partyInfo?.email,
            partyInfo?.mobile,
            partyInfo?.userName,
            partyInfo?.password,
            partyInfo?.productId
        )
    }

    // ── Form field updates ────────────────────────────────────────────────────

    /**
     * Updates one form field, re-validates it and the submit button, and tracks
     * the first interaction with the field.
     *
     * @param type          Which field to update.
     * @param value         Raw text entered for the field.
     * @param milliSeconds  For DOB, the picked date in milliseconds; when null [value] is used.
     * @param screenName    Screen name used for analytics tracking.
     */
    fun updateField(
        type: PersonalDetailField,
        value: String,
        milliSeconds: Long? = null,
        screenName: String
    ) {
        // Every branch builds a copy of this snapshot, so one call changes at most the fields of
        // one input (plus the dependent middle name check).
        val stateManager = formState.value
        val updatedState = when (type) {

            // The stored name is normalised and title-cased, but the error is computed from the
            // raw text.
            PersonalDetailField.FIRST_NAME -> stateManager.copy(
                firstName = value.normalizeQuotes().titleCaseWords(),
                firstNameError = validateName(
                    name = value,
                    validator = getNameValidator(),
                    isMiddleName = false
                )
            )

            // The middle name is checked against the middle initial only while hasMiddleInitial is
            // set; otherwise validateMiddleName gets null and accepts an empty value.
            PersonalDetailField.MIDDLE_NAME -> stateManager.copy(
                middleName = value.normalizeQuotes().titleCaseWords(),
                middleNameError = validateMiddleName(
                    middleName = value,
                    providedMiddleName = if (formState.value.hasMiddleInitial)
                        stateManager.middleInitial else null
                )
            )

            PersonalDetailField.MIDDLE_INITIAL -> {
                val normalised = value.normalizeQuotes().titleCaseWords()

                // Validated as a middle name, so an empty initial gives no error.
                val newError = validateName(
                    name = normalised,
                    validator = getFirstNameValidator(),
                    isMiddleName = true
                )

                // The middle name is re-checked against the new initial: initial "J" with middle
                // name "John" passes the prefix check, while "Peter" gets the must-start message.
                stateManager.copy(
                    middleInitial = normalised,
                    middleInitialError = newError,
                    middleNameError = validateMiddleName(
                        middleName = stateManager.middleName ?: "",
                        providedMiddleName = normalised
                    )
                )
            }

            PersonalDetailField.LAST_NAME -> stateManager.copy(
                lastName = value.normalizeQuotes().titleCaseWords(),
                lastNameError = validateName(
                    name = value,
                    validator = getLastNameValidator(),
                    isMiddleName = false
                )
            )

            PersonalDetailField.DOB -> {
                if (milliSeconds != null) {
                    // A picked date is formatted as dd/MM/yyyy so it goes through the same
                    // validateDob as typed text.
                    val dateStr = DateTimeUtils.toDate(milliSeconds).formatToDuration("dd/MM/yyyy")
                    val dobError = validateDob(dateStr)
                    stateManager.copy(
                        dob = dateStr,
                        dobInMills = getValidDobMillis(milliSeconds),
                        dobError = dobError
                    )
                } else {
                    // Typed text keeps dobInMills null because no date has been parsed from it.
                    stateManager.copy(
                        dob = value,
                        dobInMills = null,
                        dobError = validateDob(value)
                    )
                }
            }

            PersonalDetailField.STATE -> {
                // When the selected state changes, also update the dynamic driver-licence
                // field validators and clear the expanded flag.
                if (value != stateManager.state) {
                    // An unknown or empty value gives null rules, so both licence number errors
                    // become null.
                    stateRules = StateRules.fromState(value)

                    // VIC changes which field holds middle name vs middle initial
                    val hasMiddleInit = isVicDriverLicence(formState.value.reviewType, value)
                    // Example: leaving VIC with middle name null and initial "J" gives
                    // hasMiddleInit false, so "J" is carried over as the middle name;
                    // middleInitial itself is kept.
                    val currentMiddleName = if (hasMiddleInit || formState.value.middleName != null)
                        formState.value.middleName
                    else
                        formState.value.middleInitial

                    stateManager.copy(
                        state = value,
                        stateError = value.isEmpty(),
                        stateExpanded = false,
                        middleName = currentMiddleName,
                        hasMiddleInitial = hasMiddleInit,
                        middleNameError = validateMiddleName(
                            middleName = currentMiddleName ?: "",
                            providedMiddleName = if (hasMiddleInit) formState.value.middleInitial else null
                        ),
                        driversLicenceNumberError = validateStateLastName(formState.value.driversLicenceNumber),
                        driversLicenceCardNumberError = validateStateFirstName(formState.value.driversLicenceCardNumber)
                    )
                } else {
                    stateManager.copy(stateExpanded = false)
                }
            }

            PersonalDetailField.DRIVER_LICENCE_NUMBER -> stateManager.copy(
                driversLicenceNumber = value,
                driversLicenceNumberError = validateStateLastName(value)
            )

            PersonalDetailField.DRIVER_LICENCE_CARD_NUMBER -> stateManager.copy(
                driversLicenceCardNumber = value,
                driversLicenceCardNumberError = validateStateFirstName(value)
            )

            PersonalDetailField.PASSPORT_NUMBER -> stateManager.copy(
                passportNumber = value,
                passportNumberError = validatePassportNumber(value)
            )

            PersonalDetailField.OTHER_FIRST_NAME -> stateManager.copy(
                otherFirstName = value.normalizeQuotes().titleCaseWords(),
                otherFirstNameError = validateName(
                    name = value,
                    validator = getOtherFirstNameValidator(),
                    isMiddleName = false
                )
            )

            PersonalDetailField.OTHER_MIDDLE_NAME -> stateManager.copy(
                otherMiddleName = value.normalizeQuotes().titleCaseWords(),
                otherMiddleNameError = validateName(
                    name = value,
                    validator = getOtherMiddleNameValidator(),
                    isMiddleName = true
                )
            )

            PersonalDetailField.OTHER_LAST_NAME -> stateManager.copy(
                otherLastName = value.normalizeQuotes().titleCaseWords(),
                otherLastNameError = validateName(
                    name = value,
                    validator = getOtherLastNameValidator(),
                    isMiddleName = false
                )
            )
        }

        // The new state must be stored before updateSubmitEnabled, which reads formState.value.
        setFormState(updatedState)
        // Once true, showResetButton stays true through later edits; an edit to an optional field
        // turns it on.
        updateSubmitEnabled(showResetButton = formState.value.showResetButton || type.optional)
        // Analytics fire only on the first edit of each field per form session.
        trackFieldEvent(type, screenName)
    }

    /**
     * Sets whether the state dropdown is expanded.
     */
    fun setNameInvalid(expanded: Boolean) {
        formState.value = formState.value.copy(stateExpanded = expanded)
    }

    /** The review form again as read from the ID: every edit is dropped. */
    fun resetDetails() {
        // When no scanned details exist, nothing changes. Fields that hasValidSession does not
        // set, such as the other names, keep their edited values, though noOtherNameChecked goes
        // back to true and the reset button is hidden.
        hasValidSession()
    }

    fun setSelfieRequired(selected: Boolean) {
        // When true, the other-name fields are skipped by the submit check and getDravoTroSession
        // sends no other name.
        formState.value = formState.value.copy(noOtherNameChecked = selected)
        updateSubmitEnabled(formState.value.showResetButton)
    }

    // ── Private actions and helpers ───────────────────────────────────────────

    /**
     * Fires a screen-click analytics event the first time a given [field] receives
     * user input within the current form session.
     *
     * Subsequent interactions with the same field are suppressed via [trackedFields].
     * Fields whose label contains "name" also write a "toggle on/off" value reflecting
     * [ReviewUiState.noOtherNameChecked] into the shared session params.
     */
    private fun trackFieldEvent(field: PersonalDetailField, screenName: String) {
        // A field is reported once; only clearing trackedFields in goToStep allows it again.
        if (trackedFields[field] == null) {
            // The match on "name" is case-sensitive and uses the field's label, not its enum name.
            val params = if (field.label.contains("name")) {
                val context = getSessionParamsMap()
                // Written into the shared sessionParams, so the toggle value also stays in every
                // later event for other fields.
                context["additional_info"] =
                    if (formState.value.noOtherNameChecked) "toggle on" else "toggle off"
                context
            } else {
                getSessionParamsMap()
            }
            trackedFields[field] = true
            analytics.trackScreenClick(
                eventItem = field.label,
                screenName = screenName,
                additionalParams = toPairList(params)
            )
        }
    }

    private suspend fun setupOnboardingSession() {
        // Without a session token no SDK session is started and the exit error is shown, with no
        // retry count.
        val token = initiateSession?.sessionToken
        if (token == null) {
            screenState.value = screenState.value.copy(errorType = ErrorType.ERROR_EXIT)
            return
        }

        // The SDK is started only when shouldBlockSession returns true; when it returns false the
        // mock path has already advanced the flow.
        if (shouldBlockSession(isPassport = null)) {
            val config = SessionConfig.Builder().setExternalToken(token).build()
            val event = createOnboardingSession(config)
            // A closed SDK session asks the screen to close for licences and to retry for
            // passports; any other returned event shows the exit error.
            if (event == VerificationEvent.ClosedEvent) {
                setUiEvent(
                    if (documentType == IdType.DRIVERS_LICENSE)
                        NavigationEvent.CloseEvent
                    else
                        NavigationEvent.RetryEvent
                )
            } else {
                screenState.value = screenState.value.copy(errorType = ErrorType.ERROR_EXIT)
            }
        }
    }

    private fun verifyId(documentMethod: String = "OCR") {
        viewModelScope.launch {
            try {
                // Throws on failure, so documentMethod and the retry counters below are touched
                // only after a successful call.
                sessionIdDetails = dravoTroRepository.getSessionIdDetails(documentMethod).await()
                // Must be stored before hasValidSession, which reads it to tell an NFC passport
                // from an OCR one.
                this@DravoTroViewModel.documentMethod = documentMethod
                // The form is filled even when the scanned type differs from the selected one;
                // only the navigation to SELFIE depends on the match.
                if (hasValidSession()) {
                    setStep(VerificationStep.SELFIE)
                } else {
                    screenState.value = screenState.value.copy(errorType = ErrorType.ERROR_EXIT)
                }
                retryCounts.initCounts(
                    ProcessIdCheck.GENERIC_RETRY,
                    ProcessIdCheck.DOCUMENT_DNF,
                    ProcessIdCheck.LICENCE_EXPIRY,
                    ProcessIdCheck.PASSPORT_EXPIRY
                )
            } catch (t: Throwable) {
                Timber.e(t)
                // extractErrorCode is called inside the errorHandler scope, which makes that
                // handler's extension available on the throwable.
                val errorCode = with(errorHandler) { t.extractErrorCode() }
                val isDriversLicence = documentType == IdType.DRIVERS_LICENSE
                val newState = when (errorCode) {
                    // Expiry counts are kept per document: two licence expiries give
                    // ERROR_DRIVER_LICENCE_2ND_EXPIRE, but one licence and one passport expiry
                    // give total 2 with neither count at 2, which falls through to the hard stop.
                    ErrorCode.ERROR_CODE_ID_EXPIRED -> {
                        retryCounts.increment(
                            if (isDriversLicence) ProcessIdCheck.LICENCE_EXPIRY else ProcessIdCheck.PASSPORT_EXPIRY
                        )
                        val licenceCount = retryCounts.getCount(ProcessIdCheck.LICENCE_EXPIRY)
                        val passportCount = retryCounts.getCount(ProcessIdCheck.PASSPORT_EXPIRY)
                        val totalCount = licenceCount + passportCount
                        screenState.value.copy(
                            errorType = when {
                                totalCount == 1 ->
                                    if (isDriversLicence) ErrorType.ERROR_DRIVER_LICENCE_EXPIRE
                                    else ErrorType.ERROR_PASSPORT_EXPIRE

                                totalCount == 2 && licenceCount == 2 -> ErrorType.ERROR_DRIVER_LICENCE_2ND_EXPIRE
                                totalCount == 2 && passportCount == 2 -> ErrorType.ERROR_PASSPORT_2ND_EXPIRE
                                isNtb -> ErrorType.NTB_INCODE_HARDSTOP
                                else -> ErrorType.ETB_INCODE_HARDSTOP
                            }
                        )
                    }

                    // One DNF counter covers both documents, so a licence DNF then a passport DNF
                    // gives count 2 and ERROR_PASSPORT_2ND_DNF; a third gives the hard stop.
                    ErrorCode.ERROR_CODE_DNF -> {
                        retryCounts.increment(ProcessIdCheck.DOCUMENT_DNF)
                        val dnfCount = retryCounts.getCount(ProcessIdCheck.DOCUMENT_DNF)
                        screenState.value.copy(
                            errorType = when (dnfCount) {
                                1 -> if (isDriversLicence) ErrorType.ERROR_LICENCE_1ST_DNF
                                else ErrorType.ERROR_PASSPORT_1ST_DNF

                                2 -> if (isDriversLicence) ErrorType.ERROR_LICENCE_2ND_DNF
                                else ErrorType.ERROR_PASSPORT_2ND_DNF

                                else -> if (isNtb) ErrorType.NTB_INCODE_HARDSTOP
                                else ErrorType.ETB_INCODE_HARDSTOP
                            }
                        )
                    }

                    else -> getRetryState()
                }
                screenState.value = newState
            }
        }
    }

    /**
     * Copies the scanned document details into the review form and reports whether
     * the scanned document type matches the selected one.
     */
    private fun hasValidSession(): Boolean {
        val details = sessionIdDetails ?: return false

        // "DRIVERS_LICENSE" selects the licence review; "PASSPORT" read by NFC selects the NFC
        // passport; every other value, null included, falls back to the OCR passport.
        val (reviewType, isLicence) = when {
            details.documentType == "DRIVERS_LICENSE" -> IdDocumentType.DRIVER_LICENCE to true
            details.documentType == "PASSPORT" && documentMethod == "NFC" -> IdDocumentType.PASSPORT_NFC to false
            else -> IdDocumentType.PASSPORT_OCR to false
        }
        // Decided from the issuing state on the scanned document, not from the state picked in the
        // form.
        val hasMiddleInit = isVicDriverLicence(reviewType, details.documentIssuingStateCode)

        // Without a separate middle name, everything after the first word of the first name is used
        val (firstName, otherNames) = if (!details.middleName.isNullOrEmpty()) {
            details.firstName to details.middleName
        } else {
            // Example: first name "Mary Jane Ann" with no middle name gives first name "Mary" and
            // other names "Jane Ann".
            val names = details.firstName?.split(" ") ?: emptyList()
            if (names.size > 1) {
                names[0] to names.drop(1).joinToString(" ")
            } else {
                details.firstName to null
            }
        }

        // VIC licences carry the middle initial instead of the middle name
        val (middleInitial, middleName) = if (hasMiddleInit) otherNames to null else null to otherNames

        // For passports, or a licence without a state code, the rules chosen earlier stay in
        // place.
        if (isLicence && !details.documentIssuingStateCode.isNullOrEmpty()) {
            stateRules = StateRules.fromState(details.documentIssuingStateCode ?: "")
        }

        // toAuDate gives the dd/MM/yyyy text; when it is missing or unparseable, the current time
        // is used for the picker only and the dob text stays as it is.
        val dob = details.birthDate?.toAuDate()
        val dobMillis = if (dob != null) {
            try {
                DateTimeUtils.parseDate(dob, "dd/MM/yyyy").toCalendar().timeInMillis
            } catch (e: ParseException) {
                Date().toCalendar().timeInMillis
            }
        } else {
            Date().toCalendar().timeInMillis
        }

        // A passport never gets a state, and a licence state missing from the list becomes null,
        // which also sets stateError.
        val stateCode = findStateInList(if (isLicence) details.documentIssuingStateCode else null)

        setFormState(
            getFormState().copy(
                biometricsSessionId = details.biometricsSessionId,
                firstName = firstName,
                firstNameError = validateName(
                    name = firstName ?: "",
                    validator = getNameValidator()
                ),
                middleName = middleName,
                middleNameError = validateMiddleName(
                    middleName = middleName ?: "",
                    providedMiddleName = middleInitial
                ),
                middleInitial = middleInitial,
                middleInitialError = middleInitial?.let {
                    validateName(
                        name = it,
                        validator = getFirstNameValidator(),
                        isMiddleName = true
                    )
                },
                lastName = details.lastName,
                lastNameError = validateName(
                    name = details.lastName ?: "",
                    validator = getLastNameValidator()
                ),
                dob = dob,
                dobInMills = getValidDobMillis(dobMillis),
                dobError = dob?.let { validateDob(it) },
                state = stateCode,
                stateList = stateList,
                stateError = stateCode == null,
                country = details.documentIssuingCountryCode,
                driversLicenceNumber = if (isLicence) details.driversLicenseNumber else null,
                driversLicenceNumberError = validateStateLastName(details.driversLicenseNumber),
                driversLicenceCardNumber = if (isLicence) details.driversLicenseCardNumber else null,
                driversLicenceCardNumberError = validateStateFirstName(details.driversLicenseCardNumber),
                passportNumber = if (isLicence) null else details.passportNumber,
                passportNumberError = validatePassportNumber(details.passportNumber),
                scannedAddress = details.address,
                reviewType = reviewType,
                hasMiddleInitial = hasMiddleInit,
                noOtherNameChecked = true
            )
        )
        // Called without arguments, which also hides the reset button.
        updateSubmitEnabled()

        // The scanned type string is compared with the IdType name, so a null on either side
        // returns false.
        return details.documentType != null && details.documentType == documentType?.name
    }

    /**
     * Returns [stateCode] when it appears in the configured state list, otherwise null.
     */
    private fun findStateInList(stateCode: String?): String? =
        stateCode?.takeIf { code -> stateList?.any { it.second == code } == true }

    private fun handleScanFailure(isPassport: Boolean) {
        // Scan failures are counted across both documents, and the total chooses the message.
        // Example: two licence failures give ERROR_LICENCE_UNABLE_CAPTURE_SWITCH, a licence then a
        // passport failure give ERROR_PASSPORT_UNABLE_CAPTURE_RETRY, and a third failure
        // terminates the session with HARD_STOPPED_DS.
        retryCounts.increment(if (isPassport) ProcessIdCheck.PASSPORT_SCAN else ProcessIdCheck.LICENCE_SCAN)
        val licenceCount = retryCounts.getCount(ProcessIdCheck.LICENCE_SCAN)
        val passportCount = retryCounts.getCount(ProcessIdCheck.PASSPORT_SCAN)
        when (licenceCount + passportCount) {
            1 -> screenState.value = screenState.value.copy(
                errorType = if (isPassport) {
                    ErrorType.ERROR_PASSPORT_UNABLE_CAPTURE
                } else {
                    ErrorType.ERROR_LICENCE_UNABLE_CAPTURE
                }
            )

            2 -> screenState.value = screenState.value.copy(
                errorType = when {
                    passportCount == 2 -> ErrorType.ERROR_PASSPORT_UNABLE_CAPTURE_SWITCH
                    licenceCount == 2 -> ErrorType.ERROR_LICENCE_UNABLE_CAPTURE_SWITCH
                    !isPassport -> ErrorType.ERROR_LICENCE_UNABLE_CAPTURE_RETRY
                    else -> ErrorType.ERROR_PASSPORT_UNABLE_CAPTURE_RETRY
                }
            )

            else -> terminateSession(
                if (isNtb) ErrorType.NTB_INCODE_HARDSTOP else ErrorType.ETB_INCODE_HARDSTOP,
                RegistrationExitReason.HARD_STOPPED_DS
            )
        }
    }

    private fun getRetryState(): IntroUiState {
        // Counts the failure as a side effect, so each call is one attempt; the caller must assign
        // the returned state.
        retryCounts.increment(ProcessIdCheck.GENERIC_RETRY)
        return screenState.value.copy(
            errorType = if (retryCounts.getCount(ProcessIdCheck.GENERIC_RETRY) >= 3) {
                ErrorType.ERROR_EXIT
            } else {
                ErrorType.ERROR_RETRY
            }
        )
    }

    /**
     * For a non-passport config the step stays START, so a later startWithConfig runs this choice
     * again.
     */
    private fun goToIntroOrStart(isPassport: Boolean) {
        if (isPassport) {
            setStep(VerificationStep.INTRO)
        } else {
            setUiEvent(NavigationEvent.BackEvent)
        }
    }

    /**
     * Null steps and repeats of the current step are ignored, so no NavigateEvent is emitted for
     * them. goToStep on the current capture step still resets the flow data but doesn't re-emit
     * navigation.
     */
    private fun setStep(step: VerificationStep?, isNewSequence: Boolean = false) {
        if (step != null && currentStep != step) {
            currentStep = step
            setUiEvent(NavigationEvent.NavigateEvent(step, isNewSequence))
        }
    }

    private fun setFormState(form: ReviewUiState) {
        this.formState.value = form
    }

    private fun setUiEvent(status: NavigationEvent?) {
        this.uiEvent.value = status
    }

    /**
     * Re-evaluates whether all mandatory form fields are present and valid,
     * enabling or disabling the submit button accordingly.
     */
    private fun updateSubmitEnabled(showResetButton: Boolean = false) {
        val form = formState.value

        // A licence needs a listed state without error plus both numbers present and valid; other
        // review types need only a valid passport number.
        val licenceOrPassportValid = if (form.reviewType == IdDocumentType.DRIVER_LICENCE) {
            form.state != null &&
                    !form.stateError &&
                    isFieldMissing(form.driversLicenceNumber, form.driversLicenceNumberError) &&
                    isFieldMissing(form.driversLicenceCardNumber, form.driversLicenceCardNumberError)
        } else {
            isFieldMissing(form.passportNumber, form.passportNumberError)
        }

        // The middle name is required only when the ID carries a middle initial and one is filled
        // in; example: hasMiddleInitial true with initial "J" requires a middle name without
        // error.
        val personalDetailsValid = isFieldMissing(form.firstName, form.firstNameError) &&
                isFieldMissing(form.middleName, form.middleNameError,
                    isOptional = !(form.hasMiddleInitial && !form.middleInitial.isNullOrEmpty())) &&
                (!form.hasMiddleInitial ||
                        isFieldMissing(form.middleInitial, form.middleInitialError, isOptional = true)) &&
                isFieldMissing(form.lastName, form.lastNameError) &&
                (form.noOtherNameChecked ||
                        (isFieldMissing(form.otherFirstName, form.otherFirstNameError) &&
                                isFieldMissing(form.otherMiddleName, form.otherMiddleNameError, isOptional = true) &&
                                isFieldMissing(form.otherLastName, form.otherLastNameError))) &&
                form.dob != null &&
                form.dobError == null

        // showResetButton is overwritten on each call, so callers that want it kept must pass the
        // current value.
        formState.value = formState.value.copy(
            buttonEnabled = personalDetailsValid && licenceOrPassportValid,
            showResetButton = showResetButton
        )
    }

    /**
     * Returns true when a form field passes.
     *
     * A required field passes when it has a value and [error] is null.
     * An optional field passes when it is missing or empty, or when [error] is null.
     */
    private fun isFieldMissing(
        value: String?,
        error: String?,
        isOptional: Boolean = false
    ) = if (isOptional) {
        value == null || value.isEmpty() || error == null
    } else {
        value != null && error == null
    }

    /**
     * Empty input is rejected first, so isBeforeOffsetDate never receives an empty string. Dates giving
     * an age under 12 fail with the NTB or ETB minimum, and dates giving 121 or more fail with
     * MAX_DOB.
     */
    private fun validateDob(dob: String): DateOfBirthCheck? = when {
        // An empty date gets INVALID_DOB before either age check runs.
        dob.isEmpty() -> DateOfBirthCheck.INVALID_DOB
        // The minimum age check comes first, so a date failing both checks reports the minimum.
        !dob.isBeforeOffsetDate(kronosRepository, 12) ->
            if (isNtb) DateOfBirthCheck.MIN_DOB_NTB else DateOfBirthCheck.MIN_DOB_ETB
        dob.isBeforeOffsetDate(kronosRepository, 121) -> DateOfBirthCheck.MAX_DOB
        else -> null
    }

    /**
     * Falls back to the current time when the year of [millis] is outside 1900..9999.
     */
    private fun getValidDobMillis(millis: Long): Long {
        // Uses the default time zone, so a date near a year boundary can fall into the
        // neighbouring year. Example: millis in 1899 is replaced by the current time.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        val year = calendar.get(Calendar.YEAR)
        val range = 1900..9999
        return if (year > range.last || range.first > year) System.currentTimeMillis() else millis
    }

    private fun validateStateFirstName(value: String?): String? =
        stateRules?.cardNumberValidator?.validate(value ?: "")?.firstErrorMessage()

    private fun validateStateLastName(value: String?): String? =
        stateRules?.licenceNumberValidator?.validate(value ?: "")?.firstErrorMessage()

    private fun isVicDriverLicence(reviewType: IdDocumentType?, state: String?): Boolean =
        reviewType == IdDocumentType.DRIVER_LICENCE && state != null && state.equals("VIC", ignoreCase = true)

    private fun validateMiddleName(middleName: String, providedMiddleName: String?): String? {
        // Only the first word of the provided initial text is compared.
        val initial = providedMiddleName?.split(" ")?.get(0)
        val startsWithInitial = if (middleName.isNotEmpty() && initial != null) {
            middleName.startsWith(initial, ignoreCase = true)
        } else {
            null
        }
        // With an initial provided and a non-empty middle name that does not start with it, the
        // must-start message is returned; with an empty middle name startsWithInitial is null,
        // giving the please-enter message.
        return if (!providedMiddleName.isNullOrEmpty() && startsWithInitial != true) {
            if (startsWithInitial == false) {
                "Middle name must start with middle initial provided in your ID"
            } else {
                "Please enter your middle name"
            }
        } else {
            // No initial to match, so the middle name is only checked for form, and an empty one
            // is accepted.
            validateName(middleName, getFirstNameValidator(), isMiddleName = true)
        }
    }

    /**
     * Returns the first rule message failed by [name], or null. When [isMiddleName]
     * is true an empty value is accepted.
     */
    private fun validateName(
        name: String,
        validator: AdvancedStringValidator,
        isMiddleName: Boolean = false
    ): String? =
        if (isMiddleName && name.isEmpty()) null else validator.validate(name).firstErrorMessage()

    private fun validatePassportNumber(value: String?): String? =
        getPassportNumberValidator().validate(value ?: "").firstErrorMessage()

    private fun getNameValidator() = idValidatorLazy.value

    private fun getFirstNameValidator() = firstNameValidatorLazy.value

    private fun getLastNameValidator() = lastNameValidatorLazy.value

    private fun getOtherFirstNameValidator() = otherNameValidatorLazy.value

    private fun getOtherMiddleNameValidator() = otherMiddleNameValidatorLazy.value

    private fun getOtherLastNameValidator() = otherLastNameValidatorLazy.value

    private fun getPassportNumberValidator() = passportValidatorLazy.value

    /**
     * Driver licence validators per Australian state.
     */
    enum class StateRules {
        /**
         * Enum constants are single shared instances, so each validator is created once on first
         * use and then reused by every view model.
         */
        ACT {
            override val licenceNumberValidator: AdvancedStringValidator by lazy { DriverLicenceNumberValidator("ACT") }
            override val cardNumberValidator: AdvancedStringValidator by lazy { DriverLicenceCardNumberValidator("ACT") }
        },
        NSW {
            override val licenceNumberValidator: AdvancedStringValidator by lazy { DriverLicenceNumberValidator("NSW") }
            override val cardNumberValidator: AdvancedStringValidator by lazy { DriverLicenceCardNumberValidator("NSW") }
        },
        NT {
            override val licenceNumberValidator: AdvancedStringValidator by lazy { DriverLicenceNumberValidator("NT") }
            override val cardNumberValidator: AdvancedStringValidator by lazy { DriverLicenceCardNumberValidator("NT") }
        },
        QLD {
            override val licenceNumberValidator: AdvancedStringValidator by lazy { DriverLicenceNumberValidator("QLD") }
            override val cardNumberValidator: AdvancedStringValidator by lazy { DriverLicenceCardNumberValidator("QLD") }
        },
        SA {
            override val licenceNumberValidator: AdvancedStringValidator by lazy { DriverLicenceNumberValidator("SA") }
            override val cardNumberValidator: AdvancedStringValidator by lazy { DriverLicenceCardNumberValidator("SA") }
        },
        TAS {
            override val licenceNumberValidator: AdvancedStringValidator by lazy { DriverLicenceNumberValidator("TAS") }
            override val cardNumberValidator: AdvancedStringValidator by lazy { DriverLicenceCardNumberValidator("TAS") }
        },
        VIC {
            override val licenceNumberValidator: AdvancedStringValidator by lazy { DriverLicenceNumberValidator("VIC") }
            override val cardNumberValidator: AdvancedStringValidator by lazy { DriverLicenceCardNumberValidator("VIC") }
        },
        WA {
            override val licenceNumberValidator: AdvancedStringValidator by lazy { DriverLicenceNumberValidator("WA") }
            override val cardNumberValidator: AdvancedStringValidator by lazy { DriverLicenceCardNumberValidator("WA") }
        };

        abstract val cardNumberValidator: AdvancedStringValidator

        abstract val licenceNumberValidator: AdvancedStringValidator

        companion object {
            /**
             * Matches the constant name exactly and with case, so "vic" or an empty string gives
             * null.
             */
            fun fromState(state: String): StateRules? = values().firstOrNull { it.name == state }
        }
    }
}
