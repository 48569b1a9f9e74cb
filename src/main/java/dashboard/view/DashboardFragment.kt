/*
 * Hosts the dashboard screen, a refreshable list of pending actions with pinned warning banners
 * and full-screen empty, error and invalid-token states, and carries out a presenter's view
 * commands. Dagger injects the presenter, animation helper and settings store when the fragment
 * attaches. onCreateView binds every view, then hides each state as soon as its field is set. The
 * presenter is attached, and item and refresh listeners are set, only between onResume and
 * onPause. The refreshing and previouslyLocked fields hold back lock-state changes while a refresh
 * is running and replay the last one when it ends.
 */
package dashboard.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.authenticator.NavigatorImpl
import au.com.valrevan.authenticator.app.authenticator.R
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.di2.DaggerAppComponent
import app.di2.ServiceModule
import app.di6.ApplicationComponent
import app.account.MacLockedAccountFormatter
import app.pendingaction.DashboardItemClickAdapter
import app.pendingaction.PendingActionView
import app.pendingtasks.BasePresenter2
import app.payment2.SettingsStore
import app.phone.PhoneDialer
import app.res.DrawableIds
import tracing.ClickTracer
import app.view.BaseFragment2
import app.view.BaseMvpActivity
import au.com.valrevan.authenticator.app.view.SwipeRefreshHelper
import au.com.valrevan.authenticator.dashboard.view.activity.ClosableFullScreenErrorActivity
import au.com.valrevan.authenticator.dashboard.view.activity.DashboardActivity
import au.com.valrevan.authenticator.dashboard.view.widget.DashboardPinnedView
import au.com.valrevan.authenticator.notification.view.activity.AuthenticatorMfaActivity
import au.com.valrevan.lottie.model.LottieHelper
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.JaldaLixAction
import au.com.valrevan.utils.isRooted
import au.com.valrevan.utils.recreateActivity
import au.com.valrevan.utils.setVisible
import au.com.valrevan.widget.ErrorStatusView
import au.com.valrevan.widget.ToastHelper
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject

class DashboardFragment : BaseFragment2(), PendingActionView, SwipeRefreshLayout.OnRefreshListener {

  companion object {
    /**
     * Event type passed to every sendAccessibilityEvent call below, right after a state or banner
     * is made visible.
     */
    private const val FOCUS_EVENT_TYPE = 8

    fun newInstance(): DashboardFragment = DashboardFragment()
  }

  @Inject lateinit var presenter: BasePresenter2
  @Inject lateinit var lottieHelper: LottieHelper
  @Inject lateinit var preferences: SettingsStore

  override val itemAdapter = ItemAdapter()

  private lateinit var layoutManager: LinearLayoutManager
  private lateinit var recyclerView: RecyclerView
  private lateinit var swipeContainer: SwipeRefreshLayout
  private lateinit var groupEmptyState: Group
  private lateinit var groupBusinessErrorState: Group
  private lateinit var groupNoInternetConnectionState: Group
  private lateinit var layoutActionError: DashboardPinnedView
  private lateinit var tasksTimeSyncWarning: DashboardPinnedView
  private lateinit var emptyStateLottie: LottieAnimationView
  private lateinit var noInternetErrorLottie: LottieAnimationView
  private lateinit var businessErrorLottie: LottieAnimationView
  private lateinit var errorStateView: ErrorStatusView
  private lateinit var tasksNotificationsDisabledWarning: DashboardPinnedView
  /**
   * Starts true, so lock changes reported before the first showContent(false, ...) are only
   * stored, not forwarded to the activity.
   */
  private var refreshing = true
  /**
   * Last lock state reported by setRefreshing. showContent replays it once a refresh finishes.
   */
  private var previouslyLocked = true

  /**
   * Hides the activity's info icon. It runs for the full-screen states (the business-error group,
   * the no-internet group and the invalid-token view) and does nothing when the host is not a
   * DashboardActivity.
   */
  private fun clearActivityFlag() {
    val activity = activity
    if (activity is DashboardActivity) activity.setInfoIconVisible(false)
  }

  override fun showErrorMessage(description: String) {
    layoutActionError.run {
      setTitleAndMessage(
          "Something went wrong",
          description,
          "Try again",
          icon = R.drawable.ic_general_error,
          iconTintColor = ContextCompat.getColor(context, R.color.valrevan_splashScreenGrey)
      )
      // The retry action goes through onRefresh, the same path as pull-to-refresh, so it is traced
      // the same way.
      setActionClickListener { onRefresh() }
      setVisible(true)
      sendAccessibilityEvent(FOCUS_EVENT_TYPE)
    }
  }

  override fun setRefreshing(locked: Boolean) {
    // The value is stored even when it is not forwarded, so the latest state wins. Example:
    // setRefreshing(true) during a refresh is kept, and showContent(false, false) later forwards
    // true.
    previouslyLocked = locked
    if (refreshing) return
    when (val activity = activity) {
      is DashboardActivity -> activity.onLockStateChanged(locked)
    }
  }

