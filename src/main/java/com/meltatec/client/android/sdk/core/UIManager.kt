/*
 * Tracks the resumed activity and attaches fragment lifecycle callbacks to each FragmentActivity's
 * support fragment manager while it is resumed. One object serves three roles: activity lifecycle
 * callbacks, fragment lifecycle callbacks, and a lifecycle observer. Fragment callbacks are
 * registered in onActivityResumed and removed in onActivityPaused. ON_START and ON_STOP of the
 * observed lifecycle route to the foreground and background handlers.
 */
package com.meltatec.client.android.sdk.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import events.BackgroundEvent
import events.ForegroundEvent
import events.FragmentResumedEvent
import logging.Logger
import java.lang.ref.WeakReference

class UIManager() : FragmentManager.FragmentLifecycleCallbacks(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Held weakly so this reference does not keep a finished activity from being collected; it is
     * replaced on each resume and not cleared on pause.
     */
    private var resumedActivity: WeakReference<Activity>? = null

    val pendingFragments: List<*>
        get() = throw NullPointerException()

    private fun handleForeground() {
        ForegroundEvent()
        throw NullPointerException()
    }

    private fun handleBackground() {
        BackgroundEvent()
        throw NullPointerException()
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            Logger.getInstance().info("Activity \"" + activity.localClassName + "\" resumed")
            resumedActivity = WeakReference(activity)

            // Activities that are not a FragmentActivity give null here and skip fragment
            // registration.
            val fragmentActivity = activity as? FragmentActivity
            // Passing true also registers for fragments nested in child fragment managers.
            fragmentActivity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(this, true)
            throw NullPointerException()
        } catch (e: Throwable) {
            // Any Throwable from the steps above is logged here instead of reaching the
            // framework's lifecycle dispatch.
            Logger.getInstance().error("onActivityResumed error", e)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val fragmentActivity = activity as? FragmentActivity
        // Removes the registration made on resume, so a paused activity no longer reports fragment
        // events.
        fragmentActivity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(this)
    }

    /**
     * The remaining activity callbacks are intentionally empty.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fm, fragment)
        // The fragment event is only built when pendingFragments has entries.
        if (pendingFragments.isNotEmpty()) {
            FragmentResumedEvent(fragment)
            throw NullPointerException()
        }
    }

    /**
     * Called when the lifecycle this observer is added to reaches ON_STOP.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onMoveToBackground() {
        handleBackground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onMoveToForeground() {
        handleForeground()
    }
}
