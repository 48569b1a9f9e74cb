/*
 * Extension helpers for RxJava 2: they wrap emitted values in koptional Optional, build
 * just-sources from a value passed as an argument or used as the receiver, and push values into or
 * read them from a BehaviorSubject.
 */
package app.rx

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

/**
 * Every item becomes a present Optional, because the T : Any bound excludes null.
 */
fun <T : Any> io.reactivex.Observable<T>.toOptionalObservable(): io.reactivex.Observable<Optional<T>> = map<Optional<T>> { it.toOptional() }

fun <T : Any> io.reactivex.Single<T>.toOptionalSingle(): io.reactivex.Single<Optional<T>> = map<Optional<T>> { it.toOptional() }

fun <T> justObservable(value: T): io.reactivex.Observable<T> = io.reactivex.Observable.just(value)

fun <T> justSingle(value: T): io.reactivex.Single<T> = io.reactivex.Single.just(value)

/**
 * Without JvmName, these receiver forms would compile to the same Java signatures as the top-level
 * justSingle and justObservable.
 */
@JvmName("justSingleOf")
fun <T> T.justSingle(): io.reactivex.Single<T> = io.reactivex.Single.just(this)

@JvmName("justObservableOf")
fun <T> T.justObservable(): io.reactivex.Observable<T> = io.reactivex.Observable.just(this)

fun <T : Any> io.reactivex.subjects.BehaviorSubject<T>.emitValue(
    value: T,
    notifyNullable: Any? = null
) {
    onNext(value)
}

/**
 * Throws NullPointerException if the subject holds no value.
 */
fun <T> io.reactivex.subjects.BehaviorSubject<T>.requireValue(): T = value!!
