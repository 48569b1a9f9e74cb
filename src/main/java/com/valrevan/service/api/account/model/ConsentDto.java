/*
 * Holds two consent values as plain strings, read from their JSON keys.
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;

public class ConsentDto {

    @SerializedName("creditLimitIncreaseInvite")
    public String creditLimitIncreaseInvite;

    @SerializedName("overlimit")
    public String overlimit;
}
