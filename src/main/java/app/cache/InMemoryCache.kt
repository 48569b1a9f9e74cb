/*
 * Keeps values in a map as strings produced by serializer, and deserializes them into the
 * requested class on each get. Access to the map is synchronized on the map itself. Each put
 * publishes its key on changeListener, so watch streams can re-read that key.
 */
package app.cache

import app.provider.Serializer
import io.reactivex.Observable

class InMemoryCache(
        private val serializer: Serializer,
        private val changeListener: io.reactivex.subjects.BehaviorSubject<String> = io.reactivex.subjects.BehaviorSubject.create()
) : Cache {

    private val map: MutableMap<String, String> = HashMap()

    /**
     * Merging in the key itself gives a watcher the current value at once; after that, only
     * changes to this key pass the filter.
     */
    private fun watchKey(key: String) = Observable.merge(changeListener, Observable.just(key)).filter { it == key }

    override fun put(key: String, value: Any) {

        synchronized(map) {
            map.put(key, serializer.serialize(value))

            // The key is published inside the lock, after the map holds the new value, so a
            // watcher re-reading the key sees the new value.
            changeListener.onNext(key)
        }
    }

    override fun <T> get(clazz: Class<T>, key: String): T? {
        synchronized(map) {
            val value: String? = map.get(key)

            return value?.let {
                serializer.deserialize(clazz, value)
            }
        }
    }

    override fun remove(key: String) {
        synchronized(map) {
            map.remove(key)
        }
    }

    /**
     * A missing key maps to defaultValue, so this stream emits defaultValue rather than null.
     */
    override fun <T> watch(clazz: Class<T>, key: String, defaultValue: T) = watchKey(key).map {
        get(clazz, key)
        ?: defaultValue
    }

    override fun reset() {
        synchronized(map) {
            map.clear()
        }
    }

}
