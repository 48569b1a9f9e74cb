package app.rx

fun <T> justObservable(value: T): io.reactivex.Observable<T> = io.reactivex.Observable.just(value)

// Same JVM signature as the extension below, so it needs its own JVM name.
@JvmName("justSingleOf")
fun <T> justSingle(value: T): io.reactivex.Single<T> = io.reactivex.Single.just(value)

fun <T> T.justSingle(): io.reactivex.Single<T> = io.reactivex.Single.just(this)