  override fun showLoading() {
    // Hides the list from accessibility services so the revealed state gets focus. showContent
    // turns it back on.
    recyclerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    groupBusinessErrorState.run {
      setVisible(true)
      sendAccessibilityEvent(FOCUS_EVENT_TYPE)
    }
    clearActivityFlag()
  }

  override fun hideLoading() {
    recyclerView.scrollToPosition(0)
  }

  /**
   * Looks up the component for the given id through the host activity.
   */
  override fun getAccountViewModel(id: String): ApplicationComponent =
      baseActivity.getUserComponent(id)

  override fun showEmptyState() {
    layoutActionError.setVisible(false)
  }

  override fun showContent(contentVisible: Boolean, isRefreshed: Boolean) {
    // contentVisible true marks a refresh in progress, and false marks it finished. setRefreshing
    // reads this flag.
    refreshing = contentVisible
    recyclerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    if (contentVisible) {
      // Returns early if the spinner is already running, so it is not started twice.
      if (swipeContainer.isRefreshing) return
      swipeContainer.isRefreshing = true
    } else {
      swipeContainer.isRefreshing = false
      // Now that refreshing is false, this call forwards the stored lock state to the activity. It
      // is skipped when isRefreshed is true.
      if (!isRefreshed) setRefreshing(previouslyLocked)
    }
  }

  override fun showNoNetwork() {
    recyclerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    groupEmptyState.run {
      setVisible(true)
      sendAccessibilityEvent(FOCUS_EVENT_TYPE)
    }
  }

  override fun showBusinessError() {
    groupEmptyState.setVisible(false)
  }

  override fun hideEmptyState() {
    recyclerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    groupNoInternetConnectionState.run {
      setVisible(true)
      sendAccessibilityEvent(FOCUS_EVENT_TYPE)
    }
    clearActivityFlag()
  }

  override fun hideError() {
    groupBusinessErrorState.setVisible(false)
  }

  override fun setLoadingFirstTime(contentVisible: Boolean) {
    tasksTimeSyncWarning.setVisible(contentVisible)
  }

  override fun showTimeSyncError() {
    groupNoInternetConnectionState.setVisible(false)
  }

  override fun showInvalidToken() {
    recyclerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    errorStateView.run {
      setVisible(true)
      // The call-to-action starts the login options flow with no error message.
      setup(DrawableIds.smallErrorDrawable,
          title = this@DashboardFragment.resources.getString(R.string.SS0108),
          body = this@DashboardFragment.resources.getString(R.string.SS0109),
          primaryAction = ErrorStatusView.CallToAction(this@DashboardFragment.resources.getString(R.string.invalid_token_error_cta)) { launchAuthIntent(null) })
      sendAccessibilityEvent(FOCUS_EVENT_TYPE)
    }
    clearActivityFlag()
  }

  override fun showAccountName(userId: String) {
    // Targets the activity by package and class name rather than a class reference. The user id
    // travels in the "EXTRA_USER_ID" extra.
    baseActivity.activityLauncher.startActivity(baseActivity, Intent().apply {
      setClassName("au.com.valrevan.authenticator", "au.com.valrevan.authenticator.twofa.view.activity.AuthTutorialFromDashboardActivity")
      putExtra("EXTRA_USER_ID", userId)
    })
  }

  override fun showMfaNotification(notification: IdentifyMfaNotification, userId: String) {
    val intent = AuthenticatorMfaActivity.createIntent(requireContext(), notification, userId)
    // CLEAR_TOP reuses an existing instance of the target activity and finishes the activities
    // above it, instead of stacking another copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    baseActivity.activityLauncher.startActivity(baseActivity, intent)
  }

  override fun clearItems() {
    errorStateView.setVisible(false)
  }

  override fun showOptionsDialog(macLockedAccounts: Array<CharSequence>, phoneNumber: String) {
    layoutActionError.run {
      setVisible(true)
      sendAccessibilityEvent(FOCUS_EVENT_TYPE)
      // Uses the rich-text renderer instead of setTitleAndMessage, because the locked accounts are
      // formatted into an annotated message. The phone number is inserted into the action text.
      renderContent(
          title = resources.getString(R.string.locked_mac_business_title),
          annotatedMessage = MacLockedAccountFormatter.format(macLockedAccounts, requireContext()),
          actionText = resources.getString(R.string.SS0135, phoneNumber),
          icon = R.drawable.ic_general_error,
          iconTintColor = ContextCompat.getColor(context, R.color.valrevan_splashScreenGrey)
      )
      // Tapping the action dials the same number shown in the action text.
      setActionClickListener { PhoneDialer.dial(baseActivity, phoneNumber) }
    }
    // The full-screen error is shown only once per app session
    if (!DashboardActivity.isTutorialShown) {
      startActivity(ClosableFullScreenErrorActivity.createIntent(requireContext(), macLockedAccounts, phoneNumber))
      // This is a static flag on DashboardActivity, so after the first call later calls only
      // refresh the pinned banner.
      DashboardActivity.isTutorialShown = true
    }
  }

