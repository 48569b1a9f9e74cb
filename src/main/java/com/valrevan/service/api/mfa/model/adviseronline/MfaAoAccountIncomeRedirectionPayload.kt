/*
 * Describes an income redirection request for one source account. It gives the nominated account
 * the income currently goes to and the one it should go to next, each by number, BSB, name and
 * description. It also carries the request id and the requester's name and requester_mac value.
 * Gson maps each snake_case key to its field, and every field is nullable.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MfaAoAccountIncomeRedirectionPayload(
    @SerializedName("source_account_number")
    val sourceAccountNumber: String?,
    @SerializedName("source_account_name")
    val sourceAccountName: String?,
    @SerializedName("source_account_product_desc")
    val sourceAccountProductDesc: String?,
    @SerializedName("new_description")
    val newDescription: String?,
    @SerializedName("new_nominated_account_no")
    val newNominatedAccountNo: String?,
    @SerializedName("new_nominated_account_bsb")
    val newNominatedAccountBsb: String?,
    @SerializedName("new_nominated_account_name")
    val newNominatedAccountName: String?,
    @SerializedName("existing_nominated_account_no")
    val existingNominatedAccountNo: String?,
    @SerializedName("existing_nominated_account_bsb")
    val existingNominatedAccountBsb: String?,
    @SerializedName("existing_nominated_account_name")
    val existingNominatedAccountName: String?,
    @SerializedName("existing_description")
    val existingDescription: String?,
    @SerializedName("request_id")
    val requestId: String?,
    @SerializedName("requester_mac")
    val requesterMac: String?,
    @SerializedName("requester_name")
    val requesterName: String?
) : Serializable
