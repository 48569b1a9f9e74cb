/*
 * Gives ViewModels subscribe extensions for Observables and Singles that pass each event through
 * an OnSwallowObserver or OnSwallowSingleObserver built with the optional analytics tracker, then
 * on to the caller's optional lambdas. Unless skipDisposable is set, each subscription joins the
 * shared disposables, which onCleared disposes, so those streams stop when the ViewModel is
 * cleared.
 */
package au.com.valrevan.utils

import analytics2.AnalyticsTracker
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import app.rx.OnSwallowObserver
import app.rx.OnSwallowSingleObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class RxViewModel : ViewModel() {
    val disposables: CompositeDisposable = CompositeDisposable()

    fun <T: Any> Observable<T>.subscribe(
        analytics: AnalyticsTracker? = null,
        skipDisposable: Boolean = false,
        onComplete: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onNext: ((T) -> Unit)? = null
    ): Disposable {
        // Observer with an onNext callback, an onComplete callback and an onError callback.
        val observer = object : OnSwallowObserver<T>(analytics) {
            override fun onNext(t: T) {
                // The base observer sees each event before the caller's callback does.
                super.onNext(t)
                onNext?.invoke(t)
            }

            override fun onComplete() {
                super.onComplete()
                onComplete?.invoke()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                onError?.invoke(e)
            }
        }

        // Subscribes with lambdas that forward to the observer instead of subscribing the observer
        // itself, so that a Disposable is returned.
        return subscribe({ observer.onNext(it) }, { observer.onError(it) }, { observer.onComplete() }).also { disposable ->
            if (!skipDisposable) {
                disposables.add(disposable)
            }
        }
    }

    fun <T: Any> Single<T>.subscribe(
        analytics: AnalyticsTracker? = null,
        skipDisposable: Boolean = false,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null
    ): Disposable {
        // Observer with a success callback and an error callback.
        val observer = object : OnSwallowSingleObserver<T>(analytics) {
            override fun onSuccess(t: T) {
                super.onSuccess(t)
                onSuccess?.invoke(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                onError?.invoke(e)
            }
        }

        return subscribe({ observer.onSuccess(it) }, { observer.onError(it) }).also { disposable ->
            if (!skipDisposable) {
                disposables.add(disposable)
            }
        }
    }

    @CallSuper
    override fun onCleared() {
        // Also disposes anything added to disposables after this point.
        disposables.dispose()
        super.onCleared()
    }
}
