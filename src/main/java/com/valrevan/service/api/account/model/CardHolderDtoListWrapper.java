/*
 * Unwraps the JSON "data" array into a list of card holders.
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardHolderDtoListWrapper {
  @SerializedName("data") public List<CardHolderDto> mCardHolderDtoList;

}
