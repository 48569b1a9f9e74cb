package au.com.valrevan.repository.ntb.model

import java.io.Serializable

/**
 * Every field defaults to null, so any may be absent.
 */
data class VerifyPartyResponse(
    val verifyUserInputHash: String? = null,
    val evStatus: String? = null,
    val evReportId: String? = null
) : Serializable
