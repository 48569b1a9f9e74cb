/*
 * Decides which state the welcome screen shows when it attaches. It checks the remotely configured
 * minimum version, the login state, accounts with seeds, a stored auth code and a given mac, in
 * that order. Auth codes arrive through the data-share source and are written to private shared
 * preferences. onAttach later reads them back from there.
 */
package app.welcome

import accountfilter.hasSeed
import analytics2.AnalyticsTracker
import analytics2.trackScreenOnly
import app.auth3.AuthService
import app.payment2.KeyValueStore
import app.useraccount.UserAccountRepository
import au.com.valrevan.utils.getOwnPackageInfo
import au.com.valrevan.utils.getVersionCode
import android.content.Context
import android.content.SharedPreferences
import datashare.DataShareSource
import io.reactivex.Scheduler
import view.DisclaimerView

class WelcomePresenterImpl(
    private val analytics: AnalyticsTracker, private val uiScheduler: Scheduler,
    private val remoteConfig: KeyValueStore, private val userRepository: AuthService,
    private val userAccountRepository: UserAccountRepository, private val dataShareClient: DataShareSource,
    private val context: Context
) : WelcomePresenter() {
    companion object

    /**
     * Error callback for data-share fetches. It only logs; the screen is not told.
     */
    private object FetchErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            timber.log.Timber.e("could not fetch shared data $error")
        }
    }

    /**
     * Opens the private preferences file where the auth code is stored. The same file is read in
     * onAttach.
     */
    private fun getAuthCodePreferences(): SharedPreferences {
        val fileName = "auth_code_local_preference"
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    override fun subscribeToDataShare() {
        // The "auth_code" entry from the shared params goes to saveAuthCode. A missing entry
        // arrives as null and is ignored there.
        dataShareClient.fetchData({ params -> saveAuthCode(params["auth_code"]) }, FetchErrorLogger)
    }

    override fun trackWelcomeScreen() = analytics.trackScreenOnly("auth_30_welcome")

    /**
     * Stays null until setMac is called. While it is null, the mac branch of onAttach is skipped.
     */
    private var mac: String? = null
    override fun setMac(mac: String) {
        this.mac = mac
    }

    override fun saveAuthCode(authCode: String?) {
        // Null or empty codes are skipped, so an already stored code is never overwritten with a
        // blank.
        if (!authCode.isNullOrEmpty()) {
            val sharedPref = getAuthCodePreferences()
            with(sharedPref.edit()) {
                putString("code", authCode)
                // commit writes synchronously, so the code is on disk before this method returns.
                commit()
            }
        }
    }

    override fun onAttach(view: DisclaimerView) {
        super.onAttach(view)

        // A missing key reads as "", which the check below treats as no code.
        val authCode = getAuthCodePreferences().getString("code", "")

        // The branches are checked in priority order. A version below the minimum wins even for a
        // logged-in user.
        if (!isVersionAllowed(view)) {
            view.showRetry()
        } else if (!userRepository.isLoggedIn()) {
            view.showEmpty()
        } else {
            // Only accounts that have a seed count. With none, or with a stored auth code, the
            // view shows loading.
            val accounts = userAccountRepository.accounts.filter { it.hasSeed() }
            val mac = mac

            if (accounts.isEmpty()) {
                view.showLoading()
            } else if (authCode.isNullOrEmpty().not()) {
                view.showLoading()
            } else if (mac != null) {
                // If several accounts share the mac, findLast picks the last one.
                val macAccount = userAccountRepository.accounts.findLast { it.mac == mac }
                // When no account matches, loading is hidden and onAttach returns without calling
                // showError.
                view.showError(mac, macAccount?.id ?: run {
                    view.hideLoading()
                    return
                })
            } else if (view.isVisible()) {
                view.showContent()
            } else {
                view.hideLoading()
            }
        }
    }

    // False when the installed version is below the remotely configured minimum.
    private fun isVersionAllowed(view: DisclaimerView): Boolean {
        // Example: a minimum of 120 and an installed version of 118 returns false, so onAttach
        // shows retry.
        val forceUpgradeVersion = remoteConfig.getLong("app_force_upgrade")

        val version: Long? = view.activity.getOwnPackageInfo()?.getVersionCode()
        // An unreadable version is only logged and counts as allowed.
        if (version == null) {
            timber.log.Timber.e("the app should always be able to retrieve its own version code.")
        } else if (version < forceUpgradeVersion) {
            return false
        }
        return true
    }
}
