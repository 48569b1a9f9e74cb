/*
 * Holds transaction metadata: tags, category, address, location, flags, logo name and notes. The
 * no-argument constructor lets field initialisers run during Gson parsing, which is why
 * showApplyAll gets its false default.
 */
package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionMetaDto {

    public TransactionMetaDto() {
    }

    @SerializedName("tags")
    public List<String> tags;

    @SerializedName("category")
    public String category;

    @SerializedName("address")
    public String address;

    @SerializedName("mcc")
    public String mcc;

    @SerializedName("merchantId")
    public String merchantId;

    @SerializedName("location")
    public LocationDto location;

    @SerializedName("flags")
    public TransactionFlagsDto flagsDto ;

    /**
     * The JSON key is "m_logo".
     */
    @SerializedName("m_logo")
    public String logoName;

    @SerializedName("notes")
    public String notes;

    /**
     * This is a boxed Boolean, so it defaults to false when the key is missing but can still be
     * null if the JSON sends null.
     */
    @SerializedName("showApplyAll")
    public Boolean showApplyAll = false;
}
