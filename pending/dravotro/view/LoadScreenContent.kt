package dravotro.view

import androidx.compose.runtime.Composable
import app.screen.ScanIntro
import au.com.valrevan.utils.isPermissionDenied
import biometrics.DimensionIds
import com.telrofen.welcome_sdk.modules.IdScan
import p2.StringResolver
import permission.PermissionType

/**
 * Intro screen for one verification step; any text the step lacks becomes an empty string.
 */
class LoadScreenContent(
    private val verificationStep: VerificationStep,
    private val activity: DravoTroRegistrationActivity
) {
    @Composable
    operator fun invoke() {
        val vm = activity.viewModel
        val title =
            verificationStep.titleRes ?: DimensionIds.b
        val subheading =
            verificationStep.headingRes?.let { StringResolver.resolve(it) } ?: ""
        val description =
            verificationStep.bodyRes?.let { StringResolver.resolve(it) } ?: ""
        val sessionStarted = activity.isSessionMissing()
        val imageRes =
            verificationStep.imageRes?.let { StringResolver.resolve(it) } ?: ""
        val note =
            verificationStep.subtitleRes?.let { StringResolver.resolve(it) } ?: ""
        val buttonNeutral =
            verificationStep.buttonRes?.let { StringResolver.resolve(it) } ?: ""
        val isLoading = vm.screenState.isLoading()
        ScanIntro(
            title = title,
            subheading = subheading,
            imageRes = imageRes,
            sessionStarted = sessionStarted,
            description = description,
            isLoading = isLoading,
            showSystemBack = false,
            note = note,
            buttonNeutral = buttonNeutral,

            onStart = {
                val step = verificationStep
                when {
                    // The permission check comes first, so no scan or session starts until the
                    // camera is allowed; a denial launches the permission request instead.
                    isPermissionDenied(activity, PermissionType.CAMERA.permission) -> {
                        cameraPermissionLauncher(activity = activity)
                            .launch(PermissionType.CAMERA.permission)
                    }

                    step == VerificationStep.DRIVER_LICENCE_BACK -> {
                        // The licence back step resumes the ID scan at its BACK step, only when
                        // verification may start; otherwise the tap does nothing.
                        if (vm.canStartVerification()) {
                            DocumentType2.DRIVER_LICENCE.startIdScanStatic(
                                activity = activity,
                                step = IdScan.ScanStep.BACK
                            )
                        }
                    }

                    else -> {
                        // Every other step starts a session with the activity's session id.
                        vm.startSession(activity.sessionId)
                    }
                }
            },

            onViewNominatedAction = {
                vm.moveToPreviousStep()
            },

            trackScreenName = activity.analytics,
            notificationMessage = verificationStep.bodyRes?.let { StringResolver.resolve(it) },
            newUser = vm.analyticsParams(),
            existingCustomer = vm.analyticsParams(),
            isDuplicateUser = vm.analyticsParams()
        )
    }
}
