/*
 * Adds a time limit to a Cache. Values are kept in cacheObject, and their expiry times in
 * milliseconds are kept under the same key in cacheTime. put writes both, and get returns a value
 * only while its stored expiry is still ahead. remove and reset clear both stores.
 */
package app.cache

import io.reactivex.Observable

// Cache whose entries are only returned until ttlSeconds have passed since they were stored.
class ExpiringCache(
        private val cacheObject: Cache,
        private val cacheTime: Cache,
        private val ttlSeconds: Int) : Cache {

    companion object {
    }

    /**
     * Multiplying by 1000L makes the product a Long, so a large ttlSeconds cannot overflow Int.
     * For example, 60 gives the current time plus 60000 ms.
     */
    private fun expiryTime(): Long = System.currentTimeMillis() + ttlSeconds * 1000L

    private fun isValid(expiry: Long, now: Long): Boolean = now < expiry

    override fun put(key: String, value: Any) {
        cacheObject.put(key, value)
        cacheTime.put(key, expiryTime())
    }

    override fun <T> get(clazz: Class<T>, key: String): T? {
        val value = cacheObject.get(clazz, key)
        if (value != null) {
            val expiry = cacheTime.get(Long::class.java, key)
            val now = System.currentTimeMillis()
            // A value with no expiry entry counts as expired. The strict less-than means that at
            // exactly the expiry time the value is gone. Expired entries stay stored.
            val valid = expiry != null && isValid(expiry, now)
            if (valid) {
                return value
            }
        }

        return null
    }

    override fun remove(key: String) {
        cacheObject.remove(key)
        cacheTime.remove(key)
    }

    /**
     * Delegates to cacheObject without looking at expiry times.
     */
    override fun <T> watch(clazz: Class<T>, key: String, defaultValue: T): Observable<T> = cacheObject.watch(clazz, key, defaultValue)

    override fun reset() {
        cacheObject.reset()
        cacheTime.reset()
    }
}
