/*
 * Adds to KeyValueStore2 typed reads of ints, longs, booleans, flags and string sets with caller
 * defaults, contains checks that take a value, and string observation with or without a default.
 */
package app.payment2

import io.reactivex.Observable

interface PrimitiveConfigStore : KeyValueStore2 {
    fun containsInt(key: String, value: Int): Boolean
    fun containsInSet(key: String, value: Set<String>): Boolean
    fun containsLong(key: String, value: Long): Boolean
    fun getBooleanOrDefault(key: String, default: Boolean): Boolean
    fun getFlag(featureName: String, default: Boolean): Boolean
    fun getIntOrDefault(key: String, default: Int): Int
    fun getLongOrDefault(key: String, default: Long): Long
    fun getStringSet(key: String): Set<String>?
    fun observeString(key: String): Observable<String>
    fun observeStringOrDefault(key: String, default: String): Observable<String>
}
