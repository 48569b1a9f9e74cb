/*
 * Maps the JSON arrays "accounts" and "facilities" into two lists; an absent key leaves its list
 * null.
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountListAndFacilityListDto {

    @SerializedName("accounts")
    public List<AccountDto> accountDtoList;

    @SerializedName("facilities")
    public List<FacilityDto> facilityDtoList;
}
