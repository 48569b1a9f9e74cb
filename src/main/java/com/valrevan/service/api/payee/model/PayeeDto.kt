/*
 * Holds one payee as Gson reads and writes it, and translates its payment type between the JSON
 * value and the value app code uses. The raw type lives in the private payeeType field under the
 * JSON key paymentType. The public paymentType property has no backing field, so Gson handles only
 * the raw form and callers see only the translated one.
 */
package com.valrevan.service.api.payee.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayeeDto(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("paymentType")
    private var payeeType: String? = null,

    @SerializedName("billerCode")
    var billerCode: String? = null,

    @SerializedName("reference")
    var reference: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("bsb")
    var bsb: String? = null,

    @SerializedName("shortName")
    var shortName: String? = null,

    @SerializedName("accountNumber")
    var accountNumber: String? = null,

    @SerializedName("accountName")
    var accountName: String? = null,

    @SerializedName("payId")
    var payId: String? = null,

    @SerializedName("payIdName")
    var payIdName : String? = null,

    @SerializedName("payIdType")
    var payIdType : String? = null,

    @SerializedName("warning")
    var warning: String? = null,

    @SerializedName("favourite")
    var favourite: Boolean? = null,

    @SerializedName("nickname")
    var nickname: String? = null,

    @SerializedName("meta")
    var meta: PayeeMetaDto? = null
) : Serializable {
    companion object {
        const val PAYEE_TYPE_FUNDS_TRANSFER = "funds_transfer"
        const val PAYEE_TYPE_NPP = "pay_id"
        const val PAYEE_TYPE_BPAY = "bpay"
    }

    var paymentType: String?
        get() {
            // Only pay_id is renamed: a payee read with "pay_id" reports "npp", while
            // funds_transfer, bpay, null and unknown values pass through unchanged.
            return when (payeeType) {
                PAYEE_TYPE_FUNDS_TRANSFER -> "funds_transfer"
                PAYEE_TYPE_NPP -> "npp"
                PAYEE_TYPE_BPAY -> "bpay"
                else -> payeeType
            }
        }
        set(value) {
            // This reverses the getter, so setting "npp" stores "pay_id" and a later read returns
            // "npp" again. Any other value, including null, is stored as given.
            payeeType = when (value) {
                "funds_transfer" -> PAYEE_TYPE_FUNDS_TRANSFER
                "npp" -> PAYEE_TYPE_NPP
                "bpay" -> PAYEE_TYPE_BPAY
                else -> value
            }
        }
}
