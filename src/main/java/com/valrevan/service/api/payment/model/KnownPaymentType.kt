/*
 * Payment types whose JSON names mix capitalised words, camelCase and "_Recurring" suffixes. Input
 * is matched against the serialized string, not the constant name.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

enum class KnownPaymentType {
    @SerializedName("Internal")
    INTERNAL,

    /**
     * Reads and writes "External" despite the constant's spelling.
     */
    @SerializedName("External")
    EXTRENAL,

    @SerializedName("BPAY")
    BPAY,

    @SerializedName("fundsTransfer")
    FUND_TRANSFER,

    @SerializedName("bpayPayment")
    BPAY_PAYMENT,

    @SerializedName("groupPayment")
    GROUP_PAYMENT,

    @SerializedName("rtgsPayment")
    RTGS_PAYMENT,

    /**
     * Serialized as "bpayUpload", which differs from the constant name.
     */
    @SerializedName("bpayUpload")
    BPAY_PAYLOAD,

    @SerializedName("Internal_Recurring")
    INTERNAL_RECURRING,

    @SerializedName("External_Recurring")
    EXTERNAL_RECURRING,

    @SerializedName("BPAY_Recurring")
    BPAY_RECURRING,
}
