/*
 * Runs the registration flow in Compose. In onCreate the activity builds its registration
 * component and injects itself before the base class's onCreate, so injected and view-model
 * properties are ready before the content is set. DravoTroViewModel holds the current step, the
 * screen state and one pending UI event. MainScreen maps every VerificationStep to a NavHost
 * destination and draws an error screen over it whenever the state carries an error. HandleEvent
 * turns each pending event into navigation, finishing or a document capture. The flow ends through
 * setResult and finish: cancelled on a hard stop or a customer match, OK with an auth code and MAC
 * ID.
 */
package dravotro.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.di.AuthenticatorDravoTroRegistrationComponent
import app.di.AuthenticatorRegistrationComponent
import app.di.SearchAddressDependencies
import app.screen.ErrorScreen
import app.screen.HelpScreen
import app.screen.RegistrationSelectIdScreen
import app.screen.ReviewDetailsScreen
import biometrics.StringIds
import app.screen.RegistrationIntroScreen
import app.theme.AppTheme
import app.view.BaseMvpActivity
import au.com.valrevan.authenticator.R
import au.com.valrevan.repository.dravotro.model.DravoTroSession
import au.com.valrevan.repository.dravotro.model.MatchedGroup
import au.com.valrevan.utils.ActivityViewModelFactory
import biometrics.buildFlowConfig
import biometrics.scanStepTag
import biometrics.startOnboarding
import com.telrofen.welcome_sdk.modules.IdScan
import dravotro.viewmodel.DravoTroViewModel
import dravotro.viewmodel.NavigationEvent
import dravotro.viewmodel.ProcessIdViewModel
import dravotro.viewmodel.SearchAddressViewModel
import dravotro.viewmodel.VerificationViewModel
import javax.inject.Inject

/**
 * MAC ID+ registration: one NavHost destination per [VerificationStep], driven by
 * [DravoTroViewModel]'s navigation events. `NavigatorImpl.dravoTroRegistrationIntent` starts it.
 */
class DravoTroRegistrationActivity : BaseMvpActivity() {

    /**
     * Set by component.inject in onCreate. The viewModel delegate reads it only on first access,
     * which must come after injection.
     */
    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory<DravoTroViewModel>

    /**
     * Assigned in onCreate before anything reads it. The three lazyViewModel properties below read
     * it on their first access.
     */
    private lateinit var component: AuthenticatorDravoTroRegistrationComponent

    val viewModel: DravoTroViewModel by ViewModelLazy(
        DravoTroViewModel::class, ViewModelStoreProvider(this), { viewModelFactory }, CreationExtrasProvider(null, this)
    )
    /**
     * Each of these three view models is built by lazyViewModel from a value that the component
     * holds, so none may be read before onCreate sets component.
     */
    internal val verificationViewModel: VerificationViewModel by lazyViewModel { component.repository }
    private val processIdViewModel: ProcessIdViewModel by lazyViewModel { component.navigator }
    internal val searchViewModel: SearchAddressViewModel by lazyViewModel { component.viewModel }

