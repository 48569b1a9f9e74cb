/*
 * Base CompletableObserver that sends any error to ErrorLogger with its tag and the optional
 * analytics tracker, and does nothing on completion; subclasses override only what they need.
 */
package app.rx

import analytics2.AnalyticsTracker
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import logging.ErrorLogger

abstract class OnSwallowCompletableSubscriber @JvmOverloads constructor(
    val analytics: AnalyticsTracker? = null
) : CompletableObserver {
    open fun onSubscribe() {}
    override fun onError(throwable: Throwable) {
        ErrorLogger.log(throwable, TAG, analytics = analytics)
    }
    override fun onComplete() {}
    /**
     * Final, so subclasses hook the parameterless onSubscribe instead; the Disposable is not kept.
     */
    final override fun onSubscribe(p1: Disposable) { onSubscribe() }
    companion object { private const val TAG = "OnSwallowCompletableSubscriber" }
}
