/*
 * Holds a person's name; only the middle name may be absent.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

data class NtbName(
    val firstName: String,
    val middleName: String? = null,
    val lastName: String
): Serializable
