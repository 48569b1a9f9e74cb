package app.payment2

import analytics2.AnalyticsTracker
import io.reactivex.Single
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import io.reactivex.Flowable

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

fun <T : Any> Flowable<Optional<T>>.firstNonNullOrError(): Single<T> {
    return this.ofType(Some::class.java) // keep only present values
        .map { response -> response.toNullable() as T } // Get the model
        .firstOrError() // Take the first emission of result or error. Never complete.
}

fun <T : ResponseModel> Flowable<Optional<T>>.takeFirstValidOrError(
    periodMillis: Long,
    tracker: AnalyticsTracker? = null
): Single<T> {
    // Stale models are skipped, so the result waits for a later fresh emission.
    return ofType(Some::class.java) // keep only present values
        .map { response -> response.toNullable() as T } // Get the model
        .filter { model -> model.isUpToDate(periodMillis, tracker) }
        .firstOrError() // Take the first emission of result or error. Never complete.
}

val <T : ResponseModel> Single<Optional<T>>.takeIfUpToDate: Single<Optional<T>>
    get() {
        // A stale model is replaced by passing null to toOptional, using the default 10-minute window.
        return map { apiR ->
            apiR.toNullable()?.takeIf { it.isUpToDate() }.toOptional()
        }
    }
