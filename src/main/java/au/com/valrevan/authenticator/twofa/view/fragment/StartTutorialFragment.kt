/*
 * Shows a push-notification tutorial whose screen content comes from the StartTutorialViewModel
 * state. Dependencies are injected when the context attaches, the arguments set by newInstance are
 * passed to the view model in onCreate, and each state change is either rendered or, once push is
 * enabled and the tutorial is done, handed to the dashboard callbacks. The primary button either
 * posts a demo notification that is cancelled after 5 seconds, or opens the system notification
 * settings. Returning from those settings re-initializes the view model, so its state is worked
 * out again.
 */
package au.com.valrevan.authenticator.twofa.view.fragment

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import au.com.valrevan.authenticator.login.databinding.FragmentStartTutorialBinding
import au.com.valrevan.utils.viewBindingLifeCycleAwareProperty
import app.authenticator.getUserComponent
import au.com.valrevan.utils.ActivityViewModelFactory
import dashboard.ui.DashboardToggleCallbacks
import app.twofa.di.AuthTutorialPresenterProvider
import app.twofa.di.FragmentComponent
import app.mfa4.MfaNotifier
import resources.R
import app.text.setHeading
import app.authenticator.twofa.StartTutorialViewModel
import app.authenticator.twofa.StartTutorialViewModel.StartTutorialState
import app.view.BaseFragment2
import app.view.hide
import app.view.show
import javax.inject.Inject

class StartTutorialFragment : BaseFragment2() {

    @Inject lateinit var viewModelFactory: ActivityViewModelFactory<StartTutorialViewModel>
    @Inject lateinit var notificationLauncher: MfaNotifier

    /**
     * Created lazily on first access, so it must not be touched before inject has set
     * viewModelFactory.
     */
    private val viewModel: StartTutorialViewModel by viewModels { viewModelFactory }

    /**
     * The binding is tied to the view lifecycle, so it is only usable between onCreateView and
     * onDestroyView.
     */
    private var binding: FragmentStartTutorialBinding by viewBindingLifeCycleAwareProperty()

    /**
     * These copies of the arguments let the settings result callback rerun initialize with the
     * same flags.
     */
    private var isFromDashboard = false
    private var hasDoneTutorialBefore = false

    override fun onContextAttached(context: Context) {
        FragmentComponent.builder()
            .setDependencies(baseActivity.getUserComponent(requireArguments().getString("EXTRA_USER_ID")))
            .setFactoryModule(AuthTutorialPresenterProvider())
            .build()
            .inject(this)
        super.onContextAttached(context)
        try {
            // A parent fragment that implements the callbacks takes precedence over the host; if
            // neither implements them, the hard cast on context throws.
            viewModel.dashboardToggleCallbacks =
                parentFragment as? DashboardToggleCallbacks ?: context as DashboardToggleCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ${DashboardToggleCallbacks::class.java.simpleName}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean returns false when a key is missing.
        isFromDashboard = requireArguments().getBoolean("EXTRA_IS_FROM_DASHBOARD")
        hasDoneTutorialBefore = requireArguments().getBoolean("EXTRA_HAS_DONE_TUTORIAL_BEFORE")
        viewModel.initialize(isFromDashboard, hasDoneTutorialBefore)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStartTutorialBinding.inflate(inflater, container, false)
        val b = binding
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == StartTutorialState.PUSH_ENABLED_TUTORIAL_DONE) {
                viewModel.dashboardToggleCallbacks?.setPrimaryVisible(true)
            } else {
                renderState(state)
            }
        }

        b.submitButton.setOnPrimaryButtonClickListener { onPrimaryButtonClick(it) }
        b.closeTutorial.setOnClickListener { onCloseClick(it) }
        b.header.setHeading(true)
        b.subtitle.setHeading(true)

