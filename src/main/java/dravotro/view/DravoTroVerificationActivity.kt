/*
 * Hosts a Compose face-verification flow and leaves app-specific steps such as ids, redirects,
 * fallback and session cleanup to subclasses. onCreate shows an exit error if the biometrics SDK
 * is not initialized. Otherwise it renders either the intro screen or an error screen, chosen by
 * viewModel.uiState.errorType. One-shot view-model events are read and cleared in HandleEvent.
 * Every path that starts a scan goes through requestCameraPermission, and a successful
 * FaceLoginResult is passed to submitFaceLogin. Two fields carry state between composables and
 * callbacks: isSkipIntro feeds updateSkipIntroFacialVerification, and faceLoginResult keeps the
 * last successful scan so ERROR_RETRY can resubmit it.
 */
package dravotro.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import au.com.valrevan.utils.ActivityViewModelFactory
import au.com.valrevan.utils.isPermissionDenied
import com.telrofen.welcome_sdk.results.FaceLoginResult
import biometrics.isSdkInitialized
import dravotro.R
import app.screen.ErrorScreen
import app.screen.FaceScanIntroScreen
import app.screen.DravoTroSoftLockScreen
import app.screen.DravoTroVideoErrorScreen
import analytics2.trackScreenClick
import app.theme.AppTheme
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import app.phone.PhoneDialer.openLink
import dravotro.viewmodel.DravoTroVerificationViewModel
import dravotro.viewmodel.toEventPair
import javax.inject.Inject
import permission.PermissionType
import permission.registerPermissionLauncher
import dravotro.viewmodel.DravoTroVerificationViewModel.UiEvent as DravoTroVerificationEvent
import app.screens.AppScreen
import app.view.BaseMvpActivity

abstract class DravoTroVerificationActivity : BaseMvpActivity() {

    /**
     * Called in onCreate before super.onCreate, so whatever it sets up is in place before the base
     * activity or the viewModel delegate runs.
     */
    abstract fun initDependencies()

    /**
     * Used when a face result is unsuccessful, when getActivityId returns null, when the result
     * data is not a FaceLoginResult, or on an ErrorEvent.
     */
    abstract fun showFallbackFlow()

    /**
     * Package name placed in the app-details settings URI opened from the camera-permission
     * warning.
     */
    abstract fun getAppPackageName(): String

    /**
     * A null id sends a face result to the fallback flow and turns ERROR_RETRY into a plain error
     * clear.
     */
    abstract fun getActivityId(): String?

    abstract fun getFaceVerificationSource(): String?

    abstract fun handleRedirect(userId: String)

    /**
     * Runs from the "Done" action of FACE_VERIFICATION_ERROR_EXIT and
     * FACE_VERIFICATION_ERROR_DEREGISTRATION_EXIT.
     */
    abstract fun onFailureExit()

    /**
     * Runs after viewModel.clearSessions and setResult(RESULT_CANCELED), just before finish, on
     * both close paths.
     */
    abstract fun clearSession()

    /**
     * Empty by default. HandleEvent calls it on DismissEvent.
     */
    protected open fun onFaceVerificationRetry() {
    }

    /**
     * Must be set before viewModel is first read, because the viewModels delegate asks this
     * factory for the instance on first access.
     */
    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory<DravoTroVerificationViewModel>

    open val viewModel: DravoTroVerificationViewModel by viewModels { viewModelFactory }

    /**
     * The grant callback does the same two steps as the already-granted branch of
     * requestCameraPermission. Both denial outcomes show the same warning.
     */
    private val cameraPermissionLauncher = registerPermissionLauncher(
        PermissionType.CAMERA,
        onGranted = {
            viewModel.updateSkipIntroFacialVerification(isSkipIntro)
            viewModel.startFaceLogin(
                context = this,
                activityId = getFaceVerificationSource()
            )
        },
        onDeniedOnce = {
            viewModel.showCameraPermissionWarning()
        },
        onPermanentlyDeniedOrCancelled = {
            viewModel.showCameraPermissionWarning()
        }
    )

    /**
     * When null, analytics use viewModel.macAddress, or an empty string if that is also null.
     */
    open val userMacId: String? = null

    /**
     * Null until VerificationScreen first composes. After that it is overwritten with
     * shouldSkipFacialIntro on every composition and by the intro buttons, and read whenever face
     * login starts.
     */
    private var isSkipIntro: Boolean? = null

