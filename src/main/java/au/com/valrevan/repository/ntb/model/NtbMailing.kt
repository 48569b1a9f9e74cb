/*
 * Wraps one NtbAddress; NtbParty uses it for residential and mailing addresses.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

data class  NtbMailing (
    val ntbAddress: NtbAddress
): Serializable
