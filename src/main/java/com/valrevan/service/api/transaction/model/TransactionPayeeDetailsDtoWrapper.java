/*
 * Unlike the other "data" wrappers, this key holds a list of payee details, not a single object.
 */
package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionPayeeDetailsDtoWrapper {
    @SerializedName("data")
    public List<TransactionPayeeDetailsDto> transactionPayeeDetailsDto;
}
