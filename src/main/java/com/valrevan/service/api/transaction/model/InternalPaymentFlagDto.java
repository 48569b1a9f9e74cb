/*
 * Request body that sets one flag on a list of transaction ids.
 */
package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InternalPaymentFlagDto {

    @SerializedName("ids")
    public List<String> transactionIds;

    /**
     * The key contains a hyphen, so it cannot be a Java identifier and must be mapped by the
     * annotation.
     */
    @SerializedName("dont-compute")
    public boolean isInternalTransfer;
}
