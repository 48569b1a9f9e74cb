/*
 * Registers a Disposable with a CompositeDisposable and returns it, so calls can be chained.
 */
package rx.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}
