/*
 * Describes an account's product with its key, type, name, BIN, loan type and issuer; hasRewards
 * reads false when the key is absent.
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;

public class ProductDto {

    @SerializedName("productKey")
    public String productKey;

    @SerializedName("productType")
    public String productType;

    @SerializedName("productName")
    public String productName;

    @SerializedName("bin")
    public String bin;

    @SerializedName("hasRewards")
    public boolean hasRewards;

    @SerializedName("loanType")
    public String loanType;

    @SerializedName("issuer")
    public String issuer;

}
