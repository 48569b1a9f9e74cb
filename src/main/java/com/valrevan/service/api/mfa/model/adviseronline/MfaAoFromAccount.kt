/*
 * Describes a source account by name, number, product name and optional meta. Every field defaults
 * to null, so the no-argument constructor works.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MfaAoFromAccount(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("product_name")
    var productName: String? = null,
    @SerializedName("meta")
    var meta: MfaAoMeta? = null,
) : Serializable
