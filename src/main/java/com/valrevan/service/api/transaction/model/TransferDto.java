/*
 * Payee details for a transfer: an account number and a bsb value.
 */
package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

public class TransferDto extends Dto {

    public TransferDto() {
    }

    /**
     * The JSON key is "accountNo".
     */
    @SerializedName("accountNo")
    public String accountNumber;

    @SerializedName("bsb")
    public String bsb;


}
