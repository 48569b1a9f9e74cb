/*
 * Keeps the feature toggle list in an encrypted repository and exposes it through the
 * EditableSettingsStore interface. Construction loads the persisted list and keeps it only if its
 * key set matches the current defaults; otherwise it saves the defaults. Every change goes through
 * enable or disable on the in-memory list, followed by a save of the whole list. A separate
 * persisted Boolean records whether the local toggles override the remote values.
 */
package app.featureflags

import app.payment2.EditableSettingsStore
import encrypted.storage.EncryptedRepository
import io.reactivex.Observable

/**
 *  Stores feature toggles in the encrypted repository.
 */
open class FeatureFlagManager(private val repository: EncryptedRepository) : EditableSettingsStore {

    private val flags: FeatureFlagList

    init {

        val storedFlags = repository.getObject(FeatureFlagList::class.java, KEY)
        val defaultFlags = defaultFlags()
        // Only key sets are compared, so values the user changed survive restarts until the set of
        // enum entries changes. For example, a stored list with an old key set gets a mismatch and
        // is overwritten with defaults.
        flags = if (storedFlags == null || !hasSameKeys(
                defaultFlags,
                storedFlags
            )
        ) {
            // No flags stored yet or the set of flags changed, store the default list
            saveFlags(defaultFlags)
            defaultFlags
        } else {
            storedFlags
        }
    }

    private fun hasSameKeys(
        defaultFlags: FeatureFlagList,
        storedFlags: FeatureFlagList
    ): Boolean {
        val defaultKeys = defaultFlags.flags.keys
        val storedKeys = storedFlags.flags.keys
        return storedKeys == defaultKeys
    }

    private fun saveFlags(featureFlags: FeatureFlagList) {
        repository.putValue(KEY, featureFlags)
    }

    override fun clearAll() {
    }

    /**
     * Reports whether the named toggle is on, not merely whether the key exists.
     */
    override fun contains(featureName: String): Boolean {
        return flags.isEnabled(featureName)
    }

    /** Whether the local toggles are in use instead of the remote values; off until set. */
    override fun isEnabled(): Boolean {
        return repository.getObject(Boolean::class.java, USER_OVERRIDE_REMOTE_CONFIG) ?: false
    }

    override fun setEnabled(enabled: Boolean) {
        repository.putValue(USER_OVERRIDE_REMOTE_CONFIG, enabled)
    }

    /**
     * Resets each toggle to its enum default; each addKey or removeKey call saves the whole list
     * again.
     */
    override fun refresh() {
        FeatureFlag.values().forEach {
            if (it.defaultValue) {
                addKey(it.key)
            } else {
                removeKey(it.key)
            }
        }
    }

    override fun addKey(featureName: String) {
        flags.enable(featureName)
        saveFlags(flags)
    }

    /**
     * Pairs each toggle's value with its description, for example "rsa_header" maps to (true, its
     * description text).
     */
    override fun allFeatureFlags() = flags.flags.map { (key, value) ->
        key to Pair(value, flags.descriptions[key])
    }.toMap()

    override fun observeState(): Observable<Boolean> {
        return Observable.empty()
    }

    override fun removeKey(featureName: String) {
        flags.disable(featureName)
        saveFlags(flags)
    }

    companion object{
        private const val KEY = "FeatureFlagList"
        private const val USER_OVERRIDE_REMOTE_CONFIG = "UserOverrideManuallyRemoteConfig"

        /**
         * Builds a list with every enum entry at its default value; also used to decide whether a
         * stored list is still current.
         */
        fun defaultFlags(): FeatureFlagList {
            val featureFlags = FeatureFlagList()

            val values = FeatureFlag.values()
            for (name in values) {
                featureFlags.add(name)
            }
            return featureFlags
        }
    }
}
