/*
 * Carries the outcome of submitting an offset account application, such as the new account's
 * number, name and BSB, and can be Java-serialized.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

data class SubmitOffsetApplicationResponse(
    val status: String? = null,
    val accountNumber: String? = null,
    val accountName: String? = null,
    val resourceId: String? = null,
    val channelId: String? = null,
    val bsb: String? = null,
    val id: String? = null,
    val timeToLive: Int? = null,
    val createdDate: String? = null
) : Serializable {
    companion object {
        /**
         * Holds the lowercase text "active" for comparing with status, and an equals comparison is
         * case-sensitive.
         */
        const val OFFSET_STATUS_ACTIVE = "active"
    }
}
