/*
 * Drives the security settings list. On attach, it maps the latest settings data from a
 * BehaviorSubject into list items and diffs them into the view. It handles taps on the install-id
 * and Firebase-token rows by showing the stored value. It also responds to change-PIN and
 * biometric-toggle events. The items list is what click positions are checked against, and results
 * are observed on the UI scheduler.
 */
package app.settings.presenter

import analytics2.AnalyticsEvent
import analytics2.AnalyticsScreenView
import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.dashboard.view.DashboardView
import app.itemdiff.ItemDiffer
import app.lists.isInBounds
import app.rx.requireValue
import app.settings2.SettingsProvider
import app.settings2.SettingsProvider.Data as SettingsData
import au.com.valrevan.authenticator.settings.view.item.FirebaseTokenKeyValueItem
import au.com.valrevan.authenticator.settings.view.item.InstallIdItem
import au.com.valrevan.chainreaction.item.BaseItem
import device.DeviceId
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import pushnotification.FirebaseTokenProvider

public class SecuritySettingsPresenter(private val analytics: AnalyticsTracker,
                                       private val userRepository: AuthService,
                                       private val settingsLayoutManager: SettingsProvider,
                                       private val pushNotificationProvider: FirebaseTokenProvider,
                                       private val deviceId: DeviceId,
                                       private val uiScheduler: Scheduler,
                                       private val ioScheduler: Scheduler) : SettingsPresenter() {

    private val itemAdapter: ItemDiffer = ItemDiffer()
    /**
     * This is the presenter's copy of the current rows; onItemClicked looks up tapped positions
     * here.
     */
    private val items = ArrayList<BaseItem<*, *>>()
    /**
     * Starting with an empty SettingsData means the map in loadSettings emits one item list as
     * soon as it subscribes, and requireValue always has a value to read.
     */
    private val dataSubject: BehaviorSubject<SettingsData> = BehaviorSubject.createDefault(
            SettingsData())

    init {
        // The screen view is logged once per presenter, when it is constructed, not each time a
        // view attaches.
        analytics.sendScreenView(AnalyticsScreenView("Settings - Security"))
    }

    public override fun onAttach(view: DashboardView) {
        super.onAttach(view)
        // Loading starts only after super.onAttach, so view is already set when results arrive.
        loadSettings()
    }

    private fun loadSettings() {
        // buildItems runs on whichever thread emits into dataSubject; for the initial value, that
        // is the caller of onAttach. Only applying the diff moves to the UI scheduler.
        val disposable = dataSubject.map { settingsLayoutManager.buildItems(it) }
                .observeOn(uiScheduler)
                .subscribe({
                    // If the view has detached by the time results arrive, they are dropped. Any
                    // error is logged to analytics and ends this stream.
                    view?.let { view -> itemAdapter.applyDiff(items, it, view.getItems()) }
                }, { analytics.logException(it) })
        disposable.addToComposite()
    }

    public override fun onItemClicked(position: Int) {
        // Clicks are ignored while detached or when the position falls outside items; for example,
        // position 3 is ignored when there are 3 items.
        if (isViewAttached() && items.isInBounds(position)) {
            val item = items.get(position)

            if (item is InstallIdItem) {
                val value = dataSubject.requireValue().installId
                // A null value shows nothing and sends no analytics event.
                value?.let {
                    analytics.sendEvent2(AnalyticsEvent("Copy installId"))
                    view?.showMessage(value)
                    view?.showSubtitle("Copied to clipboard")
                }
            } else if (item is FirebaseTokenKeyValueItem) {
                val value = dataSubject.requireValue().firebaseSendingId
                value?.let {
                    analytics.sendEvent2(AnalyticsEvent("Copy firebaseTokenId"))
                    view?.showMessage(value)
                    view?.showSubtitle("Copied to clipboard")
                }
            }
        }
    }

    public override fun onPinChangeRequested(id: String) {
        // This only reacts when the id is the change-PIN entry; it logs the event and shows
        // loading, but starts no other work here.
        if (settingsLayoutManager.isChangePin(id)) {
            analytics.sendEvent2(AnalyticsEvent("Change PIN"))
            view?.showLoading()
        }
    }

    public override fun onBiometricsToggled(id: String, enabled: Boolean) {
        if (settingsLayoutManager.isBiometric(id)) {
            // The enabled flag chooses between the enable and disable repository calls; in both
            // cases the result is observed on the UI scheduler.
            if (enabled) {
                analytics.sendEvent2(AnalyticsEvent("Biometrics enabled"))
                userRepository.enableBiometric()
                        .observeOn(uiScheduler)
                        .subscribe(analytics, true)
            } else {
                analytics.sendEvent2(AnalyticsEvent("Biometrics disabled"))
                userRepository.disableBiometric()
                        .observeOn(uiScheduler)
                        .subscribe(analytics, true)
            }
        }
    }
}
