/*
 * Combines a primary Cache with an optional ObjectConfigStore. Writes, removes and resets go to
 * both, while reads try the primary first and fall back to the store. With a null fallbackStore it
 * behaves like the primary cache alone.
 */
package app.cache

import app.payment2.ObjectConfigStore
import au.com.valrevan.utils.notImplementedObservable
import io.reactivex.Observable

class LayeredCache(
        private val cache: Cache,
        private val fallbackStore: ObjectConfigStore?
) : RawCache {

    override fun put(key: String, value: Any) {
        cache.put(key, value)
        fallbackStore?.putValue(key, value)
    }

    override fun <T> get(clazz: Class<T>, key: String): T? {
        // A value found only in fallbackStore is returned without being put into the primary
        // cache.
        return getRaw(clazz, key)
               ?: fallbackStore?.getObject(clazz, key)
    }

    override fun remove(key: String) {
        cache.remove(key)
        fallbackStore?.remove(key)
    }

    /**
     * Reads only the primary cache and never consults fallbackStore.
     */
    override fun <T> getRaw(clazz: Class<T>, key: String): T? {
        return cache.get(clazz, key)
    }

    override fun <T> watch(clazz: Class<T>, key: String, defaultValue: T): Observable<T> = notImplementedObservable("not needed for testing")

    override fun reset() {
        cache.reset()
        fallbackStore?.reset()
    }
}
