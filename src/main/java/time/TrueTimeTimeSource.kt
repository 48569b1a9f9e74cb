/*
 * Supplies the current time from TrueTime network time when the disable flag is absent from the
 * settings store, and from the system clock otherwise. Construction starts an asynchronous
 * TrueTime fetch on the injected scheduler. Until that fetch succeeds, nowMillis and isTimeInSync
 * fall back to system time and request another fetch. Formatting and calendar conversion go
 * through DateUtils2, built on nowMillis.
 */
package time

import android.annotation.SuppressLint
import app.payment2.ClusterRequest
import app.payment2.SettingsStore
import app.rx.justSingle
import au.com.valrevan.utils.DateUtils2
import com.instacart.library.truetime.TrueTime
import dateformat.formatMillis
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.IOException
import java.util.Calendar
import kotlin.math.abs
import timber.log.Timber

/**
 * [TimeSource] backed by TrueTime network time, falling back to the system clock
 * while TrueTime is disabled or not yet initialised.
 */
open class TrueTimeTimeSource(
    private val scheduler: Scheduler,
    private val clusterRequest: ClusterRequest,
    private val featureFlagManager: SettingsStore,
    private val disableTrueTimeFeatureFlag: String,
) : TimeSource {

    /**
     * Starts the network fetch right away so TrueTime may be ready before the first time query.
     */
    init {
        initialiseTrueTime()
    }

    private fun currentFormattedTime(): String =
        with(DateUtils2) { nowMillis().formatTimestampWithZone("yyyy-MM-dd'T'HH:mm:ssZZZZZ") }

    private fun shouldUseTrueTime(): Boolean =
        !featureFlagManager.contains(disableTrueTimeFeatureFlag)

    @SuppressLint("CheckResult")
    private fun initialiseTrueTime() {
        if (shouldUseTrueTime()) {
            // nowMillis() and isTimeInSync() re-enter here on every call while TrueTime.isInitialized() is false,
            // all under the same INITIALISE_TRUE_TIME key.
            clusterRequest.shareSingle(INITIALISE_TRUE_TIME) {
                // Deferred so the TrueTime network initialisation runs at subscription time on the
                // scheduler, not on the calling thread.
                Single.defer { fetchTrueTime() }
                    .subscribeOn(scheduler)
            }
                .subscribe({ trueTime ->
                    Timber.tag("KronosRepository")
                        .v(
                            "TrueTime = ${trueTime.formatMillis()}, " +
                                    "System time = ${systemTimeMillis().formatMillis()}"
                        )
                }, { error ->
                    Timber.tag("KronosRepository").e(error)
                })
        }
    }

    private fun fetchTrueTime(): Single<Long> =
        try {
            TrueTime.build().initialize()
            TrueTime.now().time.justSingle()
        } catch (exception: IOException) {
            // Only IOException is mapped here; any other throwable from the deferred supplier
            // still reaches the error callback through Single.defer.
            Single.error(exception)
        }

    /**
     * Uses system time while the flag is present or TrueTime.isInitialized() is false; the latter case also
     * retriggers the fetch.
     */
    override fun nowMillis(): Long {
        return if (shouldUseTrueTime()) {
            if (TrueTime.isInitialized()) {
                TrueTime.now().time
            } else {
                initialiseTrueTime()
                systemTimeMillis()
            }
        } else {
            systemTimeMillis()
        }
    }

    protected open fun systemTimeMillis(): Long = System.currentTimeMillis()

    override fun toCalendar(millis: Long): Calendar {
        // The calendar uses DateUtils2.sydneyTimeZone rather than the device's default zone.
        val calendar = Calendar.getInstance(DateUtils2.sydneyTimeZone)
        calendar.timeInMillis = millis
        return calendar
    }

    override fun isTimeInSync(): Boolean {
        // Starts as true, so a disabled flag or an uninitialised TrueTime counts as in sync.
        var isTimeInSync = true

        if (shouldUseTrueTime()) {
            if (TrueTime.isInitialized()) {
                val trueTimeMillis = TrueTime.now().time
                val systemTimeMillis = systemTimeMillis()
                // Integer division truncates: a 59,999 ms gap gives 59 seconds and passes, while
                // 60,000 ms gives 60 and fails.
                val secondDiff = abs(trueTimeMillis - systemTimeMillis) / 1000

                isTimeInSync = (secondDiff < 60)
            } else {
                initialiseTrueTime()
            }
        }

        Timber.tag("KronosRepository").v(
            "isTimeInSyncWithNetworkTimeProtocol() returns " +
                    "$isTimeInSync, shouldUseTrueTime = ${shouldUseTrueTime()}"
        )
        return isTimeInSync
    }

    override fun formatNow(desiredFormat: String): String {
        // The current time is first rendered in the fixed zoned pattern, then formatTimestamp
        // reformats it into desiredFormat.
        val time = currentFormattedTime()
        return time.formatTimestamp(desiredFormat)
    }

    companion object {
        /**
         * Shared request key that every fetch trigger passes to ClusterRequest.shareSingle.
         */
        const val INITIALISE_TRUE_TIME = "KronosRepositoryImpl_initialiseTrueTime"
    }
}
