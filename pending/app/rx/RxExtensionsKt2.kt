package app.rx

/**
 * Each item is wrapped by Optionals.toOptional; errors and completion pass through unchanged.
 */
fun <T> io.reactivex.Observable<T>.toOptionalObservable(): io.reactivex.Observable<qk.ApiResponse<T>> = map<qk.ApiResponse<T>> { qk.Optionals.toOptional(it) }

fun <T> io.reactivex.Single<T>.toOptionalSingle(): io.reactivex.Single<qk.ApiResponse<T>> = map<qk.ApiResponse<T>> { qk.Optionals.toOptional(it) }

fun <T> ur.a_2<T>.emitValue(
    value: T,
    notifyNullable: Any? = null
) {
    onNext(value)
}

/**
 * Throws NullPointerException if h() returns null.
 */
fun <T> ur.a_2<T>.requireValue(): T = h()!!
