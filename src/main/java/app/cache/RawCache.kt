/*
 * Extends Cache with getRaw, a second typed read that LayeredCache limits to its primary cache.
 */
package app.cache

interface RawCache : Cache {

    fun <T> getRaw(clazz: Class<T>, key: String): T?
}
