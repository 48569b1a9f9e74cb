/*
 * Renders the scan introduction screen for one verification step, filling its texts from the
 * step's optional resource ids and wiring its start and back buttons to the activity and view
 * model. On start, a denied camera permission is requested first. Otherwise the driver licence
 * back step starts its back-side scan, and every other step starts a session with the view model's
 * document method.
 */
package dravotro.view

import androidx.compose.runtime.Composable
import app.screen.ScanIntro
import au.com.valrevan.utils.isPermissionDenied
import biometrics.DimensionIds
import com.telrofen.welcome_sdk.modules.IdScan
import androidx.compose.ui.res.stringResource
import permission.PermissionType

class LoadScreenContent(
    private val verificationStep: VerificationStep,
    private val activity: DravoTroRegistrationActivity
) {
    @Composable
    operator fun invoke() {
        val vm = activity.viewModel
        // With no title resource, the loading animation id is used instead.
        val title =
            verificationStep.titleRes ?: DimensionIds.loadingAnimation
        // Each missing text resource becomes an empty string rather than null.
        val subheading =
            verificationStep.headingRes?.let { stringResource(it) } ?: ""
        val description =
            verificationStep.bodyRes?.let { stringResource(it) } ?: ""
        // The footer shows when the activity reports the session missing.
        val sessionStarted = activity.isSessionMissing()
        val imageRes =
            verificationStep.imageRes?.let { stringResource(it) } ?: ""
        val note =
            verificationStep.subtitleRes?.let { stringResource(it) } ?: ""
        val buttonNeutral =
            verificationStep.buttonRes?.let { stringResource(it) } ?: ""
        val isLoading = vm.getScreenState().showProgressBar
        ScanIntro(
            animationRes = title,
            header = subheading,
            subtitle = imageRes,
            showFooter = sessionStarted,
            scanBody = description,
            loading = isLoading,
            showAlert = false,
            footerText = note,
            footerTitle = buttonNeutral,

            onStart = {
                val step = verificationStep
                when {
                    // A denied camera permission is requested before anything else, so no scan
                    // starts from this tap.
                    activity.isPermissionDenied(PermissionType.CAMERA.permission) -> {
                        activity.cameraPermissionLauncher
                            .launch(PermissionType.CAMERA.permission)
                    }

                    step == VerificationStep.DRIVER_LICENCE_BACK -> {
                        // The back scan starts only when shouldBlockSession returns true;
                        // otherwise the tap does nothing.
                        if (vm.shouldBlockSession()) {
                            DocumentType.DRIVER_LICENCE.startIdScanStatic(
                                activity = activity,
                                step = IdScan.ScanStep.BACK
                            )
                        }
                    }

                    else -> {
                        vm.startSession(vm.getDocumentMethod())
                    }
                }
            },

            onBack = {
                vm.onBackPressed()
            },

            tracker = activity.analytics,
            screenName = verificationStep.bodyRes?.let { stringResource(it) },
            paramsA = vm.getSessionParamsMap(),
            paramsB = vm.getSessionParamsMap(),
            paramsC = vm.getSessionParamsMap()
        )
    }
}
