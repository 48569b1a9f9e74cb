/*
 * One account entry in the update-email request. All fields are final and set only through the
 * constructor, so to change a value you build a new instance.
 */
package com.valrevan.service.api.user.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Account email dto model, used in the update email request
 */

public class AccountEmailDto {
    @SerializedName("accountId")
    public final String accountId;
    @SerializedName("productCode")
    public final String productCode;
    @SerializedName("source")
    public final String source;
    @SerializedName("contractType")
    public final String contractType;
    @SerializedName("email")
    public final String email;

    /**
     * All five parameters are Strings, so swapping two arguments still compiles; keep the call
     * order as accountId, productCode, source, contractType, email.
     */
    public AccountEmailDto(String accountId, String productCode, String source, String contractType, String email) {
        this.accountId = accountId;
        this.productCode = productCode;
        this.source = source;
        this.contractType = contractType;
        this.email = email;
    }
}
