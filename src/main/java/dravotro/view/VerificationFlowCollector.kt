/*
 * Handles one pending PartyState from the process-id view model by mapping it to one action on the
 * activity or its view model. The action may go back, set an error, terminate the session, finish
 * with a result, or start further processing. The constructor's step decides what Loaded does.
 * shouldBlock gates the process start and is passed as retryFaceMatch when going back after a
 * timeout. States not listed do nothing.
 */
package dravotro.view

import dravotro.viewmodel.PartyState
import dravotro.viewmodel.ProcessIdViewModel

internal class VerificationFlowCollector(
    private val processIdViewModel: ProcessIdViewModel,
    private val step: VerificationStep,
    private val activity: DravoTroRegistrationActivity,
    private val shouldBlock: Boolean


) {
    suspend fun collect() {
        // The pending state is read once and cleared before it is handled.
        val state = processIdViewModel.viewState
        processIdViewModel.resetViewState()
        when (state) {
            // For Loaded, both NFC document steps go back, and VERIFY_ID processes the current
            // session. Any other step starts the process only when shouldBlockSession(shouldBlock)
            // returns true; otherwise nothing happens.
            PartyState.Loaded -> when (step) {
                VerificationStep.NFC_VERIFY_DOCUMENT,
                VerificationStep.DAMAGED_NFC_VERIFY_DOCUMENT ->
                    activity.viewModel.onBack()

                VerificationStep.VERIFY_ID ->
                    processIdViewModel.processSession(
                        activity.viewModel.getDravoTroSession(),
                        activity.isSessionMissing()
                    )

                else -> if (activity.viewModel.shouldBlockSession(shouldBlock)) {
                    // The first argument is true only when the step is FACE_MATCH.
                    processIdViewModel.startIncodeProcess(
                        step == VerificationStep.FACE_MATCH,
                        activity.viewModel.getDocumentMethod()
                    )
                }
            }

            PartyState.Terminated -> activity.viewModel.onBack()

            PartyState.TimedOut -> activity.viewModel.onBack(retryFaceMatch = shouldBlock)

            // Loading and Searching share one call, and the flag is true only for Searching.
            PartyState.Loading, PartyState.Searching ->
                activity.viewModel.handleFuzzyMatchResult(state == PartyState.Searching)

            is PartyState.SessionError -> activity.viewModel.setError(state.errorType)

            // The error type depends on isSessionMissing: NTB_INCODE_HARDSTOP when missing,
            // ETB_INCODE_HARDSTOP otherwise. The exit reason depends on the state: HARD_STOPPED_DS
            // for Closed, HARD_STOPPED_FM for Terminating.
            PartyState.Closed, PartyState.Terminating ->
                activity.viewModel.terminateSession(
                    if (activity.isSessionMissing()) ErrorType.NTB_INCODE_HARDSTOP else ErrorType.ETB_INCODE_HARDSTOP,
                    if (state == PartyState.Closed) RegistrationExitReason.HARD_STOPPED_DS else RegistrationExitReason.HARD_STOPPED_FM
                )

            is PartyState.SessionComplete ->
                activity.onFlowError(state.authCode, state.macId)

            is PartyState.PartyMatchError ->
                activity.finishWithMatchStatic(state.groupType, state.session)

            PartyState.Matching -> activity.viewModel.setError(ErrorType.NTB_INCODE_FAILED)

            // success is true for Idle and false for Registered.
            PartyState.Registered, PartyState.Idle ->
                activity.viewModel.handleDvsCheckResult(success = state == PartyState.Idle)

            PartyState.Registering -> activity.viewModel.setError(ErrorType.ERROR_CUSTOMER_MATCH)

            else -> Unit
        }
    }
}
