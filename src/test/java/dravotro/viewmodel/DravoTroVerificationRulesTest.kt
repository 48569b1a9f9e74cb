/*
 * Checks the face verification view model's count of failed scans, its handling of a missing
 * customer id and a denied camera, and the remembered choice to skip the intro. The view model is
 * built by hand from the default login's graph, with AuthModule supplying the error message
 * mapper, so no activity is involved.
 */
package dravotro.viewmodel

import app.authenticator.getUserComponentDefaults
import app.injection.AuthModule
import au.com.valrevan.authenticator.AuthenticatorApplication
import dravotro.view.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The face verification's rules, on the view model as AuthComponent builds it from the default login's graph. */
@RunWith(RobolectricTestRunner::class)
class DravoTroVerificationRulesTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    private fun viewModel(): DravoTroVerificationViewModel {
        val graph = app.getUserComponentDefaults()
        // AuthModule is used here only to make the error message mapper.
        val mapper = AuthModule(null).provideErrorMessageMapper(
            graph.getContext(), graph.getJsonParser(), graph.getEnvironment(), graph.getEncryptionUtils()
        )
        return DravoTroVerificationViewModel(
            graph.getMfaRepository(), graph.getNetworkClient(), graph.getAuthProvider(), graph.getAccountRepository(),
            graph.getKeyStore(), graph.getSessionManager(), graph.getDeviceHealthProvider(), mapper,
            graph.getFlagService(), graph.getAnalytics()
        )
    }

    @Test
    fun twoFailedScansMayBeRetriedAndTheThirdEndsTheFlow() {
        val vm = viewModel()
        vm.onFaceVerificationFailed()
        assertEquals(ErrorType.FACE_VERIFICATION_ERROR_RETRY, vm.uiState.errorType)
        // The error is cleared only between the first two failures; the third is expected to exit
        // regardless, so the count of failures decides between retry and exit.
        vm.clearError()
        vm.onFaceVerificationFailed()
        assertEquals(ErrorType.FACE_VERIFICATION_ERROR_RETRY, vm.uiState.errorType)
        vm.onFaceVerificationFailed()
        assertEquals(ErrorType.FACE_VERIFICATION_ERROR_EXIT, vm.uiState.errorType)
    }

    @Test
    fun aScanWithoutACustomerIdEndsTheFlowAndADeniedCameraWarns() {
        val vm = viewModel()
        // A null customer id is expected to give ERROR_EXIT once the main looper runs the posted
        // work.
        vm.startFaceLogin(app, null)
        ShadowLooper.idleMainLooper()
        assertEquals(ErrorType.ERROR_EXIT, vm.uiState.errorType)
        vm.showCameraPermissionWarning()
        assertEquals(ErrorType.WARNING_FACIAL_VERIFICATION_CAMERA_PERMISSION, vm.uiState.errorType)
    }

    @Test
    fun skippingTheIntroIsRememberedAndStartsTheScanOnlyBeforeAFailure() {
        val vm = viewModel()
        vm.updateSkipIntroFacialVerification(true)
        // A second, fresh view model reads the flag, so the choice outlives the instance that set
        // it.
        assertEquals(true, viewModel().shouldSkipFacialIntro)
        vm.maybeStartFacialVerification()
        assertEquals(DravoTroVerificationViewModel.UiEvent.StartFaceVerificationEvent, vm.uiEvent)
        vm.clearUiEvent()
        vm.onFaceVerificationFailed()
        // After a failure no start event is expected, even though skipping is still on.
        vm.maybeStartFacialVerification()
        assertEquals(null, vm.uiEvent)
    }
}