        return b.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the parent or host reference that was stored in onContextAttached.
        viewModel.dashboardToggleCallbacks = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears every pending callback and message on the activity's shared handler, including a
        // demo-notification cancel that has not run yet.
        baseActivity.handler.removeCallbacksAndMessages(null)
    }

    private fun onPrimaryButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // If no state has been emitted yet, the click does nothing.
        val state = viewModel.state.value ?: return
        when (state) {
            // With push already enabled, the click plays the demo notification; any other state
            // logs a state-specific click, if it has one, and sends the user to the app's
            // notification settings.
            StartTutorialState.PUSH_ENABLED_TUTORIAL_FROM_DASHBOARD,
            StartTutorialState.PUSH_ENABLED_TUTORIAL_NOT_DONE -> {
                viewModel.trackClick("auth_tutorial_push_check_next")
                showFakeNotification()
            }
            else -> {
                when (state) {
                    StartTutorialState.PUSH_DISABLED_TUTORIAL_NOT_DONE -> "auth_tutorial_push_check_allow"
                    StartTutorialState.USER_DID_NOT_ENABLE_PUSH_TUTORIAL_NOT_DONE -> "auth_tutorial_push_warning_allow"
                    StartTutorialState.PUSH_DISABLED_TUTORIAL_DONE -> "auth_push_warning_allow"
                    else -> null
                }?.let { viewModel.trackClick(it) }
                viewModel.trackNavigation("auth_tutorial_push_settings")
                // The intent opens this app's notification settings page, identified by package
                // name.
                Intent().apply {
                    action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(
                        android.provider.Settings.EXTRA_APP_PACKAGE,
                        requireActivity().packageName
                    )
                }.also { notificationSettings.launch(it) }
            }
        }
    }

    // Tracks the skip for the current state, then notifies the callbacks
    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        when (viewModel.state.value) {
            StartTutorialState.USER_DID_NOT_ENABLE_PUSH_TUTORIAL_NOT_DONE -> "auth_tutorial_push_warning_skip"
            StartTutorialState.PUSH_DISABLED_TUTORIAL_DONE -> "auth_push_warning_skip"
            else -> null
        }?.let { viewModel.trackClick(it) }
        viewModel.dashboardToggleCallbacks?.setPrimaryVisible(true)
    }

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed. The result is ignored, and initialize runs again so the state reflects whatever
     * the user changed.
     */
    private val notificationSettings = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.initialize(isFromDashboard, hasDoneTutorialBefore)
    }

    private fun showFakeNotification() {
        binding.tutorialMask.show()
        // Tapping the notification sends a broadcast to TutorialNotificationBroadcastReceiver.
        // FLAG_IMMUTABLE declares the PendingIntent's mutability, as newer Android versions
        // require.
        val notificationId = notificationLauncher.showNotification(
            getString(R.string.fake_notification_title),
            getString(R.string.fake_notification_message),
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, TutorialNotificationBroadcastReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
        )
        // The delay is in milliseconds, so the demo notification is removed after 5 seconds unless
        // onDestroyView clears the handler first.
        baseActivity.handler.postDelayed({
            cancelFakeNotification(notificationId)
        }, 5000)
    }

    private fun cancelFakeNotification(notificationId: Int) {
        // If the fragment is detached, activity is null and the cancel is skipped, but the
        // secondary view is still hidden.
        val manager = activity?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.cancel(notificationId)
        viewModel.dashboardToggleCallbacks?.setSecondaryVisible(false)
    }

    private fun renderState(state: StartTutorialState) {
        with(binding) {
            header.text = getString(state.titleRes)
            subtitle.text = state.subtitleRes?.let { getString(it) }
            bodyText.text = getString(state.bodyRes)
            submitButton.primaryLabel = getString(state.buttonLabelRes)
            closeTutorial.visibility = if (state.showClose) View.VISIBLE else View.GONE
            // A non-null warningOverride wins; otherwise the icon follows showClose. For example,
            // a null override with showClose true makes the icon visible.
            imageWarning.visibility = if (state.warningOverride ?: state.showClose) View.VISIBLE else View.GONE
            // With no subtitle, both the subtitle and the warning image are hidden, overriding the
            // visibility set just above.
            if (state.subtitleRes == null) {
                subtitle.hide()
                imageWarning.hide()
            }
        }
        // This state is rendered normally and also starts the demo notification without a button
        // press.
        if (state == StartTutorialState.USER_AGREED_TO_START_TUTORIAL_OR_ENABLED_PUSH) {
            showFakeNotification()
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones read in onContextAttached and onCreate.
         */
        fun newInstance(
            userId: String?,
            isFromDashboard: Boolean,
            hasDoneTutorialBefore: Boolean
        ): StartTutorialFragment = StartTutorialFragment().apply {
            arguments = Bundle().apply {
                putString("EXTRA_USER_ID", userId)
                putBoolean("EXTRA_IS_FROM_DASHBOARD", isFromDashboard)
                putBoolean("EXTRA_HAS_DONE_TUTORIAL_BEFORE", hasDoneTutorialBefore)
            }
        }
    }
}
