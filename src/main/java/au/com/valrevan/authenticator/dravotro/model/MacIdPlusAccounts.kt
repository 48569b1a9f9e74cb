/*
 * A serializable wrapper around a list of MacIdPlusAccount records.
 */
package au.com.valrevan.authenticator.dravotro.model

import java.io.Serializable

data class MacIdPlusAccounts(val accounts: List<MacIdPlusAccount>): Serializable
