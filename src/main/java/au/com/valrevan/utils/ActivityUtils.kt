package au.com.valrevan.utils

import android.app.Activity

/** Builds the screen again from the start, as after a configuration change. */
fun recreateActivity(activity: Activity) = activity.recreate()
