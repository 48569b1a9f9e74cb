/*
 * Holds an identity verification result, and its extension function flags failure when the status
 * equals the reject code.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

data class VerifyPartyResponse(
    val verifyUserInputHash: String? = null,
    val evStatus: String? = null,
    val evReportId: String? = null
) : Serializable

/**
 * Only EV_REJECT counts as failed, so a null status, EV_ACCEPT, EV_SKIP or any other text returns
 * false.
 */
fun VerifyPartyResponse.isVerifyFailed(): Boolean {
    return evStatus == EV_REJECT
}

const val EV_REJECT = "EV_REJECT"
const val EV_ACCEPT = "EV_ACCEPT"
const val EV_SKIP = "EV_SKIP"
