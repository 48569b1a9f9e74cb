/*
 * Shows a vertical list backed by an ItemAdapter and forwards its item callbacks to a
 * SettingsPresenter. Injection runs in onContextAttached before the superclass call. The presenter
 * is attached in onResume, where the click listener is also installed, and detached in onPause. As
 * a DashboardView, the fragment lets the presenter open ChangePinActivity, show a success
 * snackbar, or copy text to the clipboard.
 */
package app.changepin.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.ResourceIdsT
import app.authenticator.ResourceIdsV
import app.authenticator.ResourceIdsW
import app.authenticator.getAppComponent
import app.dashboard.listeners2.BaseDashboardCallbacks
import app.dashboard.view.DashboardView
import app.di.analytics.ActivityModule
import app.di.analytics.AnalyticsTrackerFactory
import app.settings.presenter.SettingsPresenter
import app.view.BaseFragment2
import app.view.BaseMvpActivity
import au.com.valrevan.authenticator.changepin.view.activity.ChangePinActivity
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import au.com.valrevan.widget.ToastHelper
import javax.inject.Inject

class ChangePinFragment : BaseFragment2(), DashboardView {

    /**
     * Set by the injection in onContextAttached; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: SettingsPresenter

    private lateinit var recyclerView: RecyclerView
    /**
     * Created once per fragment instance, so it outlives view recreation, and getItems hands this
     * same instance to the presenter.
     */
    private val adapter = ItemAdapter()
    /**
     * Replaced with a fresh manager on every onCreateView.
     */
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(ResourceIdsW.fragment_change_pin, container, false)

        layoutManager = LinearLayoutManager(baseActivity).apply { orientation = LinearLayoutManager.VERTICAL }

        // Requires recycler_view inside fragment_change_pin; otherwise findViewById returns null
        // and the non-null assignment fails.
        recyclerView = view.findViewById<RecyclerView>(ResourceIdsV.recycler_view).apply {
            setLayoutManager(this@ChangePinFragment.layoutManager)
            setAdapter(this@ChangePinFragment.adapter)
            // Custom item animation durations
            itemAnimator = (DefaultItemAnimator() as RecyclerView.ItemAnimator).apply {
                addDuration = 250
                removeDuration = 250
                moveDuration = 150
            }
        }

        return view
    }

    override fun onPause() {
        super.onPause()
        // Paired with onAttach in onResume, so the presenter holds this view only while the
        // fragment is resumed.
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)

        // Installed on every resume, replacing the previous listener on the adapter.
        adapter.setOnItemClickListener(object : BaseDashboardCallbacks() {
            override fun onClick(position: Int) {
                // position is the adapter index of the clicked item.
                presenter.onItemClicked(position)
            }

            override fun onCodeReceived(accountId: String) {
                presenter.onPinChangeRequested(accountId)
            }

            override fun onStatusChanged(accountId: String, enrolmentState: Boolean) {
                // enrolmentState is passed straight through as the new biometric enrolment flag
                // for that account.
                presenter.onBiometricsToggled(accountId, enrolmentState)
            }
        })
    }

    companion object {
        fun newInstance() = ChangePinFragment()
    }


    override fun onContextAttached(context: Context) {
        // The cast throws ClassCastException if the host is not a BaseMvpActivity; injection
        // finishes before super.onContextAttached runs.
        ActivityModule.builder()
            .appComponent((context as BaseMvpActivity).getAppComponent())
            .analyticsTrackerFactory(AnalyticsTrackerFactory())
            .build()
            .inject(this)
        super.onContextAttached(context)
    }

    override fun getItems(): ItemAdapter {
        return adapter
    }

    override fun showLoading() {
        // Opens ChangePinActivity; if navigator is null, nothing happens.
        navigator?.startActivity(baseActivity, Intent(baseActivity, ChangePinActivity::class.java))
    }

    override fun showSubtitle(message: String) {
        // Vertical offset comes from the toast_offset dimension, converted to whole pixels.
        showSnackBar(
            message = message,
            type = ToastHelper.ToastType.SUCCESS,
            position = resources.getDimensionPixelOffset(ResourceIdsT.toast_offset)
        )
    }

    override fun showMessage(message: String) {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copyToClipboard", message)
        // Replaces the current clipboard contents with message under the label "copyToClipboard",
        // with no on-screen confirmation from this method.
        clipboard.setPrimaryClip(clip)
    }
}
