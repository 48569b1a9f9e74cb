package app.analytics

import analytics2.AnalyticsEvent
import analytics2.AnalyticsNetworkError
import analytics2.AnalyticsScreenView
import analytics2.AnalyticsTracker
import analytics2.Timing
import android.app.Activity
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Crash reporting: breadcrumbs (log lines, events, screens), non-fatal exceptions and the user id go
 * to Crashlytics once Firebase has been set up in the app; before that (and where it never is, as
 * under Robolectric) they go to the debug log.
 */
class CrashlyticsAnalytics : AnalyticsTracker {

    private fun crashlytics(): FirebaseCrashlytics? {
        val context = appContext ?: return null
        return if (FirebaseApp.getApps(context).isEmpty()) null else FirebaseCrashlytics.getInstance()
    }

    /** Set by the application when it starts, so that Firebase's state can be looked up. */
    var appContext: android.content.Context? = null

    override fun log(message: String) {
        crashlytics()?.log(message) ?: Timber.tag(TAG).d(message)
    }

    override fun sendEvent2(event: AnalyticsEvent) = log("event ${event.category}")

    override fun sendScreenView(view: AnalyticsScreenView) = log("screen ${view.name}")

    override fun logException(e: Throwable) {
        crashlytics()?.recordException(e) ?: Timber.tag(TAG).w(e)
    }

    override fun setUserId(userId: String) {
        crashlytics()?.setUserId(userId)
    }

    override fun dispatch() {}

    override fun sendTiming(timing: Timing) {}

    override fun endTiming(timing: Timing) {}

    override fun setScreenName(name: String) = log("screen $name")

    override fun reportNetworkError(error: AnalyticsNetworkError) =
        log("network error ${error.httpCode} ${error.url}")

    override fun setUserProperty(property: Pair<String, String>) {
        crashlytics()?.setCustomKey(property.first, property.second)
    }

    override fun trackActivity(activity: Activity?) {
        if (activity != null) log("activity ${activity.javaClass.simpleName}")
    }

    companion object {
        const val TAG = "Crashlytics"
    }
}
