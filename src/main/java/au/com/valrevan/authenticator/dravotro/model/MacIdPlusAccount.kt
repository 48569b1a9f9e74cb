/*
 * A serializable record of one account: user id, mac, alias, name and a profile picture string,
 * all of them non-null.
 */
package au.com.valrevan.authenticator.dravotro.model

import java.io.Serializable

data class MacIdPlusAccount(val userId: String,
                            val mac: String,
                            val alias: String,
                            val name: String,
                            val profilePicture: String): Serializable
