/*
 * Declares string key-value reads, removal, value comparison, counting and reset, without an
 * implementation.
 */
package app.payment2

interface KeyValueStore2 {
    fun read(key: String): String?
    fun readOrDefault(key: String, defaultValue: String): String
    fun remove(key: String)
    fun matches(key: String, value: String): Boolean
    fun size2(): Int
    fun reset()
}
