/*
 * Pairs a required mac with an optional alias, and is Serializable as a whole.
 */
package au.com.valrevan.repository.user.model

import java.io.Serializable

data class PasswordState(val mac: String, val alias: String?) : Serializable
