/*
 * Hosts a Compose upgrade screen inside a view-binding layout for a user id and a mac id taken
 * from the arguments. Injection happens in onCreate, using the user id to pick the user component,
 * and it must set viewModelFactory before the viewModels delegate is first read. The composed
 * content watches the view model's enabled flag to show a learn-more sheet. The main button starts
 * a registration activity with both ids, and close finishes the activity. When a mac id is
 * present, it goes to the analytics tracker as screen, event and user params.
 */
package au.com.valrevan.authenticator.twofa.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import analytics2.AnalyticsTracker
import au.com.valrevan.authenticator.login.databinding.FragmentMacPlusBinding
import au.com.valrevan.utils.viewBindingLifeCycleAwareProperty
import app.authenticator.NavigatorImpl
import authenticator.R
import app.authenticator.getUserComponent
import app.view.BaseFragment2
import app.phone.PhoneDialer
import app.twofa.di.AuthTutorialPresenterProvider
import app.twofa.di.FragmentComponent
import javax.inject.Inject
import app.learnmore.ShowLearnMoreBottomSheet
import app.theme.AppTheme
import app.authenticator.twofa.TwoFaToggleViewModel
import app.screen.UpgradeScreen
import au.com.valrevan.utils.ActivityViewModelFactory

class MacIdPlusFragment : BaseFragment2() {

    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory<TwoFaToggleViewModel>

    @Inject
    lateinit var analytics: AnalyticsTracker

    private var binding by viewBindingLifeCycleAwareProperty<FragmentMacPlusBinding>()
    /**
     * The factory lambda runs on first access, which happens inside the composed content after
     * onCreate has injected viewModelFactory.
     */
    private val viewModel: TwoFaToggleViewModel by viewModels { viewModelFactory }

    /**
     * This is null when newInstance was given a null userId, and that null passes on to
     * getUserComponent and the registration intent.
     */
    private val userId by lazy { requireArguments().getString("EXTRA_USER_ID") }
    private val macId by lazy { requireArguments().getString("extra_mac_id") }
    /**
     * This is null when there is no mac id, so analytics get null rather than an empty map.
     * Otherwise it holds one entry, for example "abc" gives {mac_id=abc}.
     */
    private val macIdParams by lazy { macId?.let { mapOf("mac_id" to it) } }

    companion object {
        fun newInstance(userId: String?, mac: String): MacIdPlusFragment {
            return MacIdPlusFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_USER_ID", userId)
                    putString("extra_mac_id", mac)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, and its first read of userId triggers the lazy argument
        // lookup.
        FragmentComponent.builder()
            .setDependencies(getUserComponent(baseActivity, userId))
            .setFactoryModule(AuthTutorialPresenterProvider())
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMacPlusBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupComposeView()
    }

    private fun setupComposeView() {
        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the binding's view rather than the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Back presses are consumed and ignored on this screen
                    BackHandler {}
                    // The sheet shows only while isEnabled() is true. The help click (onHelpClick)
                    // sets it to true and dismissing the sheet sets it back to false.
                    if (viewModel.isEnabled()) {
                        // onLearnMore receives a value from the sheet and passes it to
                        // PhoneDialer.dial with the current activity.
                        ShowLearnMoreBottomSheet(
                            title = stringResource(R.string.upgrade_learn_more_title),
                            onLearnMore = {
                                PhoneDialer.dial(requireActivity(), it)
                            },
                            onDismissed = {
                                viewModel.setEnabled(false)
                            }
                        )
                    }
                    UpgradeScreen(
                        supportText = stringResource(R.string.upgrade_header),
                        pageTitle = stringResource(R.string.upgrade_title),
                        subtitle = stringResource(R.string.upgrade_subtitle),
                        body = stringResource(R.string.upgrade_content),
                        legalText = stringResource(R.string.upgrade_note),
                        buttonText = stringResource(R.string.upgrade_cta),
                        onButtonClick = {
                            val intent = NavigatorImpl.dravoTroRegistrationIntent(userId, macId, true)
                            navigator?.startActivity(baseActivity, intent)
                        },
                        onCloseClick = {
                            baseActivity.finish()
                        },
                        onHelpClick = {
                            viewModel.setEnabled(true)
                        },
                        analyticsTracker = analytics,
                        screenName = "Auth App Onboarding Register Biometrics",
                        screenParams = macIdParams,
                        eventParams = macIdParams,
                        userParams = macIdParams,
                    )
                }
            }
        }
    }
}
