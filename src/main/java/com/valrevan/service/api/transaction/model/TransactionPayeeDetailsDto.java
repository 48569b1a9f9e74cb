package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

/**
 * {@link TransactionPayeeDetailsDto}
 * <p>
 * Response for transaction payee details for a transaction
 */
public class TransactionPayeeDetailsDto extends Dto {

    public TransactionPayeeDetailsDto() {
    }

    /**
     * The transfer and bpay values are separate nested objects. Either is null when its key is
     * absent.
     */
    @SerializedName("type")
    public String type;

    @SerializedName("transfer")
    public TransferDto transferDtoDto;

    @SerializedName("bpay")
    public BpayDto bpayDto;
}
