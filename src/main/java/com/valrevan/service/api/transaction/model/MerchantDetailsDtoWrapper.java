package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for Merchant details response
 */
public class MerchantDetailsDtoWrapper {

    /**
     * Merchant details arrive under the JSON key "data" as a single object.
     */
    @SerializedName("data")
    public MerchantDetailsDto merchantDetailsDto;
}
