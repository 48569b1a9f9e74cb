/*
 * Serializable card choice: optional card type, opt-in flag and Address, all defaulting to null.
 */
package au.com.valrevan.repository.ntb.model

import au.com.valrevan.repository.user.model.Address
import java.io.Serializable

data class CardDetails(
    val cardType: String? = null,
    val isOptedIn: Boolean? = null,
    val address: Address? = null
) : Serializable