    /** Asks for the camera; a refusal shows the camera warning, whose button opens the app's settings. */
    val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) viewModel.showCameraPermissionWarning(isSessionMissing())
    }

    /**
     * Both extras are read from the starting intent on first use, and either is null when the
     * caller did not pass it.
     */
    private val userId: String? by lazy { intent.getStringExtra(NavigatorImpl.EXTRA_USER_ID) }
    private val macId: String? by lazy { intent.getStringExtra(NavigatorImpl.EXTRA_MAC) }

    /**
     * Wraps a plain creator in a ViewModelProvider.Factory that ignores the requested class and
     * returns create()'s result cast to it. The reified T gives ViewModelLazy the class to key the
     * view model by.
     */
    private inline fun <reified T : ViewModel> lazyViewModel(noinline create: () -> T) = ViewModelLazy(
        T::class, ViewModelStoreProvider(this), {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = create() as VM
            }
        }, CreationExtrasProvider(null, this)
    )

    /** True when no MAC ID was handed in: the registration of a new customer. */
    fun isSessionMissing(): Boolean = macId.isNullOrEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The user graph for userId; its key store, address repository and crypto provider feed
        // the address search dependencies.
        val userComponent = getUserComponent(this, userId)
        component = AuthenticatorRegistrationComponent.builder()
            .appComponent(getAppComponent(this))
            .module(
                SearchAddressDependencies(
                    userComponent.getKeyStore(), userComponent.getAddressRepository(), userComponent.getCryptoProvider()
                )
            )
            .build()
        // Injection must come before super.onCreate, so the fields are already set when the base
        // class's onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // The MAC ID reaches the view model before startWithConfig, which gets the same
        // missing-session flag that isSessionMissing derives from it.
        viewModel.setMacId(macId)
        // The two arrays are paired by index with zip, names first; a longer array's extra entries
        // are dropped. For example, names [a, b] and codes [x, y, z] give [(a, x), (b, y)].
        val codes = resources.getStringArray(R.array.dravotro_state_codes)
        val names = resources.getStringArray(R.array.dravotro_state_names)
        viewModel.startWithConfig(isSessionMissing(), names.zip(codes), null, true)
        // Content is set last, once the view model has its MAC ID and start configuration.
        setContent { AppTheme { RegistrationContentLambda(this)() } }
    }

    @Composable
    fun MainScreen() {
        // rememberNavController keeps one controller across recompositions. HandleEvent receives
        // that same instance to navigate with.
        val navController = rememberNavController()
        Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
            NavHost(
                navController = navController,
                startDestination = VerificationStep.START.name,
                modifier = Modifier.fillMaxSize(),
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None }
            ) {
                // Every step gets a destination, so any NavigateEvent target can be reached.
                VerificationStep.values().forEach { step ->
                    composable(step.name) { LoadScreen(step) }
                }
            }
            // Read on each recomposition. Any error other than NONE draws the error screen later
            // in the same Box, which places it above the NavHost.
            val errorType = viewModel.getScreenState().errorType
            if (errorType != ErrorType.NONE) {
                // One retry action, built for the step that is current when the error shows, is
                // shared by system back and the error screen's primary button.
                val retry = ContinueAction(viewModel.getCurrentStep(), processIdViewModel, this@DravoTroRegistrationActivity, false)
                BackHandler(onBack = BackHandlerAction(errorType, analytics, errorType.name, retry, this@DravoTroRegistrationActivity))
                ErrorScreen(
                    errorType = errorType,
                    onPrimaryClick = ErrorActionHandler(false, errorType, this@DravoTroRegistrationActivity, null, retry),
                    screenName = errorType.name,
                    onSecondaryClick = ErrorRecoveryAction(false, errorType, this@DravoTroRegistrationActivity),
                    onCloseClick = ExitByHardStopRef(this@DravoTroRegistrationActivity),
                    analytics = analytics
                )
            }
        }
        // Composed on every composition of MainScreen, with the same controller the NavHost uses.
        HandleEvent(navController)
    }

    @Composable
    private fun HandleEvent(navController: NavController) {
        // Keyed on the pending event, so the effect runs again whenever a different event is
        // pending.
        LaunchedEffect(viewModel.getUiEvent()) {
            val event = viewModel.getUiEvent()
            // The event was copied into a local first, so clearing the view model's pending state
            // here does not lose it.
            viewModel.clearPendingState()
            when (event) {
                is NavigationEvent.NavigateEvent -> navController.navigate(event.target.name)
                // Finishes without calling setResult here.
                NavigationEvent.BackEvent -> finish()
                // The SDK session is ready: the licence's or the passport's capture starts.
                NavigationEvent.CloseEvent -> DocumentType.DRIVER_LICENCE.startIdScanStatic(this@DravoTroRegistrationActivity, IdScan.ScanStep.FRONT)
                // Starts the passport capture with no scan step, unlike the licence capture above,
                // which starts at the front.
                NavigationEvent.RetryEvent -> DocumentType.PASSPORT.startIdScanStatic(this@DravoTroRegistrationActivity)
                null -> Unit
            }
        }
    }

    /** The destination of [step]. */
    @Composable
    fun LoadScreen(step: VerificationStep) {
        // Composed before the branches below, so it applies to every destination, including one
        // that shows nothing.
        BackHandler(onBack = MoveToPreviousStepRef(viewModel))
        // Branches are tried in order. NFC wins even over help, and help, when shown, replaces the
        // content of every other step.
        when {
            // The passport chip's page opens its own help.
            step == VerificationStep.NFC -> LoadScreenContent2(verificationViewModel, this, this)()

            verificationViewModel.getState().showHelp -> HelpScreen(
                title = stringResource(R.string.dravotro_help_heading),
                onBack = HideDeregistrationAction(verificationViewModel),
                analytics = analytics,
                screenName = step.name
            )

            step == VerificationStep.INTRO -> RegistrationIntroScreen(
                header = stringResource(R.string.dravotro_intro_header),
                scanBody = stringResource(R.string.dravotro_intro_scan_body),
                tnc = stringResource(R.string.dravotro_intro_tnc),
                isLoading = viewModel.getScreenState().showProgressBar,
                toolbarTitle = stringResource(R.string.dravotro_intro_title),
                setButtonEnabled = EnableButtonAction(verificationViewModel),
                footerText = stringResource(R.string.dravotro_intro_continue),
                onBackClick = { viewModel.onBack() },
                onHelpClick = { verificationViewModel.setDeregistrationVisible(true) },
                analytics = analytics,
                screenName = step.name
            )

            step == VerificationStep.SELECT_ID_TYPE -> RegistrationSelectIdScreen(
                header = stringResource(StringIds.selectIdHeader),
                title = stringResource(R.string.dravotro_intro_title),
                showLoading = viewModel.getScreenState().showProgressBar,
                helpText = stringResource(R.string.dravotro_help_heading),
                onIdTypeSelected = SelectIdTypeRef(viewModel),
                onBack = MoveToPreviousStepRef(viewModel),
                onHelpClick = { verificationViewModel.setDeregistrationVisible(true) },
                analytics = analytics,
                screenName = step.name
            )

            // The two licence sides and the passport share one content builder.
            step == VerificationStep.DRIVER_LICENCE_FRONT || step == VerificationStep.DRIVER_LICENCE_BACK ||
                step == VerificationStep.PASSPORT -> LoadScreenContent(step, this)()

            // Steps marked verifyingDocument, plus VERIFY_ID and FACE_MATCH, share one content
            // builder and, while shown, a collector of the process ID view model for this step.
            step.verifyingDocument || step == VerificationStep.VERIFY_ID || step == VerificationStep.FACE_MATCH -> {
                LoadScreenContent3(step)()
                // Keyed on viewState, so the collector restarts when that value changes and is
                // cancelled when the destination leaves composition.
                LaunchedEffect(processIdViewModel.viewState) {
                    VerificationFlowCollector(processIdViewModel, step, this@DravoTroRegistrationActivity, true).collect()
                }
            }

            step == VerificationStep.REVIEW -> ReviewDetailsScreen(
                reviewUiState = viewModel.getFormState(),
                title = stringResource(StringIds.personalDetailsHeading),
                showOtherNames = true,
                subtitle = stringResource(R.string.dravotro_intro_continue),
                onBackClick = MoveToPreviousStepRef(viewModel),
                onNextClick = { viewModel.onBack() },
                onFieldChange = { field, value -> viewModel.updateField(field, value, screenName = step.name) },
                onStateExpandedChange = ExpandStateDropDownRef(viewModel),
                onNoOtherNameChange = ToggleAdditionalDetailsRef(viewModel),
                analyticsTracker = analytics,
                screenName = step.name
            )

            step == VerificationStep.ADDRESS -> {
                AddressScreenContent(searchViewModel, this)()
                // Keyed on Unit, so the lookup is reset once each time the address step enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) { searchViewModel.resetLookup() }
                // Restarts whenever stepState changes; the collector moves the flow on from the
                // address step.
                LaunchedEffect(searchViewModel.stepState) { MoveToNextStepCollector(searchViewModel, this@DravoTroRegistrationActivity).collect() }
            }

            else -> Unit
        }
    }

    /** Shows the destination of [step]. */
    fun navigateTo(step: VerificationStep) = viewModel.goToStep(step)

    /** Ends registration without a result. */
    fun exitRegistrationByHardStop() {
        // RESULT_CANCELED with no data tells the caller that registration stopped with no MAC ID.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /** Registration is done: the caller gets the new MAC ID and its auth code. */
    fun onFlowError(authCode: String?, macId: String?) {
        // Both extras may be null and are stored as given, under EXTRA_AUTH_CODE and
        // NavigatorImpl.EXTRA_MAC.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_AUTH_CODE, authCode).putExtra(NavigatorImpl.EXTRA_MAC, macId))
        finish()
    }

    /** The details matched a customer of group [groupType]: registration ends here, with the group. */
    fun finishWithMatchStatic(groupType: MatchedGroup, session: DravoTroSession?) {
        // Cancelled, yet carrying the group's enum name under EXTRA_MATCHED_GROUP, which is what
        // sets a match apart from a hard stop's cancel with no data.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(EXTRA_MATCHED_GROUP, groupType.name))
        finish()
    }

    companion object {
        const val EXTRA_AUTH_CODE = "EXTRA_AUTH_CODE"
        const val EXTRA_MATCHED_GROUP = "EXTRA_MATCHED_GROUP"

        /**
         * Static entry to the instance method, for callers that hold only the activity.
         */
        fun exitRegistrationByHardStop(activity: DravoTroRegistrationActivity) = activity.exitRegistrationByHardStop()

        /** System back on an error: tracked, then a retryable error retries and any other ends registration. */
        fun handleBackActionStatic(
            errorType: ErrorType,
            analytics: AnalyticsTracker,
            screenName: String,
            onRetry: (() -> Unit)?,
            activity: DravoTroRegistrationActivity
        ) {
            // The click is tracked under the error type's name before either outcome.
            analytics.trackScreenClick(errorType.name, screenName)
            // A retryable error without a retry action still ends registration.
            if (errorType.isRetryable() && onRetry != null) onRetry() else activity.exitRegistrationByHardStop()
        }

        fun openAppSettingsStatic(activity: Activity) {
            // The package URI built from this activity's package name opens this app's own details
            // page in system settings.
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }

        fun openNfcSettingsStatic(activity: Activity) {
            // Opens the system NFC settings; nothing comes back to the flow from it.
            activity.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
        }
    }
}

/**
 * Starts the onboarding SDK's capture of this document type, tagged with the name of the step it
 * completes; its result marks that step done and moves the flow on.
 */
fun DocumentType.startIdScanStatic(activity: DravoTroRegistrationActivity, step: IdScan.ScanStep? = null) {
    val tag = name.scanStepTag(step)
    // The callback ignores every event except ResultEvent.
    startOnboarding(activity, buildFlowConfig(this, tag, step)) { event ->
        if (event is VerificationEvent.ResultEvent) {
            activity.viewModel.setTagSelected(event.tag, event.isSuccess)
            // The flow moves on from the tag that the event reports, which is also the one just
            // marked.
            activity.viewModel.onBack(retryStep = event.tag)
        }
    }
}
