package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The outcome of a face login, with the tokens the server hands back for a recognised face. */
@Keep
data class FaceLoginResult @JvmOverloads constructor(
    @JvmField val success: Boolean,
    @JvmField val customerUUID: String? = null,
    @JvmField val interviewId: String? = null,
    @JvmField val interviewToken: String? = null,
    @JvmField val token: String? = null,
    @JvmField val transactionId: String? = null,
) {
    fun applyTransactionId(transactionId: String?): FaceLoginResult = copy(transactionId = transactionId)
}
