package au.com.valrevan.worker

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.payment2.SettingsStore
import connectivity.Connection
import java.io.File

/**
 * Checks in the background whether the device is rooted, and keeps the answer where the app reads
 * it ([PREFERENCES] / [KEY_ROOTED], read by `Context.isRooted`): a rooted device gets the root
 * dialog in place of the login options. The check needs a network (the work's constraint); without
 * one it is retried.
 *
 * The app's subclass fills the injected fields (the feature flags, the connection and analytics) in
 * [detectRoot], before the check runs.
 */
open class RootDetectionWorker(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

    lateinit var settingsStore: SettingsStore
    lateinit var connection: Connection
    lateinit var analyticsTracker: AnalyticsTracker

    /** Called first, to set up what the check uses. */
    protected open fun detectRoot() {}

    override fun doWork(): Result {
        detectRoot()
        if (!connection.isConnected()) return Result.retry()
        val rooted = isDeviceRooted()
        applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_ROOTED, rooted).apply()
        if (rooted) analyticsTracker.sendEvent2(AnalyticsEvent("device_rooted"))
        return Result.success()
    }

    /** A build signed with test keys, or an `su` binary on the usual paths. */
    protected open fun isDeviceRooted(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        return SU_PATHS.any { File(it).exists() }
    }

    companion object {
        const val PREFERENCES = "rooted_device_preference"
        const val KEY_ROOTED = "is_rooted_device"
        private val SU_PATHS = listOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su",
        )
    }
}
