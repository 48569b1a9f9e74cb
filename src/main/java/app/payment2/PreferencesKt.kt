/*
 * Bulk helpers for SharedPreferences: copying all entries except excluded keys into another store,
 * removing several keys, and `in` checks. Each write batches through one editor and commits with
 * apply.
 */
package app.payment2

import android.content.SharedPreferences

fun SharedPreferences.copyExcept(dest: SharedPreferences, whitelistedKeys: List<String>) {
    val editor = dest.edit()
    for ((key, value) in this.all) {
        if (key !in whitelistedKeys) {
            // Only the six stored types are copied; any other value is passed over.
            when (value) {
                is String -> editor.putString(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Boolean -> editor.putBoolean(key, value)
            }
        }
    }
    editor.apply()
}

fun SharedPreferences.removeKeys(vararg userKeys: String) {
    val editor = this.edit()
    for (key in userKeys) {
        editor.remove(key)
    }
    editor.apply()
}

operator fun SharedPreferences.contains(userKey: String): Boolean = this.contains(userKey)
