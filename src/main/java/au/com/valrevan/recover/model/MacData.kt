/*
 * Immutable recovery form state: name and the three-part date of birth each carry a validated
 * flag, but email does not.
 */
package au.com.valrevan.recover.model

data class MacData(
    val name: String? = null,
    val hasValidatedName: Boolean = false,
    val dobDay: String? = null,
    val dobMonth: String? = null,
    val dobYear: String? = null,
    val hasValidatedDob: Boolean = false,
    val email: String? = null
)
