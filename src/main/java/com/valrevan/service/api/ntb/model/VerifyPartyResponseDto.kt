/*
 * Holds the input hash, status and report id from a party verification; each field is nullable and
 * defaults to null.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VerifyPartyResponseDto(
        @SerializedName("verify_user_input_hash")
        val verifyUserInputHash: String? = null,

        @SerializedName("ev_status")
        val evStatus: String? = null,

        @SerializedName("ev_report_id")
        val evReportId: String? = null
) : Serializable
