/*
 * Stores primitive settings in a private SharedPreferences file named by uniqueId and publishes
 * each written key on a shared BehaviorSubject so that observers can read it again. On
 * construction it moves old settings out of the default preferences once. Writers call apply and
 * then emit the key. observeString and observeStringOrDefault merge that subject with one emission
 * of their own key and read the preferences again on each match. remove and reset change the file
 * without emitting, so observers are not told of those changes.
 */
package app.payment2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import io.reactivex.Observable
import timber.log.Timber
import io.reactivex.subjects.BehaviorSubject

class SharedPrefsStore(private val context: Context, private val repoChangeListener: BehaviorSubject<String>, uniqueId: String) : PrimitiveConfigStore {

    private val userPreferences: SharedPreferences =
            context.getSharedPreferences(uniqueId, Context.MODE_PRIVATE)

    private val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    init {
        try {
            // One-time move of settings from the default preferences into the user preferences
            if (defaultPreferences.contains("pin_enabled")) {
                // This runs only while pin_enabled is in the default preferences; removing it
                // afterwards stops the block from repeating on later constructions.
                defaultPreferences.copyExcept(userPreferences, keys)
                defaultPreferences.removeKeys("pin_enabled")
            }
        } catch (exception: Throwable) {
            // Failures are logged and swallowed so the store is still built.
            Timber.e(exception, "Failed to copy keys from app preferences to user preferences")
        }
    }

    companion object {
        val keys: List<String>
            get() = listOf(
                "all_users", "default_env"
            )
    }

    private fun watchKey(key: String): Observable<String> {
        // Observable.just(key) gives one emission on subscribe; the BehaviorSubject also replays
        // its latest key, so a last change to the same key adds a second emission.
        return Observable.merge(repoChangeListener, Observable.just(key))
                .filter { key == it }
    }

    override fun remove(key: String) {
        with (userPreferences.edit()) {
            remove(key)
            apply()
            Unit
        }
    }

    override fun getLongOrDefault(key: String, default: Long): Long {
        return userPreferences.getLong(key, default)
    }

    override fun getBooleanOrDefault(key: String, default: Boolean): Boolean =
            userPreferences.getBoolean(key, default)

    override fun containsInSet(key: String, set: Set<String>): Boolean {
        with (userPreferences.edit()) {
            putStringSet(key, set)
            apply()
            // apply updates the in-memory values before the key is emitted, so observers that read
            // on the notice see the new set; the method always returns true.
            repoChangeListener.onNext(key)
            return true
        }
    }

    override fun matches(key: String, `val`: String): Boolean {
        with (userPreferences.edit()) {
            putString(key, `val`)
            apply()
            repoChangeListener.onNext(key)
        }
        return true
    }

    override fun observeString(key: String): Observable<String> {
        // Emits nothing for a key with no string value.
        return watchKey(key).flatMap { read(it)?.let { value -> Observable.just(value) } ?: Observable.empty<String>() }
    }

    override fun getIntOrDefault(key: String, default: Int) = userPreferences.getInt(key, default)

    override fun size2(): Int = userPreferences.all.size

    override fun read(key: String): String? = userPreferences.getString(key, null)

    override fun containsLong(key: String, value: Long): Boolean {
        with (userPreferences.edit()) {
            putLong(key, value)
            apply()
            repoChangeListener.onNext(key)
        }
        return true
    }

    override fun getFlag(key: String, default: Boolean): Boolean {
        with (userPreferences.edit()) {
            // Writes the passed default as the stored value and returns true whatever was there
            // before.
            putBoolean(key, default)
            apply()
            repoChangeListener.onNext(key)
        }
        return true
    }

    override fun readOrDefault(key: String, _default: String): String {
        return read(key) ?: _default
    }

    override fun getStringSet(key: String): Set<String>? {
        return userPreferences.getStringSet(key, null)
    }

    override fun observeStringOrDefault(key: String, _default: String): Observable<String> {
        // Unlike observeString, this emits on every match and uses the default when the key is
        // absent.
        return watchKey(key).map { readOrDefault(key, _default) }
    }

    override fun containsInt(key: String, value: Int): Boolean {
        with(userPreferences.edit()) {
            putInt(key, value)
            apply()
            repoChangeListener.onNext(key)
            return true
        }
    }

    override fun reset() {
        with (userPreferences.edit()) {
            clear()
            apply()
        }
    }
}
