/*
 * Base for services that wrap their RxJava calls so each outcome is reported to analytics with a
 * request label and elapsed time. Each snitchToAnalytics wrapper logs a success event with status
 * 200 when a value arrives or the call completes. On error it logs the exception.
 * MacServiceThrowable errors are first passed through the subclass's getValrevanThrowable, and the
 * elapsed time and label are written onto the result. Plain-argument overloads delegate to the
 * extension forms.
 */
package com.valrevan.service.api

import analytics2.AnalyticsTracker
import analytics2.NetworkEvent
import com.valrevan.service.api.exception.MacServiceThrowable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

abstract class BaseService(val analytics: AnalyticsTracker) {

    private fun sendSuccessEventToAnalytics(timeStart: Long, url: String) {
        val elapsedTime = System.currentTimeMillis() - timeStart
        // Status 200 is fixed here and does not come from the actual response.
        analytics.sendEvent2(
            NetworkEvent(
                url,
                200,
                true,
                elapsedTime
            )
        )
    }

    private fun sendThrowableToAnalytics(timeStart: Long, throwable: Throwable, url: String) {
        val elapsedTime = System.currentTimeMillis() - timeStart
        // The object returned by getValrevanThrowable is changed in place before it is logged.
        if (throwable is MacServiceThrowable) {
            val macAnalyticsThrowable = getValrevanThrowable(throwable)
            macAnalyticsThrowable.elapsedTime = elapsedTime
            macAnalyticsThrowable.urlLabel = url
            analytics.logException(macAnalyticsThrowable)
        } else {
            analytics.logException(throwable)
        }
    }

    protected fun <T> Single<T>.snitchToAnalytics(task: String): Single<T> {
        // The start time is taken when the wrapper is called, not at subscription. Elapsed time
        // therefore includes any delay before subscribing, and a resubscription such as a retry
        // measures from this same start.
        val timeStart = System.currentTimeMillis()
        return this.doOnError { throwable ->
            sendThrowableToAnalytics(timeStart, throwable, task)
        }
        .doOnSuccess {
            sendSuccessEventToAnalytics(timeStart, task)
        }
    }

    protected fun <T> Observable<T>.snitchToAnalytics(task: String): Observable<T> {
        val timeStart = System.currentTimeMillis()
        return this.doOnError { throwable ->
            sendThrowableToAnalytics(timeStart, throwable, task)
        }
        .doOnNext {
            // A success event is sent for each emitted item, all timed from the same start. A
            // stream that completes without items sends none.
            sendSuccessEventToAnalytics(timeStart, task)
        }
    }

    protected fun Completable.snitchToAnalytics(task: String): Completable {
        val timeStart = System.currentTimeMillis()
        return this.doOnError { throwable ->
            sendThrowableToAnalytics(timeStart, throwable, task)
        }
            .doOnComplete {
                sendSuccessEventToAnalytics(timeStart, task)
            }
    }

    // The services also call these in plain-argument form: snitchToAnalytics(single, requestName).
    @JvmName("snitchSingleToAnalytics")
    protected fun <T> snitchToAnalytics(single: Single<T>, requestName: String): Single<T> = single.snitchToAnalytics(requestName)

    @JvmName("snitchObservableToAnalytics")
    protected fun <T> snitchToAnalytics(observable: Observable<T>, requestName: String): Observable<T> = observable.snitchToAnalytics(requestName)

    @JvmName("snitchCompletableToAnalytics")
    protected fun snitchToAnalytics(single2: Completable, requestName: String): Completable = single2.snitchToAnalytics(requestName)

    /**
     * Logs at once with no timing. For a MacServiceThrowable only urlLabel is set, and elapsedTime
     * is left as the mapping returned it.
     */
    protected fun snitchToAnalytics(throwable: Throwable, requestTag: String) {
        if (throwable is MacServiceThrowable) {
            getValrevanThrowable(throwable)
                .apply {
                    urlLabel = requestTag
                    analytics.logException(this)
                }
        } else {
            analytics.logException(throwable)
        }
    }

    /**
     * Subclasses map each service throwable. The caller then overwrites urlLabel, and in stream
     * errors also elapsedTime, on the returned object.
     */
    abstract fun getValrevanThrowable(serviceException: MacServiceThrowable): MacServiceThrowable
}