    /**
     * Kept so ERROR_RETRY can resubmit without a new scan. It is not cleared after a submit.
     */
    private var faceLoginResult: FaceLoginResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay before super.onCreate so dependencies exist before any lifecycle work.
        initDependencies()
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                MainScreen()
            }
        }
    }

    @Composable
    private fun MainScreen() {
        // Without an initialized SDK no scan can run, so the only action offered is finishing the
        // activity.
        if (isSdkInitialized().not()) {
            ErrorScreen(ErrorType.ERROR_EXIT, onPrimaryClick = { finish() })
        } else {
            when (val errorType = viewModel.uiState.errorType) {
                ErrorType.NONE -> {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(color = AppTheme.colors.background)
                                .statusBarsPadding()
                                .navigationBarsPadding(),
                    ) {
                        VerificationScreen()
                    }
                    // Events are handled only while errorType is NONE. When an error clears, this
                    // effect starts again and reads whatever event is pending.
                    HandleEvent()
                }

                else -> ShowDravoTroError(errorType)
            }
        }
    }

    @Composable
    private fun HandleEvent() {
        // Keyed on uiEvent, so a new event value restarts the effect. The event is copied before
        // clearUiEvent, because clearing changes the key and relaunches the effect.
        LaunchedEffect(viewModel.uiEvent) {
            val event = viewModel.uiEvent
            viewModel.clearUiEvent()
            when (event) {
                is DravoTroVerificationEvent.StartAuthTutorialEvent -> handleRedirect(event.userId)

                is DravoTroVerificationEvent.StartFaceVerificationEvent -> requestCameraPermission()

                is DravoTroVerificationEvent.TimeoutEvent -> finish()

                is DravoTroVerificationEvent.CloseFlowEvent -> {
                    // Order: view-model sessions, then the cancelled result, then subclass
                    // cleanup, then finish.
                    viewModel.clearSessions()
                    setResult(Activity.RESULT_CANCELED)
                    clearSession()
                    finish()
                }

                is DravoTroVerificationEvent.FaceVerificationIncodeEvent -> {
                    when (val incodeEvent = event.incodeEvent) {
                        is VerificationEvent.ResultEvent -> {
                            val id = getActivityId()
                            // All three conditions must hold. For example, a successful scan with
                            // a null activity id still goes to showFallbackFlow.
                            if (incodeEvent.isSuccess && id != null && incodeEvent.data is FaceLoginResult) {
                                // Cached before submitting so ERROR_RETRY can reuse this exact
                                // result.
                                faceLoginResult = incodeEvent.data as FaceLoginResult
                                submitFaceLogin(id, incodeEvent.data as FaceLoginResult)
                            } else {
                                showFallbackFlow()
                            }
                        }

                        is VerificationEvent.OpenedEvent -> finish()
                        is VerificationEvent.ErrorEvent -> {
                            showFallbackFlow()
                        }

                        else -> {
                            /* no-op */
                        }
                    }
                }

                is DravoTroVerificationEvent.DismissEvent -> {
                    // Default does nothing. Subclasses override onFaceVerificationRetry to react
                    // to a dismissal.
                    onFaceVerificationRetry()
                }

                else -> {
                    /* no-op */
                }
            }
        }
    }

    @Composable
    private fun VerificationScreen() {
        BackHandler {
            // Back is ignored while a request shows the progress bar, so the flow is not left
            // mid-request.
            if (viewModel.uiState.showProgressBar) {
                return@BackHandler
            }

            finish()
        }

        // Read on each composition and mirrored into the field, so permission callbacks created
        // earlier see the current value.
        val skipIntro = viewModel.shouldSkipFacialIntro
        isSkipIntro = skipIntro

        // Unit key runs this once each time VerificationScreen enters composition, for example
        // again after an error is cleared, but not on recomposition.
        LaunchedEffect(Unit) {
            viewModel.maybeStartFacialVerification()
        }

        // The intro is drawn until the view model marks the activity id verified.
        if (!viewModel.uiState.threeActivityIdVerified) {
            val macId = userMacId ?: viewModel.macAddress.orEmpty()
            val config = R.drawable.ic_face_verification
            val titleResId = stringResource(R.string.face_verification_intro_title)
            val descriptionResId = stringResource(R.string.face_verification_intro_description)
            val onlyOtherAvailableDescriptionResId = stringResource(R.string.face_verification_intro_primary_button)
            val freezeReasonResId = stringResource(R.string.face_verification_intro_secondary_button)
            val confirmIdentityDescResId = stringResource(R.string.face_verification_intro_exit_button)
            val appResId = packageName
            // isLoading is also true when the intro is to be skipped. Primary sets isSkipIntro
            // false and secondary sets it true, then both request the camera. Tertiary finishes
            // the activity.
            FaceScanIntroScreen(
                animationResId = config,
                header = titleResId,
                scanBody = descriptionResId,
                isLoading = viewModel.uiState.showProgressBar || skipIntro,
                showProgress = false,
                primaryButtonText = onlyOtherAvailableDescriptionResId,
                secondaryButtonText = freezeReasonResId,
                tertiaryButtonText = confirmIdentityDescResId,
                onPrimaryClick = {
                    analytics.trackScreenClick(
                        eventItem = "I'm ready",
                        screenName = AppScreen.FACIAL_VERIFICATION_INTRO.label,
                        additionalParams = listOf("mac_id" to macId),
                    )
                    isSkipIntro = false
                    requestCameraPermission()
                },
                onSecondaryClick = {
                    analytics.trackScreenClick(
                        eventItem = "Skip this step next time",
                        screenName = AppScreen.FACIAL_VERIFICATION_INTRO.label,
                        additionalParams = listOf("mac_id" to macId),
                    )
                    isSkipIntro = true
                    requestCameraPermission()
                },
                onTertiaryClick = {
                    finish()
                },
                analytics = analytics,
                screenName = AppScreen.FACIAL_VERIFICATION_INTRO.label,
                extras = mapOf("mac_id" to macId),
            )
        }
    }

    @Composable
    private fun ShowDravoTroError(errorType: ErrorType) {
        // Same fallback as the intro: userMacId, then the view model's address, then empty.
        val macId = userMacId ?: viewModel.macAddress.orEmpty()
        // Recomputed only when errorType changes. A different macId alone does not rebuild the
        // pair.
        val eventPair by remember(errorType) {
            derivedStateOf { errorType.toEventPair(macId) }
        }

        when (errorType) {
            // Countdown screen driven by displayTime and timeLeft, with no click handlers.
            ErrorType.GENERATE_CHALLENGE_SOFT_LOCK -> {
                DravoTroSoftLockScreen(
                    errorType = errorType,
                    animationRes = R.drawable.ic_soft_lock,
                    displayTime = viewModel.uiState.displayTime,
                    progress = viewModel.uiState.timeLeft,
                )
            }

            // Clears the error first so the intro state returns, then restarts the scan through
            // the permission check.
            ErrorType.FACE_VERIFICATION_ERROR_RETRY, ErrorType.FACE_VERIFICATION_ERROR_DEREGISTRATION_RETRY -> {
                DravoTroVideoErrorScreen {
                    analytics.trackScreenClick(
                        eventItem = "Try again",
                        screenName = AppScreen.FACIAL_VERIFICATION_RETRY.label,
                        additionalParams = listOf("mac_id" to macId),
                    )
                    viewModel.clearError()
                    requestCameraPermission()
                }
            }

            else -> {
                ErrorScreen(
                    errorType = viewModel.uiState.errorType,
                    onPrimaryClick = {
                        when (errorType) {
                            // Sends the user to system settings to grant the camera, and clears
                            // the warning so the intro shows on return.
                            ErrorType.WARNING_FACIAL_VERIFICATION_CAMERA_PERMISSION -> {
                                openAppSettings()
                                viewModel.clearError()
                            }

                            // Resubmits the cached scan. If the id or cached result is missing,
                            // only the error is cleared.
                            ErrorType.ERROR_RETRY -> {
                                viewModel.clearError()
                                val id = getActivityId()
                                val result = faceLoginResult
                                if (id != null && result != null) {
                                    submitFaceLogin(id, result)
                                }
                            }

                            // Same teardown order as CloseFlowEvent, plus clearing the error.
                            ErrorType.ERROR_EXIT -> {
                                viewModel.clearSessions()
                                viewModel.clearError()
                                setResult(Activity.RESULT_CANCELED)
                                clearSession()
                                finish()
                            }

                            ErrorType.FACE_VERIFICATION_ERROR_EXIT, ErrorType.FACE_VERIFICATION_ERROR_DEREGISTRATION_EXIT -> {
                                analytics.trackScreenClick(
                                    eventItem = "Done",
                                    screenName = AppScreen.FACIAL_VERIFICATION_FAILURE.label,
                                    additionalParams = listOf("mac_id" to macId),
                                )
                                onFailureExit()
                            }

                            // Retries the status fetch after clearing the error.
                            ErrorType.GET_THREE_FA_VERIFICATION_STATUS_ERROR_RETRY -> {
                                viewModel.clearError()
                                viewModel.getDravoTroVerificationStatus2()
                            }

                            else -> {
                                /* no-op */
                            }
                        }
                    },
                    onCloseClick = {
                        viewModel.clearError()
                    },
                    onTertiaryClick = {
                        if (errorType == ErrorType.FACE_VERIFICATION_ERROR_EXIT) {
                            // The help link is offered only for FACE_VERIFICATION_ERROR_EXIT, not
                            // for the deregistration exit.
                            openLink(
                                context = this,
                                link = getString(R.string.etb_three_fa_help_centre_link),
                            )
                        }
                    },
                    analytics = analytics,
                    screenName = eventPair?.first,
                    primaryParams = eventPair?.second,
                )
            }
        }
    }

    private fun requestCameraPermission() {
        // When isPermissionDenied reports the camera as denied, the launcher asks for it.
        // Otherwise face login starts at once with the same steps as the launcher's grant
        // callback.
        if (isPermissionDenied(PermissionType.CAMERA.permission)) {
            cameraPermissionLauncher.launch(PermissionType.CAMERA.permission)
        } else {
            viewModel.updateSkipIntroFacialVerification(isSkipIntro)
            viewModel.startFaceLogin(
                context = this,
                activityId = getFaceVerificationSource(),
            )
        }
    }

    private fun openAppSettings() {
        // Builds a "package:<name>" URI, which the app-details settings action needs to open this
        // app's page.
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts(
                "package",
                getAppPackageName(),
                null,
            )
        }.also(::startActivity)
    }

    /**
     * Open so subclasses can change submission. By default it forwards the activity id and scan
     * result to the view model.
     */
    open fun submitFaceLogin(activityId: String, faceLoginResult: FaceLoginResult) {
        viewModel.confirmDravoTroFacialVerification(activityId, faceLoginResult)
    }
}
