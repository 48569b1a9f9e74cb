/*
 * Maps each notifications-enabled value from DeviceHealthProvider to a StartTutorialState and
 * publishes it through LiveData. initialize() starts the subscription with two fixed flags.
 * nextState() combines each new value with the state published before it, which tells a later
 * emission apart from the first one. The enum carries the text resources and the close and warning
 * flags the screen renders. trackClick reports taps under the auth_tutorial screen name, and
 * trackNavigation reports plain events.
 */
package app.authenticator.twofa

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsTracker
import analytics2.trackEvent
import analytics2.trackScreenClick
import app.devicehealth.DeviceHealthProvider
import au.com.valrevan.authenticator.R
import au.com.valrevan.utils.RxViewModel
import dashboard.ui.DashboardToggleCallbacks
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The push-tutorial prompt of the 2FA setup and the dashboard: which step it shows follows
 * whether notifications are on, whether the tutorial was done before, and the step it showed last
 * (a return from the system settings with or without notifications turned on).
 */
class StartTutorialViewModel @Inject constructor(
    private val analytics: AnalyticsTracker,
    private val deviceHealthRepository: DeviceHealthProvider
) : RxViewModel() {

    /**
     * Starts empty. nextState reads this value as previous, so for the first emission previous is
     * null and askedForPush is false.
     */
    private val mutableState = MutableLiveData<StartTutorialState>()
    val state: LiveData<StartTutorialState> = mutableState

    var dashboardToggleCallbacks: DashboardToggleCallbacks? = null

    /**
     * The two flags are captured for the life of the subscription; only the notifications value
     * changes between emissions.
     */
    fun initialize(isFromDashboard: Boolean, hasDoneTutorialBefore: Boolean) {
        // Values are delivered on the main thread because setting LiveData.value is allowed only
        // there.
        deviceHealthRepository.observeNotificationsEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(analytics) { isPushEnabled ->
                mutableState.value = nextState(isPushEnabled, isFromDashboard, hasDoneTutorialBefore, mutableState.value)
            }
    }

    private fun nextState(
        isPushEnabled: Boolean,
        isFromDashboard: Boolean,
        hasDoneTutorialBefore: Boolean,
        previous: StartTutorialState?
    ): StartTutorialState {
        // True only when the last published state was one of the two that ask the user to allow
        // notifications while the tutorial is not done.
        val askedForPush = previous == StartTutorialState.PUSH_DISABLED_TUTORIAL_NOT_DONE ||
            previous == StartTutorialState.USER_DID_NOT_ENABLE_PUSH_TUTORIAL_NOT_DONE
        // Branches are checked in order, so a done tutorial outranks the dashboard flag, and the
        // dashboard flag outranks a previous ask. Example: with push on, not from the dashboard,
        // no tutorial done and previous PUSH_DISABLED_TUTORIAL_NOT_DONE, the result is
        // USER_AGREED_TO_START_TUTORIAL_OR_ENABLED_PUSH. With push still off, the same inputs give
        // USER_DID_NOT_ENABLE_PUSH_TUTORIAL_NOT_DONE.
        return when {
            isPushEnabled && hasDoneTutorialBefore -> StartTutorialState.PUSH_ENABLED_TUTORIAL_DONE
            isPushEnabled && isFromDashboard -> StartTutorialState.PUSH_ENABLED_TUTORIAL_FROM_DASHBOARD
            isPushEnabled && askedForPush -> StartTutorialState.USER_AGREED_TO_START_TUTORIAL_OR_ENABLED_PUSH
            isPushEnabled -> StartTutorialState.PUSH_ENABLED_TUTORIAL_NOT_DONE
            // With push off, isFromDashboard plays no part; only a done tutorial or a previous ask
            // changes the state.
            hasDoneTutorialBefore -> StartTutorialState.PUSH_DISABLED_TUTORIAL_DONE
            // This state counts as an ask itself, so further off values keep it.
            askedForPush -> StartTutorialState.USER_DID_NOT_ENABLE_PUSH_TUTORIAL_NOT_DONE
            else -> StartTutorialState.PUSH_DISABLED_TUTORIAL_NOT_DONE
        }
    }

    /**
     * Records a tap under the auth_tutorial screen name.
     */
    fun trackClick(eventItem: String) {
        analytics.trackScreenClick(eventItem, SCREEN_NAME)
    }

    /**
     * Records a plain event with no screen name attached.
     */
    fun trackNavigation(eventName: String) {
        analytics.trackEvent(eventName)
    }

    /** Each step's texts and whether it can be skipped (close) and warns. */
    enum class StartTutorialState(
        @StringRes val titleRes: Int,
        @StringRes val subtitleRes: Int?,
        @StringRes val bodyRes: Int,
        @StringRes val buttonLabelRes: Int,
        val showClose: Boolean,
        val warningOverride: Boolean? = null
    ) {
        PUSH_ENABLED_TUTORIAL_NOT_DONE(R.string.tutorial_try_title, null, R.string.tutorial_try_body, R.string.tutorial_try_button, false),
        /**
         * The only state that sets warningOverride (to false) and the only push-on state that
         * shows close.
         */
        PUSH_ENABLED_TUTORIAL_FROM_DASHBOARD(R.string.tutorial_try_title, null, R.string.tutorial_try_body, R.string.tutorial_try_button, true, false),
        /**
         * Same texts and flags as PUSH_ENABLED_TUTORIAL_NOT_DONE; only the state itself differs.
         */
        PUSH_ENABLED_TUTORIAL_DONE(R.string.tutorial_try_title, null, R.string.tutorial_try_body, R.string.tutorial_try_button, false),
        USER_AGREED_TO_START_TUTORIAL_OR_ENABLED_PUSH(R.string.tutorial_watch_title, null, R.string.tutorial_watch_body, R.string.tutorial_try_button, false),
        PUSH_DISABLED_TUTORIAL_NOT_DONE(R.string.tutorial_allow_title, null, R.string.tutorial_allow_body, R.string.tutorial_allow_button, false),
        /**
         * Has the same title, warning subtitle, body, button and close flag as
         * PUSH_DISABLED_TUTORIAL_DONE; the two differ only in how nextState reaches them.
         */
        USER_DID_NOT_ENABLE_PUSH_TUTORIAL_NOT_DONE(R.string.tutorial_push_off_title, R.string.tutorial_push_off_warning, R.string.tutorial_allow_body, R.string.tutorial_allow_button, true),
        PUSH_DISABLED_TUTORIAL_DONE(R.string.tutorial_push_off_title, R.string.tutorial_push_off_warning, R.string.tutorial_allow_body, R.string.tutorial_allow_button, true)
    }

    private companion object {
        const val SCREEN_NAME = "auth_tutorial"
    }
}
