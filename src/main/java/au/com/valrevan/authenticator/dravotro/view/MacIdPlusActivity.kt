/*
 * Runs a Compose flow in which the user picks one of the mac accounts passed in the intent, sees
 * its registration status, and then registers or deregisters it. `onCreate` builds the Dagger
 * component and injects fields before anything else, then renders a `NavHost` with one destination
 * per `VerificationStep`. `MacIdPlusViewModel` drives the flow. Its `navigationState` is consumed
 * and cleared by `HandleEvent`, and a status view model taken from the component loads the
 * registration and emits deregistration or soft-lock events. Those events start other activities,
 * whose results come back through two launchers that either advance the step or jump to the result
 * status screen.
 */
package au.com.valrevan.authenticator.dravotro.view

import app.featureflags.FeatureFlag
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import au.com.valrevan.authenticator.intent.view.activity.AuthenticatorDravoTroMfaSoftLockedActivity
import au.com.valrevan.authenticator.intent.view.activity.DravoTroDeregistrationSameDeviceMfaActivity
import au.com.valrevan.authenticator.dravotro.model.MacIdPlusAccounts
import au.com.valrevan.utils.SavedStateViewModelFactory
import app.di.DaggerMacIdPlusComponent
import app.di.MacIdPlusComponent
import app.platform.SdkVersion.isTiramisuOrLater
import app.learnmore.IdPlusScreen as MacIdSelectorScreen
import app.learnmore.ShowLearnMoreBottomSheet as PendingRegistrationDialog
import app.payment2.SettingsStore
import app.authenticator.NavigatorImpl.Intents as AppIntents
import app.authenticator.R
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.injection.dravotro.VerificationStep
import app.session.MacIdPlusViewModel
import app.session.MacIdStatusViewModel
import app.session.NavigationEvent
import app.session.SessionEvent
import app.screen.ErrorScreen
import app.screen.Content as MacIdPlusContent
import app.screen.StatusScreen as MacIdStatusScreen
import dravotro.view.ErrorType
import analytics2.trackEventParams
import app.theme.AppTheme
import app.view.BaseMvpActivity
import javax.inject.Inject
import kotlin.ranges.LongRange
import app.screens.AppScreen
import app.phone.PhoneDialer

class MacIdPlusActivity : BaseMvpActivity() {
    /**
     * Set by `initComponent` before `super.onCreate`; the status view-model factory reads
     * `component.dependencies`, so this must be initialized before any content is composed.
     */
    private lateinit var component: MacIdPlusComponent

    @Inject
    lateinit var featureFlagManager: SettingsStore

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory.AssistedFactory<*>

    /**
     * Created lazily on first access, which is `setLoading` in `onCreate`, after injection has
     * filled `viewModelFactory`. The accounts go into the bundle under the same
     * "extra_user_account" key used to read them from the intent.
     */
    private val viewModel: MacIdPlusViewModel by viewModels {
        viewModelFactory.create(this, bundleOf("extra_user_account" to accounts))
    }

    /**
     * Tiramisu and later use the typed `getSerializableExtra` overload; older versions use the
     * untyped one with a safe cast, so a missing or wrong-typed extra yields null in both cases.
     */
    private val accounts: MacIdPlusAccounts? by lazy {
        if (isTiramisuOrLater())
            intent.getSerializableExtra("extra_user_account", MacIdPlusAccounts::class.java)
        else
            intent.getSerializableExtra("extra_user_account") as? MacIdPlusAccounts
    }

    /**
     * Analytics params carrying only the first account's mac: with two accounts the map is
     * `"mac_id"` to `accounts[0].mac`, and it is null when the list is null or empty.
     */
    private val macIdParams by lazy {
        accounts?.accounts?.takeIf { it.isNotEmpty() }?.let { mapOf("mac_id" to it[0].mac) }
    }