  override fun dismissDialog() {
    hideProgressDialog()
  }

  override fun showToast(message: String) {
    showSnackBar(message, ToastHelper.ToastType.ERROR, resources.getDimensionPixelOffset(R.dimen.dashboardToastOffset))
  }

  override fun navigateToDashboard() {
    // Opens the system date and time settings screen.
    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
  }

  override fun setPushEnabled(pushEnabled: Boolean) {
    tasksNotificationsDisabledWarning.setVisible(pushEnabled)
  }

  override fun onContextAttached(context: Context) {
    // Requires the host to be a BaseMvpActivity, because the cast throws otherwise. The injected
    // fields are set before the base class handles the attachment.
    DaggerAppComponent.builder().appDependencies((context as BaseMvpActivity).getAppComponent())
        .module(ServiceModule())
        .build()
        .accept(this)
    super.onContextAttached(context)
  }

  override fun onRetry() {
    // Rebuilds the whole host activity rather than retrying through the presenter.
    recreateActivity(requireActivity())
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.dashboard_fragment, container, false)
    // Creates the layout manager against the activity and assigns it to the list below.
    layoutManager = LinearLayoutManager(baseActivity).apply { orientation = RecyclerView.VERTICAL }
    recyclerView = view.findViewById(R.id.recycler_view)
    swipeContainer = view.findViewById(R.id.swipeContainer)
    emptyStateLottie = view.findViewById(R.id.img_empty_state)
    noInternetErrorLottie = view.findViewById(R.id.img_no_internet_connection_error_state)
    businessErrorLottie = view.findViewById(R.id.img_business_error_state)
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = itemAdapter
    groupEmptyState = view.findViewById(R.id.groupEmptyState)
    // Each hide call comes right after its view is bound, because these methods use lateinit
    // fields and would throw if called earlier. Together they hide every state before the first
    // presenter update. Here showBusinessError hides groupEmptyState.
    showBusinessError()
    groupBusinessErrorState = view.findViewById(R.id.groupBusinessErrorState)
    hideError()
    groupNoInternetConnectionState = view.findViewById(R.id.groupNoInternetConnectionState)
    // Hides the no-internet group.
    showTimeSyncError()
    errorStateView = view.findViewById(R.id.error_state_view)
    // Hides the invalid-token error view.
    clearItems()
    layoutActionError = view.findViewById(R.id.layout_action_error)
    // Hides the pinned action-error banner.
    showEmptyState()
    tasksTimeSyncWarning = view.findViewById(R.id.tasksTimeSyncWarning)
    tasksTimeSyncWarning.setActionClickListener { presenter.onMfaDismissed() }
    // The time-sync warning starts hidden, and its action reports to the presenter through
    // onMfaDismissed.
    setLoadingFirstTime(false)
    tasksNotificationsDisabledWarning = view.findViewById(R.id.tasksNotificationsDisabledWarning)
    tasksNotificationsDisabledWarning.run {
      setActionClickListener { presenter.onOpenAccount() }
      // The notifications-disabled banner has two actions, each forwarded to its own presenter
      // callback.
      setSecondActionClickListener { presenter.onRetryClicked() }
    }
    SwipeRefreshHelper.setup(swipeContainer)
    return view
  }

  override fun onPause() {
    super.onPause()
    // Detaches the presenter and clears listeners while paused, so no taps or refreshes reach a
    // detached presenter. onResume restores all three.
    presenter.onDetach()
    itemAdapter.removeOnItemClickListener()
    swipeContainer.setOnRefreshListener(null)
  }

  override fun onResume() {
    super.onResume()
    presenter.onAttach(this)
    itemAdapter.setOnItemClickListener(object : DashboardItemClickAdapter() {
      override fun handle(action: JaldaLixAction) = presenter.onPendingActionSelected(action)
    })
    swipeContainer.setOnRefreshListener(this)
    // Reapplies colours to the three state animations on every resume, not just once after
    // inflation.
    lottieHelper.run {
      updateColors(emptyStateLottie, R.raw.auth_empty_state)
      updateColors(noInternetErrorLottie, R.raw.auth_no_internet_connection)
      updateColors(businessErrorLottie, R.raw.auth_business_error)
    }
  }

  fun launchAuthIntent(errorMessage: String?) {
    baseActivity.activityLauncher.startActivity(
        baseActivity,
        NavigatorImpl.loginOptionsIntent(errorMessage, baseActivity.applicationContext.isRooted)
    )
  }

  override fun onRefresh() {
    ClickTracer.onRefreshEnter()
    // The finally block records the exit even if the presenter throws, so enter and exit calls
    // stay paired.
    try {
      presenter.onPulledToRefresh()
    } finally {
      ClickTracer.onRefreshExit()
    }
  }
}
