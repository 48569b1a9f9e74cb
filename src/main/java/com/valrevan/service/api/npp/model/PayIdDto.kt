/*
 * Models one PayID entry read through Gson, mapping snake_case JSON keys onto Kotlin properties,
 * with a nested PayIdFlagsDto for the entry's flags.
 */
package com.valrevan.service.api.npp.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor, and any
 * key can be missing from the payload. Both the npp_pay_id and enc_npp_pay_id keys are mapped.
 */
data class PayIdDto(@SerializedName("npp_pay_id") val id: String? = null,
                    @SerializedName("pay_id_type") val type: String? = null,
                    @SerializedName("status") val status: String? = null,
                    @SerializedName("status_description") val statusDescription: String? = null,
                    @SerializedName("pay_id_name") val payIdName: String? = null,
                    @SerializedName("account_id") val linkedAccountId: String? = null,
                    @SerializedName("resource_id") val linkedResourceId: String? = null,
                    @SerializedName("enc_npp_pay_id") val encryptedPayId: String? = null,
                    @SerializedName("flags") val flags: PayIdFlagsDto? = null)
