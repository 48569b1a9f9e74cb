package app.analytics

import android.content.Context
import android.content.SharedPreferences
import app.payment2.KeyValueStore
import app.payment2.SettingsStore
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The app's remote configuration: values that the bank sets for every install (such as
 * `app_force_upgrade`, the lowest version code that may still run) and the remote feature flags (a
 * flag is on when its value is "true"). The last fetched values are kept in the app's preferences
 * ([PREFERENCES]) and read from there; [update] stores a new set.
 */
class RemoteConfigManager(context: Context) : KeyValueStore, SettingsStore {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val changes = BehaviorSubject.createDefault(true)
    private val gson = Gson()

    /** Stores [values] over the ones kept. */
    fun update(values: Map<String, String>) {
        preferences.edit().apply { values.forEach { (key, value) -> putString(key, value) } }.commit()
        changes.onNext(true)
    }

    override fun getString2(key: String): String? = preferences.getString(key, null)

    override fun <T> getObject(kls: Class<T>, key: String): T? =
        getString2(key)?.let { runCatching { gson.fromJson(it, kls) }.getOrNull() }

    /** The value as a number; 0 when it is missing or not a number. */
    override fun getLong(key: String): Long = getString2(key)?.trim()?.toLongOrNull() ?: 0L

    override fun getAll(): Map<String, String> =
        preferences.all.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap()

    override fun clearAll() {
        preferences.edit().clear().commit()
        changes.onNext(true)
    }

    override fun contains(key: String): Boolean = getString2(key).toBoolean()

    override fun observeState(): Observable<Boolean> = changes

    companion object {
        const val PREFERENCES = "remote_config"
        const val FORCE_UPGRADE = "app_force_upgrade"
    }
}
