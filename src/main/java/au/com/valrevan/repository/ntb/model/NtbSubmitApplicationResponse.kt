package au.com.valrevan.repository.ntb.model

import java.io.Serializable
import java.util.Calendar

/**
 * Contains the response data from the submit application call
 */
data class NtbSubmitApplicationResponse(
        val status: SubmitStatus,
        val authCode: String? = null,
        val createdDate: Calendar? = null,
        val timeToLiveInDays: Int? = null,
        val resourceId: String?,
        val productId: String? = null, // not retrieved from API response
        val bsb: String? = null,
        val accountNumber: String? = null,
        val accountName: String? = null,
        val channelId: String? = null,
        val mac: String? = null // not retrieved from API response
) : Serializable
