/*
 * Observer base whose callbacks do nothing except onError, which logs the throwable through
 * ErrorLogger with its tag and the optional analytics tracker; subclasses override only what they
 * need.
 */
package app.rx

import analytics2.AnalyticsTracker
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.ErrorLogger

abstract class OnSwallowObserver<T : Any> @JvmOverloads constructor(
    val analytics: AnalyticsTracker? = null
) : Observer<T> {
    override fun onError(throwable: Throwable) {
        ErrorLogger.log(throwable, TAG, analytics = analytics)
    }
    override fun onComplete() {}
    override fun onSubscribe(p1: Disposable) { }
    override fun onNext(p1: T) { }
    companion object { private const val TAG = "OnSwallowObserver" }
}
