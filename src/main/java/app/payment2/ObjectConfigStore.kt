/*
 * Adds typed object reads, generic writes and per-key object observation to KeyValueStore2.
 */
package app.payment2

import io.reactivex.Observable

interface ObjectConfigStore : KeyValueStore2 {
    fun <T> getObject(kls: Class<T>, key: String): T?
    fun <T> putValue(key: String, value: T): Boolean
    fun <T> observeObject(kls: Class<T>, key: String): Observable<T>
}
