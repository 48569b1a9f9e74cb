/*
 * Holds a party registration result; only authCodeDetails cannot be null.
 */
package au.com.valrevan.repository.ntb.model

data class NtbRegisterPartyResponse(val requestId: String?, val mac: String?, val partyId: String?, val authCodeDetails: NtbAuthCodeDetails)
