package app.payment2

import analytics2.AnalyticsTracker
import io.reactivex.Single
import io.reactivex.h_2
import qk.b_2
import qk.c_2
import qk.d_2

/**
 * Returns whichever one is non-null. When both have the same timeReceived, y wins.
 */
fun <T : ResponseModel> pickNewer(x: T?, y: T?): T? {
    return if (x == null && y == null) null
    else if (x == null) y
    else if (y == null) x
    else if (x.timeReceived > y.timeReceived) x
    else y
}

/**
 * The default window of 600000 ms is 10 minutes.
 */
fun ResponseModel?.isUpToDate(
    periodMillis: Long = 600000L, // 10 minutes
    tracker: AnalyticsTracker? = null
): Boolean {
    val time = System.currentTimeMillis()
    if (this == null) return false
    // A receive time in the future is logged and treated as stale, not fresh.
    if (time < timeReceived) {
        tracker?.logException(
            IllegalStateException(
                "isUpToDate time mismatch: currentTime $time < timeReceived $timeReceived"
            )
        )
        return false
    }
    // The comparison is strict, so a model exactly periodMillis old is stale.
    return time - timeReceived < periodMillis
}

fun <T : Any> h_2<b_2<T>>.firstNonNullOrError(): Single<T> {
    return this.K(d_2::class.java) // keep only present values
        .H { response -> response.a() as T } // Get the model
        .w() // Take the first emission of result or error. Never complete.
}

fun <T : ResponseModel> h_2<b_2<T>>.takeFirstValidOrError(
    periodMillis: Long,
    tracker: AnalyticsTracker? = null
): Single<T> {
    // Stale models are skipped, so the result waits for a later fresh emission.
    return K(d_2::class.java) // keep only present values
        .H { response -> response.a() as T } // Get the model
        .u { model -> model.isUpToDate(periodMillis, tracker) }
        .w() // Take the first emission of result or error. Never complete.
}

val <T : ResponseModel> Single<b_2<T>>.takeIfUpToDate: Single<b_2<T>>
    get() {
        // A stale model is replaced by passing null to c_2.a, using the default 10-minute window.
        return map { apiR ->
            c_2.a(apiR.a()?.takeIf { it.isUpToDate() })
        }
    }
