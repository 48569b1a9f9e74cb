/*
 * Read access to stored values by key, plus bulk retrieval and clearing.
 */
package app.payment2

interface KeyValueStore {
    fun getString2(key: String): String?
    fun <T> getObject(kls: Class<T>, key: String): T?
    fun getLong(key: String): Long
    fun getAll(): Map<String, String>
    fun clearAll()
}
