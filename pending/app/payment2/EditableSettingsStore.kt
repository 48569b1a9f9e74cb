package app.payment2

import tuples.ValuePair

/**
 * Extends MfaChallenge with enabling, refresh and key editing.
 */
interface EditableSettingsStore : MfaChallenge {
    fun isEnabled(): Boolean
    fun setEnabled(newValue: Boolean)
    fun refresh()
    fun addKey(text: String)
    val validations: Map<String, ValuePair<Boolean, String>>
    fun removeKey(key: String)
}
