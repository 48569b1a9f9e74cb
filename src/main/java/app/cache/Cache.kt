/*
 * Key-value store contract with typed reads by Class, removal, full reset and an Observable watch
 * of one key that takes a default value.
 */
package app.cache

import io.reactivex.Observable

interface Cache {

    fun put(key: String, value: Any)

    fun <T> get(clazz: Class<T>, key: String): T?

    fun remove(key: String)

    fun <T> watch(clazz: Class<T>, key: String, defaultValue: T): Observable<T>

    fun reset()
}
