/*
 * Coordinates the authenticator's two-factor setup screens: each navigate or visibility callback
 * from SetupTwoFaFragment swaps in a child step fragment under a tag. Dependencies, including the
 * view-model factory and the settings store, are injected in onStatusReady. The view model is
 * created lazily on first access in onCreate, so injection must have happened by then. When the
 * THREE_FA_ENABLED key is set, going home asks the view model to check availability. The answer
 * comes back through uiState, which may show the MacIdPlus step or finish the flow.
 */
package au.com.valrevan.authenticator.twofa.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.authenticator.getUserComponentDefaults
import app.authenticator.twofa.AuthenticatorSetupTwoFaViewModel
import app.authenticator.twofa.SeedRegistrationEvent
import app.featureflags.FeatureFlag
import app.payment2.SettingsStore
import app.twofa.di.FragmentDComponent
import app.view.ThemedDialogs
import uihelpers.finishAndLeaveFlow
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import au.com.valrevan.repository.twoFa.model.TwoFaQuestionList
import au.com.valrevan.utils.ActivityViewModelFactory
import dashboard.ui.DashboardToggleCallbacks
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject
import resources.R
import app.twofa.view.SetupTwoFaFragment
import twofa.flow.TwoFaStatusFlowFactory

class AuthenticatorSetupTwoFaFragment : SetupTwoFaFragment(), DashboardToggleCallbacks {

    @Inject
    lateinit var authSetupTwoFaViewModelFactory: ActivityViewModelFactory<AuthenticatorSetupTwoFaViewModel>

    @Inject
    lateinit var featureFlagManager: SettingsStore

    /**
     * Lazy: the first read in onCreate needs authSetupTwoFaViewModelFactory already injected, or
     * the lateinit access throws.
     */
    private val authSetupTwoFaViewModel: AuthenticatorSetupTwoFaViewModel by viewModels { authSetupTwoFaViewModelFactory }

    /**
     * Guards setSecondaryVisible so the tutorial is added once per fragment instance.
     */
    private var isTutorialFragmentAttached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collects only while at least STARTED. distinctUntilChanged sits after the lifecycle
        // restart, so a state equal to the last one handled, for example one re-delivered after a
        // stop and start, does not show MacIdPlus again.
        authSetupTwoFaViewModel.uiState
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
            .onEach { state ->
                when (val oauthState = state.dravoTroAvailabilityStatus) {
                    is SeedRegistrationEvent.ShowMacIdPlus -> {
                        showFragment(
                            MacIdPlusFragment.newInstance(oauthState.userId, oauthState.mac),
                            "tag_mac_plus"
                        )
                    }
                    is SeedRegistrationEvent.Retry -> {
                        // Retry closes the host activity and leaves the flow rather than retrying
                        // in place.
                        getHostActivity().finishAndLeaveFlow()
                    }
                    is SeedRegistrationEvent.Dismissed -> {
                        // do nothing
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onStatusReady(userTwoFaStatus: String) {
        FragmentDComponent.builder()
            .setDependencies(getHostActivity().getUserComponentDefaults())
            .setModule(TwoFaStatusFlowFactory(userTwoFaStatus))
            .build()
            .inject(this)
    }

    override fun navigateBack() {
        // no back navigation while the training screen is shown
        if (childFragmentManager.findFragmentByTag("tag_two_fa_training") == null) {
            super.navigateBack()
        }
    }

    override fun navigateByStatus(userTwoFaStatus: String, oauthToken: String?) {
        // Exact, case-sensitive match; any other value, including "verified", goes to the loading
        // step along with the token.
        if (userTwoFaStatus == "VERIFIED") {
            navigateToSuccess()
        } else {
            showFragment(
                AuthenticatorLoadingFragment.newInstance(userTwoFaStatus, oauthToken),
                "tag_start_two_fa"
            )
        }
    }

    override fun navigateToSuccess() {
        // Uses the same "tag_two_fa_success" tag as setPrimaryVisible, so both steps are
        // registered under one tag.
        showFragment(SeedRegistrationFragment.newInstance(), "tag_two_fa_success")
    }

    override fun setPrimaryVisible(isBiometricsRegistered: Boolean) {
        // Passes whether the THREE_FA_ENABLED key is present in the settings store, not any stored
        // value.
        showFragment(
            GetSeedFragment.newInstance(
                featureFlagManager.contains(FeatureFlag.THREE_FA_ENABLED.key)
            ),
            "tag_two_fa_success"
        )
    }

    override fun setSecondaryVisible(isSoftTokenRegistered: Boolean) {
        if (isTutorialFragmentAttached) {
            return
        }

        // Set before showing, so a repeated call, even while the transaction is pending, returns
        // early.
        isTutorialFragmentAttached = true
        showFragment(
            AuthTutorialFragment.newInstance(
                titleId = null,
                isRegistration = false,
                isSoftTokenRegistered = isSoftTokenRegistered
            ),
            "tag_authenticator_tutorial"
        )
    }

    override fun navigateToHome() {
        if (featureFlagManager.contains(FeatureFlag.THREE_FA_ENABLED.key)) {
            // The outcome arrives asynchronously through the uiState collection set up in
            // onCreate, not by navigating here.
            authSetupTwoFaViewModel.checkDravoTroAvailable()
        } else {
            super.navigateToHome()
        }
    }

    override fun navigateToRegisterMobile(
        twoFaStatus: String?,
        mobileNumber: String,
        questions: List<TwoFaQuestion>,
    ) {
        showFragment(
            RegisterMobileFragment.newInstance(
                twoFaStatus,
                mobileNumber,
                questions,
            ),
            "tag_register_mobile"
        )
    }

    override fun navigateToSelectQuestions(
        twoFaQuestionList: TwoFaQuestionList,
        questionIndex: Int,
        question: TwoFaQuestion?,
        previousAnswers: ArrayList<String>
    ) {
        showFragment(
            SelectSecurityQuestionsFragment.newInstance(
                twoFaQuestionList = twoFaQuestionList,
                questionIndex = questionIndex,
                question = question,
                previousAnswers = previousAnswers
            ),
            "tag_select_questions"
        )
    }

    override fun showLogoutDialog() {
        val message = getResourceString(R.string.exit_app_message)
        // Not cancelable, so back presses and outside taps cannot close it; OK is the only way
        // out.
        ThemedDialogs.createThemedBuilder(requireActivity())
            .setMessage(message)
            .setPositiveButton(R.string.button_ok, ::exitAppOnConfirm)
            .setCancelable(false)
            .create()
            .show()
    }

    private fun exitAppOnConfirm(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, leaving the app.
        getHostActivity().finishAffinity()
    }

    companion object {

        fun newInstance(userTwoFaStatus: String): AuthenticatorSetupTwoFaFragment {
            // Builds the instance through the base helper, which receives a fresh instance
            // together with the status.
            return SetupTwoFaFragment.newInstance(
                userTwoFaStatus = userTwoFaStatus,
                fragment = AuthenticatorSetupTwoFaFragment()
            )
        }
    }
}
