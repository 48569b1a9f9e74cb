/*
 * Holds one account's resource ID, with optional names and BSB account number, serializably.
 */
package au.com.valrevan.repository.npp.model

import java.io.Serializable

data class AccountData(val resourceId: String,
                       val effectiveName: String?,
                       val accountName: String?,
                       val bsbAccountNumber: String?) : Serializable
