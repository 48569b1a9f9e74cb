package au.com.valrevan.utils

import io.reactivex.Observable

/**
 * Helper function that returns an Observable failing with an IllegalStateException carrying [reason].
 */
fun <T> notImplementedObservable(reason: String): Observable<T> =
    Observable.error(IllegalStateException("This should never happen: $reason"))
