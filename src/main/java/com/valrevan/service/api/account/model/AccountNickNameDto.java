/*
 * Pairs an account with its nickname; the field names differ from the JSON keys "nickname" and
 * "id".
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;

public class AccountNickNameDto {

    @SerializedName("accountNumber") public String accountNumber;

    @SerializedName("nickname") public String nickName;

    @SerializedName("id") public String accountId;

}
