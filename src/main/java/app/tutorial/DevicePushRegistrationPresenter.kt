/*
 * Runs a push-notification registration screen from a BehaviorSubject of PushState that starts at
 * RegisterPush. onAttach waits for a biometric check and a device fetch, then calls
 * processSeedStates, which subscribes to the subject. For each state, processSeedStates rebuilds
 * the item list through the item builder and the differ, then acts: it registers, dismisses
 * loading, or sets the button labels. Registration results feed new states back into the subject,
 * so control loops through processSeedStates until the state is PushEnabled, PushDisabled or
 * Skipped. The current state is written to and read back from a Bundle under the key "state".
 */
package app.tutorial

import android.os.Bundle
import analytics2.AnalyticsScreenView
import analytics2.AnalyticsTracker
import analytics2.trackEventParams
import analytics2.trackMessage
import app.auth3.AuthService
import device.DeviceId
import app.devicehealth.DeviceHealthProvider
import app.itemdiff.ItemDiffer
import app.platform.SdkVersion
import app.registration.items.ItemBuilder
import app.token.TokenProvider
import twofa.ChainReactionView
import app.useraccount.UserAccountRepository
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.device.management.repository.DeviceManagementRepository
import au.com.valrevan.device.management.repository.model.Device
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.io.Serializable
import push.notification.PushRegistrationService
import timber.log.Timber

