/*
 * Request body that registers a PayID against a linked account resource.
 */
package com.valrevan.service.api.npp.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

/**
 * Unlike RegisterNppResponseDto, every field here is non-null and has no default. Each value must
 * therefore be given at construction.
 */
class RegisterNppRequestDto(@SerializedName("enc_npp_pay_id") val id: String,
                            @SerializedName("pay_id_type") val payIdType: String,
                            @SerializedName("resource_id") val linkedAccountResourceId: String,
                            @SerializedName("account_name") val linkedAccountName: String,
                            @SerializedName("pay_id_name") val payIdName: String) : Dto()