    /**
     * Receives the result of the same-device deregistration MFA activity; only `RESULT_OK` moves
     * to the result status step, any other result leaves the current screen in place.
     */
    private val deregisterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.navigateTo(VerificationStep.MAC_ID_RESULT_STATUS)
            }
        }

    /**
     * Receives the result of the registration activity started from the status screen; only
     * `RESULT_OK` advances the flow.
     */
    private val nextStepLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.advanceStep()
            }
        }

    @Composable
    private fun MainScreen() {
        // The destination routes are the enum names, so every navigation target below is addressed
        // by `target.name`.
        val navController = rememberNavController()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            NavHost(navController = navController, startDestination = "START") {

                VerificationStep.values().forEach { screenType ->
                    composable(screenType.name) {
                        LoadScreen(screenType)
                    }
                }
            }
        }
        // Called in the same composable as the `NavHost` so both share this `navController`.
        HandleEvent(navController = navController)
    }

    @Composable
    private fun HandleEvent(navController: NavController){
        // Restarts whenever `navigationState` changes. The event is cleared right after being read
        // so it runs once. Clearing changes the state again, and that restart sees null and does
        // nothing through `event?.let`.
        LaunchedEffect(key1 = viewModel.navigationState) {
            val event = viewModel.navigationState
            viewModel.clearNavigation()
            event?.let {
                when (event) {
                    // `NoNavigation` ends the whole activity rather than popping a destination.
                    NavigationEvent.NoNavigation -> {
                        finish()
                    }
                    is NavigationEvent.NavigateEvent -> {
                        val target = event.target
                        // Go back to the step if it is already on the back stack, otherwise open it
                        if (target == VerificationStep.MAC_ID_RESULT_STATUS || !navController.popBackStack(target.name, false)) {
                            navController.navigate(target.name)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun LoadScreen(step: VerificationStep){
        // System back in every destination goes to `viewModel.goBack` instead of the `NavHost`'s
        // own back handling.
        BackHandler(onBack = viewModel::goBack)
        when(step){
            VerificationStep.MAC_ID_PLUS -> {
                // The pending dialog is drawn above the selector while `isPending` holds; its link
                // opens through `PhoneDialer` and dismissing it sets visibility false.
                if (viewModel.isPending) {
                    PendingRegistrationDialog(
                        stringResource(R.string.three_fa_mac_id_plus_pending_message),
                        { PhoneDialer.openLink(this@MacIdPlusActivity, it) },
                        { viewModel.setPendingDialogVisible(false) }
                    )
                }
                MacIdSelectorScreen(
                    identities = viewModel.items,
                    pageTitle = stringResource(R.string.three_fa_mac_id_plus_select_title),
                    onBackClick = viewModel::goBack,
                    analyticsTracker = analytics,
                    screenName = AppScreen.BIOMETRICS_MGMT_MAC_SELECTOR.label,
                    analyticsProperties = viewModel.userRelation.first?.mac?.let { mapOf("mac_id" to it) },
                    onSelectionChanged = { indices ->
                        val size = accounts?.accounts?.size ?: 0
                        indices.forEach { index ->
                            // Load the user's repositories only for accounts not loaded yet
                            if (!viewModel.isPending(index) && index < size) {
                                // A null user id leaves that item untouched.
                                val userId = accounts?.accounts?.get(index)?.userId
                                if (userId != null) {
                                    // Both repositories come from the user component for that
                                    // specific account, so each item loads with its own user's
                                    // data.
                                    val registrationRepository =
                                        getUserComponent(this@MacIdPlusActivity, userId).getAccountRepository()
                                    val mfaRepository =
                                        getUserComponent(this@MacIdPlusActivity, userId).getSessionManager()
                                    viewModel.updateItem(index, registrationRepository, mfaRepository)
                                }
                            }
                        }
                    },
                    onItemClick = { viewModel.advanceStep(it) },
                    onButtonClick = { viewModel.setPendingDialogVisible(true) }
                )
            }

            // Both status steps share one screen; they differ only in whether `onStatusReceived`
            // gets the `updateRegistration` callback below.
            VerificationStep.MAC_ID_RESULT_STATUS, VerificationStep.MAC_ID_STATUS -> {
                // The status view model is created by the activity's Dagger component
                val statusViewModel: MacIdStatusViewModel = viewModel(
                    MacIdStatusViewModel::class.java,
                    factory = object : ViewModelProvider.Factory {
                        // Returns the component's dependencies object for whatever class is
                        // requested. Compose's `viewModel()` keeps it in the current back-stack
                        // entry's store, so recompositions reuse the same instance.
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            return component.dependencies as T
                        }
                    }
                )

                // Any error type other than `NONE` replaces the status screen with `ErrorScreen`.
                if (statusViewModel.uiState.errorType == ErrorType.NONE) {
                    // The hint shows only when the settings store contains the deregistration
                    // feature flag key. Close records the status step and user relation, then
                    // starts registration. The link records the same state, then starts
                    // deregistration with the user's key store.
                    MacIdStatusScreen(
                        model = statusViewModel.uiState.macIdCard,
                        items = statusViewModel.uiState.relatedUsers,
                        isVerified = statusViewModel.uiState.isRegistered,
                        isLoading = statusViewModel.uiState.showProgressBar,
                        showInfoDialog = statusViewModel.uiState.showRefreshRelatedWarning,
                        onHelpClick = viewModel::goBack,
                        showHint = featureFlagManager.contains(FeatureFlag.THREE_FA_DEREGISTRATION_ENABLED.key),
                        tracker = analytics,
                        screenName = statusViewModel.uiState.screenName,
                        screenProps = macIdParams,
                        eventProps = macIdParams,
                        itemProps = macIdParams,
                        onCloseClick = {
                            viewModel.setStep(VerificationStep.MAC_ID_STATUS)
                            viewModel.setUserRelation(statusViewModel.uiState.macIdCard, statusViewModel.uiState.relatedUsers)
                            launchRegistration(
                                statusViewModel.uiState.macIdCard?.userId,
                                statusViewModel.uiState.macIdCard?.mac
                            )
                        },
                        onLinkClick = {
                            viewModel.setStep(VerificationStep.MAC_ID_STATUS)
                            val userId = statusViewModel.uiState.macIdCard?.userId
                            viewModel.setUserRelation(statusViewModel.uiState.macIdCard, statusViewModel.uiState.relatedUsers)
                            val (registrationRepository, mfaRepository) = userRepositories()
                            statusViewModel.startDeregistration(
                                statusViewModel.uiState.macIdCard?.mac,
                                userId,
                                getUserComponent(this, userId).getKeyStore(),
                                registrationRepository,
                                mfaRepository
                            )
                        },
                        onRetryClick = {
                            val (registrationRepository, mfaRepository) = userRepositories()
                            statusViewModel.loadRelatedUserDetails(registrationRepository, mfaRepository)
                        }
                    )
                } else {
                    // Unlike the retry on the status screen, this retry passes
                    // `updateRegistration`, so a successful reload also reports the registration
                    // back to the main view model.
                    ErrorScreen(
                        statusViewModel.uiState.errorType,
                        {
                            val (registrationRepository, mfaRepository) = userRepositories()
                            statusViewModel.loadRelatedUserDetails(registrationRepository, mfaRepository, viewModel::updateRegistration)
                        },
                        onCloseClick = viewModel::goBack,
                        analytics = analytics,
                        screenName = AppScreen.BIOMETRICS_MGMT_API_ERROR_SCREEN.label,
                        closeParams = macIdParams,
                        primaryParams = macIdParams,
                        tertiaryParams = macIdParams
                    )
                }

                // Keyed on `Unit`, so it runs once per entry into this destination. A retained
                // status view model that already has a registration is not reloaded.
                LaunchedEffect(key1 = Unit) {
                    if (!statusViewModel.hasRegistration) {
                        val userRelation = viewModel.selectedItem
                        val (registrationRepository, mfaRepository) = userRepositories()
                        // The main view model's `updateRegistration` is passed only for
                        // `MAC_ID_RESULT_STATUS`; `MAC_ID_STATUS` passes null.
                        statusViewModel.onStatusReceived(
                            userRelation,
                            registrationRepository,
                            mfaRepository,
                            if (step == VerificationStep.MAC_ID_RESULT_STATUS) viewModel::updateRegistration else null
                        )
                    }
                }

                // Copied into a local so the effect is keyed on the event itself. Clearing it
                // first keeps it from replaying, and the restart with null falls into the empty
                // `else` branch.
                val deregistrationEvent: SessionEvent? = statusViewModel.deregistrationEvent
                LaunchedEffect(key1 = deregistrationEvent) {
                    statusViewModel.clearDeregistrationEvent()
                    when (deregistrationEvent) {
                        is SessionEvent.DeregistrationMfaChallengeEvent -> {
                            // An MFA challenge starts the deregistration activity; a soft lock
                            // opens the locked screen with the lock's time range.
                            deregisterMac(deregistrationEvent)
                        }
                        is SessionEvent.SoftLockedEvent -> openSoftLockedScreen(deregistrationEvent.softLockTimeRange)
                        else -> {}
                    }
                }
            }

            VerificationStep.RESULT -> MacIdPlusContent(
                title = stringResource(R.string.three_fa_mac_id_plus_result_title),
                emptyText = stringResource(R.string.three_fa_mac_id_plus_result_description),
                listText = stringResource(R.string.three_fa_mac_id_plus_result_description),
                result = viewModel.userRelation,
                onBack = {
                    viewModel.updateRegistration(true)
                    viewModel.advanceStep()
                },
                analytics = analytics,
                screenName = stringResource(R.string.three_fa_mac_id_plus_result_screen_name),
                extras = macIdParams,
                additionalExtras = macIdParams,
                trackingExtras = macIdParams
            )
            else -> {}
        }
    }

    /**
     * Uses the selected item's user id, which may be null, and looks up that user component twice,
     * once per repository.
     */
    private fun userRepositories() = viewModel.selectedItem.let { userRelation ->
        Pair(
            getUserComponent(this, userRelation?.userId).getAccountRepository(),
            getUserComponent(this, userRelation?.userId).getSessionManager()
        )
    }

    /**
     * Hands the event to the view model, tracks the deregister analytics event with the mac id,
     * then starts the MFA activity; its result returns to `deregisterLauncher`.
     */
    private fun deregisterMac(deregistrationEvent: SessionEvent.DeregistrationMfaChallengeEvent) {
        viewModel.onResult(deregistrationEvent)
        analytics.trackEventParams(
            getString(R.string.three_fa_mac_id_plus_deregister),
            AppScreen.BIOMETRICS_MGMT.label,
            mapOf("mac_id" to deregistrationEvent.macId)
        )
        val requestIntent =
            DravoTroDeregistrationSameDeviceMfaActivity.newIntent(
                this,
                deregistrationEvent.activityId,
                deregistrationEvent.mfaAction,
                deregistrationEvent.macId
            )

        activityLauncher.launchForResult(this, requestIntent, deregisterLauncher)
    }

    private fun openSoftLockedScreen(softLockedTimeRange: LongRange) {
        // Without a user id in the current user relation, no soft-locked screen is opened.
        val userId = viewModel.userRelation.first?.userId ?: return

        // LongRange bounds are inclusive, so first and last are passed as given.
        val startIntent: Intent = AuthenticatorDravoTroMfaSoftLockedActivity.createIntent2(
            this,
            userId,
            softLockedTimeRange.first,
            softLockedTimeRange.last
        )
        activityLauncher.startActivityWithTransition(this, startIntent, 0, 0)
    }

    private fun launchRegistration(userId: String?, macId: String?) {
        // Null ids become empty strings through `orEmpty()`. The result returns to
        // `nextStepLauncher`, which advances the step on success.
        activityLauncher.launchForResult(this, AppIntents.dravoTroRegistrationIntent(userId.orEmpty(), macId.orEmpty(), false), nextStepLauncher)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before `super.onCreate`, so the component and injected fields exist before the view
        // model or content are touched.
        initComponent()
        super.onCreate(savedInstanceState)
        // Loading is set true only on a fresh start; after recreation with saved state it is set
        // false.
        viewModel.setLoading(savedInstanceState == null)
        setContent {
            AppTheme {
                MainScreen()
            }
        }
    }

    private fun initComponent() {
        component = DaggerMacIdPlusComponent.builder()
            .appComponent(getAppComponent(this)).build()
        // Injection fills `featureFlagManager` and `viewModelFactory`; the lazy view model
        // delegate depends on the latter.
        component.inject(this)
    }
}