class DevicePushRegistrationPresenter constructor(
    private val notificationRepository: PushRegistrationService,
    private val uiScheduler: Scheduler,
    private val analytics: AnalyticsTracker,
    private val userAccountRepository: UserAccountRepository,
    private val userRepository: AuthService,
    private val layoutManager: ItemBuilder,
    private val isSeedMode: Boolean,
    private val deviceHealthRepository: DeviceHealthProvider,
    private val deviceManagementRepository: DeviceManagementRepository,
    private val deviceId: DeviceId,
    private val rsaRepository: TokenProvider
) : AccountSelectionPresenter() {
    /**
     * Stays null until the zip in onAttach succeeds; loadDevices then treats null as false.
     */
    private var isTutorialCompleted: Boolean? = null
    private val notificationHelper = ItemDiffer()
    /**
     * Passed to applyDiff as the list of items currently shown, so each rebuild is compared
     * against it.
     */
    private val devices = ArrayList<BaseItem<*, *>>()
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so subscribing in
     * processSeedStates handles the current state at once. With the default RegisterPush, the
     * first subscription starts a registration attempt.
     */
    private val stateSubject = BehaviorSubject.createDefault<PushState>(PushState.RegisterPush)

    init {
        analytics.sendScreenView(AnalyticsScreenView("twofa_success"))
        analytics.sendScreenView(AnalyticsScreenView("seed"))
    }

    private fun observePushEnabled() {
        deviceHealthRepository.observeNotificationsEnabled()
                .observeOn(uiScheduler)
                .subscribe(analytics,
                        onError = { },
                        onSuccess = { isEnabled ->
                            when {
                                // Acts only when the state is PushDisabled, so a true reading
                                // cannot override Skipped or any state still in progress.
                                isEnabled && stateSubject.value == PushState.PushDisabled -> {
                                    stateSubject.onNext(PushState.PushEnabled)
                                }
                            }
                        })
    }

    private fun loadDevices() {
        deviceManagementRepository.getDevices(true, true)
                .observeOn(uiScheduler)
                .subscribe(analytics,
                        onError = { Timber.e(it) },
                        onSuccess = {
                            processSeedStates(isTutorialCompleted ?: false, it)
                        })
    }

    private fun retryRegisterPush() {
        // The notification setting is read only after registration completes. A failure in either
        // step maps to Skipped; otherwise the setting chooses PushEnabled or PushDisabled.
        notificationRepository.registerDevice()
            .andThen(deviceHealthRepository.observeNotificationsEnabled())
            .observeOn(uiScheduler)
            .subscribe(analytics,
                onError = {
                    stateSubject.onNext(PushState.Skipped)
                },
                onSuccess = {
                    when {
                        it -> stateSubject.onNext(PushState.PushEnabled)
                        else -> stateSubject.onNext(PushState.PushDisabled)
                    }
                })
    }

    // Button labels are only passed to the view in seed mode.
    private fun showButtons(next: String?, done: String?, skip: String?) {
        view?.showMessageDialog(
            next.takeIf { isSeedMode },
            done.takeIf { isSeedMode },
            skip.takeIf { isSeedMode }
        )
    }

    /**
     * The empty default is used when the zip in onAttach fails, so the items are built with no
     * devices.
     */
    private fun processSeedStates(isTutorialCompleted: Boolean, devices: List<Device> = emptyList()) {
        stateSubject
            .observeOn(uiScheduler)
            .subscribe(analytics,
                onError = {
                    analytics.logException(it)
                },
                onNext = {
                    view?.apply {
                        // The list is rebuilt from the tutorial flag, the seed mode, the emitted
                        // state, the devices and the device id, then diffed against the shown
                        // items and the view's own items.
                        notificationHelper.applyDiff(this@DevicePushRegistrationPresenter.devices,
                            layoutManager.buildItems(isTutorialCompleted, isSeedMode,
                                it, devices, deviceId), getItems())
                    }
                    when (it) {
                        is PushState.RegisterPush -> {
                            // RegisterPush and PushRequested behave the same way: both start
                            // registration with no buttons. The resulting state is emitted back
                            // into this same handler.
                            retryRegisterPush()
                            showButtons(next = null, done = null, skip = null)
                        }
                        is PushState.PushRequested -> {
                            retryRegisterPush()
                            showButtons(next = null, done = null, skip = null)
                        }
                        is PushState.Skipped -> {
                            // Every final state hides the loading indicator. Only Skipped offers
                            // the "Skip" label, while both enabled and disabled offer "Next".
                            view?.dismiss()
                            showButtons(next = null, done = null, skip = "Skip")
                        }
                        is PushState.PushEnabled -> {
                            analytics.trackMessage("registered authenticator success")
                            view?.dismiss()
                            showButtons(next = "Next", done = null, skip = null)
                        }
                        is PushState.PushDisabled -> {
                            analytics.sendScreenView(AnalyticsScreenView(
                                name = "seed_generation_success_notification_disabled"))
                            // Keeps watching the notification setting so that turning
                            // notifications on later moves the state to PushEnabled.
                            observePushEnabled()
                            view?.dismiss()
                            showButtons(next = "Next", done = null, skip = null)
                        }
                    }
                })
    }

    override fun onAttach(view: ChainReactionView) {
        super.onAttach(view)
        // The loading indicator stays up until the zip below finishes.
        view.hideKeyboard()
        view.showLoading()
        // Zip emits only when both sources succeed. If either fails, processSeedStates runs with
        // false and no devices.
        Single.zip(
            userRepository.isBiometricAuthenticated(),
            deviceManagementRepository.getDevices(true, true),
            BiFunction { isTutorialCompleted: Boolean, devices: List<Device> ->
                Pair(isTutorialCompleted, devices)
            })
            .observeOn(uiScheduler)
            .doFinally { view.dismiss() }
            .subscribe(analytics,
                onError = { processSeedStates(false) },
                onSuccess = { pair: Pair<Boolean, List<Device>> ->
                    isTutorialCompleted = pair.first
                    processSeedStates(isTutorialCompleted ?: false, pair.second)
                })
    }

    override fun onAccountSelected(id: String) {
        when (id) {
            "register_push" -> {
                // Emitting PushRequested makes the processSeedStates subscriber start another
                // registration attempt.
                stateSubject.onNext(PushState.PushRequested)
            }
            "enable_device_push" -> {
                view?.showEmptyState()
            }
            else -> {
                // Any id other than the two handled above throws, so every action id the item
                // builder sets up must be listed here.
                throw RuntimeException("action not recognised")
            }
        }
    }

    override fun onAccountRemoved(id: String) {
        when (id) {
            "done", "skip" -> {
            }
            else -> {
                // The throw comes before hideLoading, so the loading indicator is hidden only for
                // "done" and "skip".
                throw RuntimeException("Id not recognised")
            }
        }
        view?.hideLoading()
    }

    override fun restoreInstanceState(bundle: Bundle?) {
        super.restoreInstanceState(bundle)
        bundle?.let {
            // The typed getSerializable overload is used when SdkVersion reports Tiramisu or
            // later. Older versions cast with as?, which yields null for a value of another type.
            val state = if (SdkVersion.isTiramisuOrLater()) {
                bundle.getSerializable("state", PushState::class.java)
            } else {
                bundle.getSerializable("state") as? PushState
            }
            // With no saved state, the subject keeps its current value. Otherwise the restored
            // state is handled as if it had just been emitted.
            if (state != null) {
                stateSubject.onNext(state)
            }
        }
    }

    override fun onAccountsChanged(installIds: List<String>) {
        analytics.trackEventParams(
                eventCategory = "Bin",
                eventItem = "registered authenticator success",
                params = mapOf(
                    "mac_id" to userAccountRepository.getUserAccount().mac.orEmpty()
                )
            )
        view?.showLoading()
        // When deregistration completes, loadDevices refetches the devices and subscribes
        // processSeedStates again with them. On error the view shows a confirmation instead.
        deviceManagementRepository.deregisterDevice(installIds, rsaRepository.getToken())
                .observeOn(uiScheduler)
                .doFinally { view?.dismiss() }
                .subscribe(analytics,
                        onError = {
                            Timber.e(it)
                            view?.showConfirmation()
                        },
                        onComplete = { loadDevices() })
    }

    override fun saveInstanceState(outState: Bundle) {
        super.saveInstanceState(outState)
        // The value is never null here, because the subject was created with a default.
        outState.putSerializable("state", stateSubject.value)
    }

    override fun onAccountAdded(eventItem: String) {
        analytics.trackEventParams(
                eventCategory = eventItem,
                eventItem = "registered authenticator success",
                params = mapOf(
                    "mac_id" to userAccountRepository.getUserAccount().mac.orEmpty()
                )
            )
    }

    /**
     * The states are Serializable so that saveInstanceState can put the current one into the
     * Bundle.
     */
    sealed class PushState : Serializable {
        object RegisterPush : PushState()
        object Skipped : PushState()
        object PushRequested : PushState()
        object PushDisabled : PushState()
        object PushEnabled : PushState()
    }
}
