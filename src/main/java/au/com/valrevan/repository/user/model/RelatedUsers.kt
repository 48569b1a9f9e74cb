/*
 * Like PasswordState, but both mac and alias are optional and default to null.
 */
package au.com.valrevan.repository.user.model

import java.io.Serializable

data class RelatedUsers(val mac: String? = null, val alias: String? = null) : Serializable
