package app.payment2


/**
 * Extends MfaChallenge with enabling, refresh and key editing.
 */
interface EditableSettingsStore : MfaChallenge {
    fun isEnabled(): Boolean
    fun setEnabled(newValue: Boolean)
    fun refresh()
    fun addKey(text: String)
    val validations: Map<String, Pair<Boolean, String>>
    fun removeKey(key: String)
}
