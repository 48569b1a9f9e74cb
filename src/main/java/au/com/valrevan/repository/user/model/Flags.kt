/*
 * Three nullable flags, where null keeps "not supplied" apart from false.
 */
package au.com.valrevan.repository.user.model

data class Flags(
    val isReadOnly: Boolean? = null,
    val isFromProfile: Boolean? = null,
    val isUsedByAnotherAccountHolder: Boolean? = null
)
