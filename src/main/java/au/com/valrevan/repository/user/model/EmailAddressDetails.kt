/*
 * Wraps exactly one non-null Flags value, whose fields may be null.
 */
package au.com.valrevan.repository.user.model

data class EmailAddressDetails(val flags: Flags)
