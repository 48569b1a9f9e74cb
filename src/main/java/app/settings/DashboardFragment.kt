/*
 * Hosts the dashboard account list and acts as the view for a DashboardPresenter, which is
 * injected when the fragment attaches and then drives the screen. The presenter is attached in
 * onResume and detached in onPause, and the item click listener is registered and removed at the
 * same two points, so list taps only reach the presenter while the fragment is resumed. The view
 * callbacks toggle pinned headers, show snackbars, launch activities and make accessibility
 * announcements. The adapter is handed to the presenter as the diff update target. The empty state
 * is routed through a debounced subject.
 */
package app.settings

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.NavigatorImpl
import app.authenticator.ResourceIdsA
import app.authenticator.ResourceIdsP
import app.authenticator.ResourceIdsT
import app.authenticator.ResourceIdsV
import app.authenticator.ResourceIdsW
import app.authenticator.getAppComponent
import app.dashboard.DashboardPresenter
import app.dashboard.listeners.AbstractDashboardItemListener
import app.dashboard.view.DashboardView
import app.di3.CodeUseCaseFactory
import app.di3.DaggerDashboardComponent
import app.text.DurationFormatter.getSecondsLabel
import app.itemdiff.ItemDiffer
import app.phone.PhoneDialer
import app.text.DurationFormatter
import app.view.BaseFragment2
import app.view.BaseMvpActivity
import au.com.valrevan.authenticator.dashboard.view.holder.InfoViewHolder
import au.com.valrevan.authenticator.dashboard.view.item.InfoItem
import au.com.valrevan.authenticator.dashboard.view.widget.DashboardPinnedView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import au.com.valrevan.repository.useraccount.model.UserAccount
import au.com.valrevan.utils.hideKeyboard
import au.com.valrevan.utils.isRooted
import au.com.valrevan.utils.setVisible
import au.com.valrevan.widget.ToastHelper
import auth.biometric.BaseItemAnimator
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class DashboardFragment : BaseFragment2(), DashboardView {

    /**
     * Set by the Dagger injection in onContextAttached, so it can be used from onCreate onward.
     */
    @Inject lateinit var presenter: DashboardPresenter
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var groupEmptyState: Group
    private lateinit var headerOffline: DashboardPinnedView
    private lateinit var headerTimeSync: DashboardPinnedView
    private lateinit var headerPushNotification: DashboardPinnedView
    /**
     * Subscription to the debounced empty-state stream; created in onCreateView and disposed in
     * onDestroyView so it does not touch views after they are gone.
     */
    private var subscription: Disposable? = null

    private var adapter = ItemAdapter()
    /**
     * Receives every setNoAccounts value; the subscriber shows only the last one of a quick burst.
     */
    private val emptyStateSubject = PublishSubject.create<Boolean>()
    /**
     * Main-thread scheduler taken from the app component; it must be set before onCreateView
     * subscribes with it.
     */
    lateinit var uiScheduler: Scheduler

    override fun onContextAttached(context: Context) {
        // Injection runs before the super call so the presenter exists before any later lifecycle
        // step uses it.
        DaggerDashboardComponent.builder()
                .appComponent((context as BaseMvpActivity).getAppComponent())
                .codeUseCaseFactory(CodeUseCaseFactory())
                .build()
                .inject(this)

        uiScheduler = (context as Activity).getAppComponent().mainScheduler
        super.onContextAttached(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores presenter state from the saved bundle; this runs after the presenter was
        // injected during attach.
        presenter.restoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Presenter state is written into the same bundle that onCreate later hands back to
        // restoreInstanceState.
        presenter.saveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(ResourceIdsW.fragment_dashboard, container, false)

        layoutManager = LinearLayoutManager(baseActivity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        groupEmptyState = root.findViewById(ResourceIdsV.groupEmptyState)
        // Starts hidden; it becomes visible only when the debounced subject emits true.
        groupEmptyState.setVisible(false)

        recyclerView = root.findViewById<RecyclerView>(ResourceIdsV.recycler_view).apply {
            layoutManager = this@DashboardFragment.layoutManager
            adapter = this@DashboardFragment.adapter
            itemAnimator = DashboardItemAnimator()
            headerOffline = root.findViewById(ResourceIdsV.header_offline)

            headerTimeSync = root.findViewById<DashboardPinnedView>(ResourceIdsV.header_time_sync).apply {
                // The time-sync header's action button reports to the presenter's
                // onTutorialDismissed.
                setActionClickListener { presenter.onTutorialDismissed() }
            }

            headerPushNotification = root.findViewById<DashboardPinnedView>(ResourceIdsV.header_push_notifications_disabled).apply {
                // The push-notification header has two buttons: the first asks the presenter to
                // show the tutorial, the second triggers a refresh.
                setActionClickListener { presenter.showTutorial() }
                setSecondActionClickListener { presenter.onRefresh() }
            }

            // With a 200 ms debounce, emitting true, then false 50 ms later, sets visibility only
            // once, to false, after 200 ms of quiet; the result is observed on uiScheduler so the
            // view is changed on the main thread.
            subscription = emptyStateSubject.debounce(200, TimeUnit.MILLISECONDS).observeOn(uiScheduler).subscribe({
                groupEmptyState.setVisible(it)
            })
        }

        return root
    }

    override fun onDestroyView() {
        subscription?.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        presenter.onAttach(this)

        // One listener object serves both the dashboard item callbacks and info-card dismissal;
        // each callback forwards to the presenter, except the help number, which goes to the phone
        // dialer.
        adapter.setOnItemClickListener(object : AbstractDashboardItemListener(), InfoViewHolder.InfoDismissListener {
            override fun onEdit(userAccount: UserAccount) {
                presenter.onAccountRemoved(userAccount)
            }

            override fun onDelete(userAccount: UserAccount) {
                presenter.onAccountClicked(userAccount)
            }

            override fun onSelectAccountId(helpNumber: String) {
                PhoneDialer.dial(baseActivity, helpNumber)
            }

            override fun onSelect(userAccount: UserAccount) {
                presenter.showError(userAccount.id)
            }

            override fun onDismiss(item: InfoItem) {
                presenter.showInfo(item)
            }
        })
    }

    override fun onPause() {
        super.onPause()

        presenter.onDetach()

        // Removing the listener on pause pairs with the registration in onResume, so a new
        // listener is attached on every resume.
        adapter.removeOnItemClickListener()
    }

    override fun showDataError() {
        val context = requireContext()
        // Restarts the dashboard through a fresh intent, finishes this activity, and applies
        // custom enter and exit transitions to the switch.
        startActivity(NavigatorImpl.dashboardIntent())
        requireActivity().finish()
        requireActivity().overridePendingTransition(ResourceIdsP.transition_enter, ResourceIdsP.transition_exit)
    }

    override fun copyToClipboard(zaldeLia: String?) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Puts the string on the primary clip as plain text labelled rolling_code; a null value is
        // passed through as is.
        clipboard.setPrimaryClip(ClipData.newPlainText("rolling_code", zaldeLia))
    }

    override fun refreshAccount(id: String) {
        val loginNavigator = baseActivity.activityLauncher
        // Launches an activity by explicit package and class name through the activity launcher,
        // passing the id as the EXTRA_USER_ID extra.
        loginNavigator.startActivity(baseActivity, Intent().apply {
            setClassName("au.com.valrevan.authenticator",
                    "au.com.valrevan.authenticator.twofa.view.activity.AuthTutorialFromDashboardActivity")
            putExtra("EXTRA_USER_ID", id)
        })
    }

    override fun hideTutorial() {
        // Opens the system date and time settings screen.
        val intent = Intent(Settings.ACTION_DATE_SETTINGS)
        startActivity(intent)
    }

    override fun setPushNotificationsDisabled(visible: Boolean) {
        headerPushNotification.setVisible(visible)
    }

    override fun setOffline(visible: Boolean) {
        headerOffline.setVisible(visible)
    }

    override fun setTimeOutOfSync(visible: Boolean) {
        headerTimeSync.setVisible(visible)
    }

    override fun setNoAccounts(visible: Boolean) {
        // Does not change the view directly; the value goes through the debounced stream set up in
        // onCreateView.
        emptyStateSubject.onNext(visible)
    }

    override fun getItems(): ItemDiffer.ItemUpdateCallback<BaseItem<*, *>> {
        // The adapter itself receives the item diff updates, so the presenter changes the list
        // contents through this callback.
        return adapter
    }

    override fun showTutorial() {
        hideKeyboard(requireActivity())
    }

    override fun removeAccount(accountId: String?) {
        // The root check result from the application context is passed into the login-options
        // intent together with the account id, which may be null.
        baseActivity.activityLauncher.startActivity(baseActivity, NavigatorImpl.loginOptionsIntent(accountId, baseActivity.applicationContext.isRooted))
    }

    override fun showMessage(message: String) {
        // Success and error messages share the same snackbar offset and differ only in toast type.
        showSnackBar(message, ToastHelper.ToastType.SUCCESS, resources.getDimensionPixelOffset(ResourceIdsT.toast_offset))
    }

    override fun showErrorMessage(message: String) {
        showSnackBar(message, ToastHelper.ToastType.ERROR, resources.getDimensionPixelOffset(ResourceIdsT.toast_offset))
    }

    override fun updateCountdown(time: Long, forCatalyst: Boolean) {
        // When forCatalyst is true, time is formatted into the accessibility string resource;
        // otherwise a seconds label is built instead.
        if (forCatalyst) {
            view?.announceForAccessibility(getString(ResourceIdsA.accessibility_time_announcement, time))
        } else {
            // The label is null when the fragment has no context, and the announcement is skipped
            // when the label is null or blank.
            val timeSeconds = context?.let {
                it.getSecondsLabel(time)
            }
            if (timeSeconds != null && !timeSeconds.isBlank()) {
                view?.announceForAccessibility(timeSeconds)
            }
        }
    }

    fun findZaldeLiaView(): View? {
        return try {
            // getChildAt(0) returns null when the list has no visible rows; the resulting
            // exception is caught, logged and turned into a null result.
            recyclerView.getChildAt(0).findViewById<View>(ResourceIdsV.cardViewZaldeLia)
        } catch (e: Exception) {
            Timber.e("Failed to find cardViewZaldeLia")
            null
        }
    }

    /**
     * Info items slide up from one item height below their slot over 300 ms, while other items use
     * the default add duration; all items fade in, and removals fade out.
     */
    class DashboardItemAnimator : BaseItemAnimator() {
        override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
            if(holder.itemViewType == InfoItem.getItemTypeValue()) {
                // The offset equals the view's own height, so the card starts exactly one
                // card-height below its final spot.
                holder.itemView.translationY = holder.itemView.height.toFloat()
            }
            // Every added item starts fully transparent, so animateAddImpl always fades it in.
            holder.itemView.alpha = 0f
        }

        override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
            val animation : ViewPropertyAnimatorCompat = ViewCompat.animate(holder.itemView)
            if(holder.itemViewType == InfoItem.getItemTypeValue()) {
                animation.apply {
                    translationY(0.0f)
                    setDuration(300)
                }
            } else {
                animation.setDuration(addDuration)
            }

            // The shared fade, interpolator and listeners are applied after the type-specific
            // duration and translation, and then the animation starts.
            animation.alpha(1.0f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(AddAnimatorListener(holder))
                    .setUpdateListener(addUpdateListener(holder))
                    .start()
        }

        override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
            // Removal only fades the view out, over removeDuration, with no translation for any
            // item type.
            ViewCompat.animate(holder.itemView)
                    .alpha(0.0f)
                    .setDuration(removeDuration)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(RemoveAnimatorListener(holder))
                    .setUpdateListener(removeUpdateListener(holder))
                    .start()
        }
    }

    companion object {
        fun create() = DashboardFragment()
    }
}
