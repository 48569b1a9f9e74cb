package app.payment2


/**
 * Extends MfaChallenge with enabling, refresh and key editing.
 */
interface EditableSettingsStore : MfaChallenge {
    fun isEnabled(): Boolean
    fun setEnabled(newValue: Boolean)
    fun refresh()
    fun addKey(text: String)
    /** Each flag by name: whether it is on, and its description (null when it has none). */
    fun allFeatureFlags(): Map<String, Pair<Boolean, String?>>
    fun removeKey(key: String)
}
