/*
 * Reply to a registration that uses the same JSON keys as RegisterNppRequestDto and adds whatever
 * MfaChallengeRequiredDto declares.
 */
package com.valrevan.service.api.npp.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto

/**
 * All fields are nullable and default to null, so a reply that omits any key still maps.
 */
class RegisterNppResponseDto(@SerializedName("enc_npp_pay_id") val id: String? = null,
                             @SerializedName("pay_id_type") val payIdType: String? = null,
                             @SerializedName("resource_id") val linkedAccountResourceId: String? = null,
                             @SerializedName("account_name") val linkedAccountName: String? = null,
                             @SerializedName("pay_id_name") val payIdName: String? = null) : MfaChallengeRequiredDto()
