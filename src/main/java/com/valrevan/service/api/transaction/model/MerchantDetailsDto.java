/*
 * Merchant details from the merchant lookup response, all read as strings.
 */
package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

/**
 * Response for getting merchants details
 */
public class MerchantDetailsDto extends Dto {

    @SerializedName("name")
    public String name;

    @SerializedName("address")
    public String address;

    @SerializedName("friendlyName")
    public String friendlyName;

    @SerializedName("city")
    public String city;

    @SerializedName("merchantId")
    public String merchantId;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    /**
     * The JSON key is "url"; the field is named urlLink.
     */
    @SerializedName("url")
    public String urlLink;

    public MerchantDetailsDto() {
    }
}
