package rx.extensions

import wq.b_2
import wq.c_2

/**
 * Passes the receiver to compositeDisposable.a and returns it, so calls can chain.
 */
fun c_2.addTo(compositeDisposable: b_2): c_2 {
    compositeDisposable.a(this)
    return this
}
