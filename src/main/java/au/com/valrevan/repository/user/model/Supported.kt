/*
 * Carries one non-null Boolean with no default, so callers must always supply it.
 */
package au.com.valrevan.repository.user.model

data class Supported(val emailAddress: Boolean)
