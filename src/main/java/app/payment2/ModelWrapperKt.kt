/*
 * Combines a model stream and an error stream into one stream of ModelWrapper snapshots, and both
 * streams update a single shared latest value.
 */
package app.payment2

import io.reactivex.Observable

fun <T : ResponseModel> Observable<T>.wrapModel(observableThrowable: Observable<Throwable>): Observable<ModelWrapper<T>> {
    var lastValue = ModelWrapper<T>()

    val valueWrapper : Observable<ModelWrapper<T>> = map {
        lastValue = lastValue.copy(model = it)
        lastValue
    }

    val errorWrapper : Observable<ModelWrapper<T>> = observableThrowable.distinctUntilChanged().map {
        // A ModelException clears the stored error instead of setting it, and the last model is
        // kept.
        val no = (it is ModelException)
        lastValue = lastValue.copy(error = if (no) null else it)
        lastValue
    }
    return Observable.merge(valueWrapper, errorWrapper).filter { it.error != null || it.model != null }
}
