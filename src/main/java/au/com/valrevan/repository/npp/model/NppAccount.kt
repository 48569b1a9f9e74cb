/*
 * Pairs an account's resource ID with its non-null name, serializably.
 */
package au.com.valrevan.repository.npp.model

import java.io.Serializable

data class NppAccount(
        val resourceId: String,
        val accountName: String
) : Serializable {
}
