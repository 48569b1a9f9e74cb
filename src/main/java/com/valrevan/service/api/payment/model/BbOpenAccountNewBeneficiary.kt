/*
 * Describes a new beneficiary's address, addressee and tax details read by Gson; the tax detail is
 * exposed only when skipped is false.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbOpenAccountNewBeneficiary(
        @SerializedName("address")
        var address: PostalAddress? = null,

        @SerializedName("addressee")
        var addressee: BbOpenAccountNewBeneficiaryAddressee? = null,

        @SerializedName("tax_identification_detail")
        var taxIdentificationDetail: String? = null,

        @SerializedName("tax_detail_provided")
        var taxDetailProvided: TaxDetailProvided? = null,

        @SerializedName("skipped")
        var skipped: Boolean? = null,

        var isLast: Boolean = false
) : Serializable {

    /**
     * Returns taxDetailProvided only when skipped is exactly false; a true or null skipped gives
     * null.
     */
    val taxDetailProvidedStatus: TaxDetailProvided?
        get() = if (skipped == false) taxDetailProvided else null

}
