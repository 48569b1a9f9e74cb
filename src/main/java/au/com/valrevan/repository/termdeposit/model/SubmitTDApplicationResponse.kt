package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

/**
 * data type for submit Term Deposit Application result
 */
data class SubmitTDApplicationResponse(
    val status: String? = null,
    val resourceId: String? = null,
    val channelId: String? = null,
    val bsb: String? = null,
    val accountNumber: String? = null,
    val accountName: String? = null
) : Serializable
