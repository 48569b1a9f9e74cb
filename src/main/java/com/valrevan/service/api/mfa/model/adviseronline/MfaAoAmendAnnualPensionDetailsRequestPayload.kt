/*
 * Holds the JSON body for amending annual pension details. Gson maps each snake_case key onto a
 * nullable property, so any key missing from the JSON leaves its property null.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The before and after states are two UpdateDetails values, update_from and update_to;
 * account_details is a nullable list, not an empty one.
 */
data class MfaAoAmendAnnualPensionDetailsRequestPayload(
    @SerializedName("request_id")
    val requestId: String?,
    @SerializedName("source_account_number")
    val sourceAccountNumber: String?,
    @SerializedName("source_account_name")
    val sourceAccountName: String?,
    @SerializedName("source_account_product_desc")
    val sourceAccountProductDesc: String?,
    @SerializedName("update_from")
    val updateFrom: UpdateDetails?,
    @SerializedName("update_to")
    val updateTo: UpdateDetails?,
    @SerializedName("authorisation")
    val authorisation: String?,
    @SerializedName("update_detail")
    val updateDetail: String?,
    @SerializedName("account_details")
    val accountDetails: List<AccountDetail>?
): Serializable
