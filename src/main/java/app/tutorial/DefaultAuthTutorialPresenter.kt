/*
 * Shows the authenticator's location on a map beside this device's MAC address and name, and marks
 * the authenticator tutorial completed. On attach it fetches the location and renders it on the UI
 * scheduler. If the fetch fails it uses a place geocoded from the device timezone, defaulting to
 * Sydney. loadAccounts sends completion for the user and for each card built from the other seeded
 * accounts, and the remaining callbacks only record analytics.
 */
package app.tutorial

import accountfilter.hasSeed
import android.content.Context
import android.location.Geocoder
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.MfaMapItem
import au.com.valrevan.utils.getDeviceName
import app.auth3.AuthService
import authenticator.ResourceIds
import io.reactivex.Scheduler
import io.reactivex.Observable
import app.mfa.repository.AuthenticatorLocationSource
import app.mfa.repository.TutorialPopUpRepository
import app.payment2.orEmpty
import timber.log.Timber
import analytics2.AnalyticsTracker
import analytics2.trackEvent
import analytics2.trackScreenOnly
import twofa.TutorialView
import app.useraccount.UserAccountRepository
import java.util.TimeZone

class DefaultAuthTutorialPresenter(
        private val analytics: AnalyticsTracker,
        private val context: Context,
        private val uiScheduler: Scheduler,
        private val authenticatorPingRepository: AuthenticatorLocationSource,
        private val authTutorialStatusRepository: TutorialPopUpRepository,
        private val userAccountRepository: UserAccountRepository,
        private val userRepository: AuthService
) : AuthTutorialPresenter() {

    init {
        analytics.trackScreenOnly("auth_tutorial")
    }

    private fun showLocationItems(location: Triple<String, Double, Double>) {
        val macAddr: String


        // Get the mac address of the oldest or newest account that has one.
        val dmlAccounts = userAccountRepository.accounts
                .sortedBy { it.timeCreatedMs }
        //@formatter:off
        val selectedDmlAccount = if (view?.useOldestAccount() == true) dmlAccounts.firstOrNull { it.mac != null } else dmlAccounts.lastOrNull { it.mac != null }
        // Accounts are sorted oldest first, so firstOrNull takes the oldest account with a mac and
        // lastOrNull the newest; orEmpty covers the case where none has one.
        macAddr = selectedDmlAccount?.mac.orEmpty()
        view?.also { v ->
            v.showItems(listOf(
                    MfaKeyValueItem(v.getResourceString(ResourceIds.MAC_ADDRESS_LABEL).orEmpty(), macAddr),
                    MfaKeyValueItem(v.getResourceString(ResourceIds.DEVICE_NAME_LABEL).orEmpty(), context.getDeviceName(analytics)),
                    MfaMapItem(
                            title = v.getResourceString(ResourceIds.LOCATION_LABEL).orEmpty(),
                            longitude = location.third,
                            latitude = location.second,
                            showMarker = true,
                            zoomLevel = 10f,
                            address = location.first,
                            clickable = false
                    )
            ))
        }
    }

    /**
     * Get location from the device's timezone ID, e.g. Australia/Sydney becomes "Sydney, Australia"
     *
     * @return [Triple] of place name, lat and long based on the device's timezone
     */
    private fun getLocationByTimezone(): Triple<String, Double, Double> {
        // This default is kept when the timezone can't be geocoded or any step throws.
        var location = Triple("Sydney, Australia", -33.88, 151.22)
        try {
            val id = TimeZone.getDefault().id

            // Reverses the timezone's path segments and joins them with comma-space, e.g.
            // America/Argentina/Buenos_Aires gives Buenos_Aires, Argentina, America.
            val address = id.split("/").reversed().joinToString()
            // Asks for at most one match; a null or empty result leaves the default location in
            // place.
            Geocoder(context).getFromLocationName(address, 1)?.firstOrNull()?.also {
                location = Triple(address, it.latitude, it.longitude)
            }
        } catch (e: Exception) {
            Timber.e(e, "getLocationByTimezone failed. Use Sydney instead.")
        }
        return location
    }

    override fun loadAccounts() {
        // Marks the tutorial completed through the auth service whether or not a view is attached.
        userRepository.setAuthenticatorTutorialCompleted().subscribe(analytics)

        // Only accounts that have a seed get a card, and the account whose id equals this device's
        // id is excluded.
        view?.also { v ->
            val ids = userAccountRepository.accounts
                    .filter { it.hasSeed() && it.id != userRepository.getDeviceId() }
                    .map { it.id }

            // buildCards may return null, and then no account-level completion is sent.
            v.buildCards(ids)?.map {
                it.getAccountRepository().setAuthenticatorTutorialCompleted()
            }?.also {
                // Zips every account's completion call into one subscription; the zipper ignores
                // the emitted values.
                Observable.zip(it) { }.subscribe(analytics)
            }
        }

        analytics.trackScreenOnly("auth_tutorial_finished")
    }

    override fun onPushClick() {
        analytics.trackEvent("auth_tutorial_push_click")
    }

    override fun onTutorialFinished(finished: Boolean) {
        if (finished) {
            analytics.trackEvent("auth_tutorial_finished_yes")
        } else {
            analytics.trackEvent("auth_tutorial_finished_no")
        }
    }

    override fun onAttach(view: TutorialView) {
        // Ignores a second attach while a view is already bound, so the location request runs once
        // per attachment.
        if (this.view == null) {
            super.onAttach(view)
            view.showLoading()

            // doOnError fills this with the timezone fallback before the error reaches the
            // subscriber, so onError can render it.
            var location: Triple<String, Double, Double>? = null

            // doOnError sits upstream of observeOn, so the geocoder lookup runs on the source's
            // thread, not on the UI scheduler.
            authenticatorPingRepository
                    .getAuthenticatorLocation()
                    .doOnError { location = getLocationByTimezone() }
                    .doFinally { view.hideProgressDialog() }
                    .observeOn(uiScheduler)
                    .subscribe(
                            analytics,
                            onError = { e ->
                                Timber.e(e, "AuthenticatorPing failed. Use locationByTimezone $location instead")
                                location?.also { showLocationItems(it) }
                            }
                    ) { showLocationItems(it) }
        }
    }
}
