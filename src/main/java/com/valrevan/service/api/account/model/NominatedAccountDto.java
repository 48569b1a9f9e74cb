/*
 * Holds the name, number and BSB of a nominated account, each read from the JSON key of the same
 * name.
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;

public class NominatedAccountDto {

    @SerializedName("accountName")
    public String accountName;

    @SerializedName("accountNumber")
    public String accountNumber;

    @SerializedName("bsb")
    public String bsb;
}
