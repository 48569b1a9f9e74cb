/*
 * Serializable holder mapping toggle keys to on/off values, plus a separate key-to-description
 * map, which FeatureFlagManager persists as one object.
 */
package app.featureflags

import java.io.Serializable

class FeatureFlagList : Serializable {
    private val flagStore = mutableMapOf<String, Boolean>()
    private val descriptionStore = mutableMapOf<String, String>()
    /**
     * Each read returns a fresh copy, so callers cannot change the store through it.
     */
    val flags: Map<String, Boolean>
        get() {
            return flagStore.toMap()
        }

    val descriptions: Map<String, String>
        get() {
            return descriptionStore.toMap()
        }

    fun add(featureFlag: FeatureFlag) {
        flagStore[featureFlag.key] = featureFlag.defaultValue
        featureFlag.description?.let{ descriptionStore[featureFlag.key] = it }
    }

    /**
     * Any name is accepted; an unknown one becomes a new entry, and FeatureFlagManager replaces a
     * persisted list with extra keys by the defaults on its next construction.
     */
    fun disable(name: String) {
        flagStore[name] = false
    }

    fun enable(name: String) {
        flagStore[name] = true
    }

    /**
     * A missing key gives null, which is not true, so unknown names read as off.
     */
    fun isEnabled(featureName: String): Boolean {
        return flagStore[featureName] == true
    }
}
