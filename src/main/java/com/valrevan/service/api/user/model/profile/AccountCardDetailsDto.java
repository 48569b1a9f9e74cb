/*
 * Card details for an account, holding both the full card number and its masked form as strings.
 */
package com.valrevan.service.api.user.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Account card details dto model
 */

public class AccountCardDetailsDto {

    @SerializedName("cardNo")
    public String cardNumber;

    @SerializedName("maskedCardNo")
    public String maskedCardNo;
}
