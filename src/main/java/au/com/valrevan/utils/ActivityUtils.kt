package au.com.valrevan.utils

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/** Builds the screen again from the start, as after a configuration change. */
fun recreateActivity(activity: Activity) = activity.recreate()

/** Activity helpers. */
object ActivityUtils {

    /** Opens the system's notification settings of this app, where push can be enabled. */
    fun showEmptyState(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName))
    }
}
