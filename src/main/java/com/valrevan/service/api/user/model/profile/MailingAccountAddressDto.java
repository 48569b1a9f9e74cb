/*
 * One account entry in the update-addresses request. Its fields are final and set only by the
 * constructor.
 */
package com.valrevan.service.api.user.model.profile;

import com.google.gson.annotations.SerializedName;

public class MailingAccountAddressDto {
    @SerializedName("accountId")
    public final String accountId;
    @SerializedName("productCode")
    public final String productCode;
    @SerializedName("source")
    public final String source;
    @SerializedName("contractType")
    public final String contractType;
    @SerializedName("eConsentInd")
    public final String eConsentInd;
    @SerializedName("email")
    public final String email;

    /**
     * All six parameters are Strings, so passing them in the wrong order compiles but sends the
     * wrong keys; the order is accountId, productCode, source, contractType, eConsentInd, email.
     */
    public MailingAccountAddressDto(String accountId, String productCode, String source, String contractType, String eConsentInd, String email) {
        this.accountId = accountId;
        this.productCode = productCode;
        this.source = source;
        this.contractType = contractType;
        this.eConsentInd = eConsentInd;
        this.email = email;
    }
}
