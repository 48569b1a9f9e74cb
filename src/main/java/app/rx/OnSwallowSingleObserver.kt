/*
 * SingleObserver base that ignores subscription and success and logs any error through ErrorLogger
 * with its tag and the optional analytics tracker; subclasses override only what they need.
 */
package app.rx

import analytics2.AnalyticsTracker
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import logging.ErrorLogger

abstract class OnSwallowSingleObserver<T : Any> @JvmOverloads constructor(
    val analytics: AnalyticsTracker? = null
) : SingleObserver<T> {
    override fun onError(throwable: Throwable) {
        ErrorLogger.log(throwable, TAG, analytics = analytics)
    }
    override fun onSubscribe(p1: Disposable) { }
    override fun onSuccess(p1: T) { }
    companion object { private const val TAG = "OnSwallowSingleObserver" }
}
