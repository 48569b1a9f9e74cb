/*
 * Counts activity lifecycle callbacks once this is registered with an Application, and reports
 * visibility when more starts than stops have been seen. Resume, pause and the running active
 * count are also kept, but isVisible reads only the start and stop totals.
 */
package app.widget

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityVisibilityTracker(
    private var resumedCount: Int = 0,
    private var pausedCount: Int = 0,
    private var startedCount: Int = 0,
    private var stoppedCount: Int = 0,
    private var activeCount: Int = 0) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {pausedCount++}
    override fun onActivityResumed(activity: Activity) {resumedCount++}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        startedCount++
        activeCount++
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedCount++
        activeCount--
    }

    /**
     * Three starts and two stops give true; equal totals, including zero and zero, give false.
     */
    fun isVisible(): Boolean = startedCount > stoppedCount
}
