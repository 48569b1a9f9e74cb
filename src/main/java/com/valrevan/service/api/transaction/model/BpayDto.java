/*
 * Payee details for a BPAY-style payment: a reference number and a code.
 */
package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

public class BpayDto extends Dto {

    public BpayDto() {
    }
    /**
     * The JSON key is "referenceNo".
     */
    @SerializedName("referenceNo")
    public String referenceNumber;

    @SerializedName("code")
    public String code;
}
