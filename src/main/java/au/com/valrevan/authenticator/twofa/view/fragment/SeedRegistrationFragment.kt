/*
 * Registers a seed as soon as the fragment is created, then shows a Compose page with loading and
 * error states and a retry that registers again. Dependencies are injected when the context
 * attaches, before the view model is first used in onCreate. Two state flags from the view model
 * drive navigation, each handled by its own LaunchedEffect. When nested in an
 * AuthenticatorSetupTwoFaFragment, the next screen is handed to that parent; otherwise it replaces
 * the activity's host container with a slide-in.
 */
package au.com.valrevan.authenticator.twofa.view.fragment

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import au.com.valrevan.authenticator.twofa.view.activity.AuthenticatorTwoFaActivity
import au.com.valrevan.utils.ActivityViewModelFactory
import app.view.BaseFragment2
import app.twofa.di.ActivityFragmentComponent
import app.payment2.SettingsStore
import app.authenticator.getUserComponent
import app.featureflags.FeatureFlag
import resources.R
import app.theme.AppTheme
import twofa.SeedRegistrationPage
import app.authenticator.twofa.SeedRegistrationViewModel
import javax.inject.Inject

class SeedRegistrationFragment : BaseFragment2() {

    companion object {
        /**
         * The flag is stored under the same key that isFromSwitchDevice reads, and it defaults to
         * false.
         */
        fun newInstance(isFromSwitchDevice: Boolean = false) = SeedRegistrationFragment().apply {
            arguments = Bundle().apply {
                putBoolean("etb_is_from_switch_device", isFromSwitchDevice)
            }
        }
    }

    @Inject
    lateinit var seedRegistrationViewModelFactory: ActivityViewModelFactory<SeedRegistrationViewModel>

    @Inject
    lateinit var featureFlagManager : SettingsStore

    /**
     * The view model is created lazily with the injected factory, so the factory must be injected
     * before the first access in onCreate.
     */
    private val viewModel: SeedRegistrationViewModel by viewModels {
        seedRegistrationViewModelFactory
    }

    private val isFromSwitchDevice: Boolean by lazy {
        // requireArguments throws if the fragment has no arguments bundle; instances built with
        // newInstance always have one.
        requireArguments().getBoolean("etb_is_from_switch_device", false)
    }

    override fun onContextAttached(context:Context)
    {
        val activity = baseActivity
        // Injection runs before the super call, so injected fields are already set by the time
        // base-class attach code runs.
        ActivityFragmentComponent.builder().setDependencies(getUserComponent(activity)).build().inject(this)
        super.onContextAttached(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing checks savedInstanceState, so registration is requested every time onCreate
        // runs, including after recreation.
        viewModel.registerSeed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Disposing with the view lifecycle ties the composition to the fragment's view rather
        // than to the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            AppTheme {
                // The effect restarts whenever the flag changes, and the inner check means only a
                // change to true navigates: false then true leads to showSeedSuccess, or to
                // showFinalSuccess when the fragment came from switch device.
                LaunchedEffect(viewModel.getState().showOnBoardingSummaryScreen) {
                    if (viewModel.getState().showOnBoardingSummaryScreen) {
                        if (isFromSwitchDevice) {
                            showFinalSuccess()
                        } else {
                            showSeedSuccess()
                        }
                    }
                }
                LaunchedEffect(viewModel.getState().showStartTutorialScreen) {
                    if (viewModel.getState().showStartTutorialScreen) {
                        // The state's isTutorialCompleted value is passed as the
                        // isTrainingRequired argument.
                        showTrainingPrompt(viewModel.getState().isTutorialCompleted)
                    }
                }
                SeedRegistrationPage(
                    showLoading = viewModel.getState().isSeedRegistering,
                    showError = viewModel.getState().errorOccurred,
                    onTryAgainClick = { viewModel.registerSeed() },
                    onExitClick = { goBackToHost() }
                )
            }
        }
    }

    private fun goBackToHost()
    {
        val activity = baseActivity
        if (activity is AuthenticatorTwoFaActivity) {
            activity.finish()
        } else {
            activity.finish()
        }
    }

    private fun showSeedSuccess() {
        // The next screen is told whether the settings store contains the THREE_FA_ENABLED key.
        val und = GetSeedFragment.newInstance(
            featureFlagManager.contains(FeatureFlag.THREE_FA_ENABLED.key)
        )
        val parent = parentFragment
        // If the parent is the setup fragment, the parent swaps screens under the given tag;
        // otherwise the activity's container is replaced directly.
        if (parent is AuthenticatorSetupTwoFaFragment) {
            parent.showFragment(und, "tag_two_fa_success")
        } else {
            addFragmentWithSlide(und)
        }
    }

    private fun showTrainingPrompt(isTrainingRequired: Boolean) {
        val und = StartTutorialFragment.newInstance(null, false, isTrainingRequired)
        val parent = parentFragment
        if (parent is AuthenticatorSetupTwoFaFragment) {
            parent.showFragment(und, "tag_two_fa_training")
        } else {
            addFragmentWithSlide(und)
        }
    }

    private fun showFinalSuccess() {
        val und = ThreeFactorFragment.newInstance(
            featureFlagManager.contains(FeatureFlag.THREE_FA_ENABLED.key)
        )
        val parent = parentFragment
        if (parent is AuthenticatorSetupTwoFaFragment) {
            parent.showFragment(und, "tag_two_fa_success")
        } else {
            addFragmentWithSlide(und)
        }
    }

    private fun addFragmentWithSlide(fragment: Fragment) {
        val activity = baseActivity
        val ft = activity.supportFragmentManager.beginTransaction()
            .replace(R.id.host_container, fragment, tag)
        // The transition is set before commit so it applies when the new fragment enters: a 700 ms
        // slide in from the end edge that slows down as it finishes.
        fragment.enterTransition = Slide(Gravity.END)
            .setDuration(700)
            .setInterpolator(DecelerateInterpolator())
        ft.commit()
    }
}
