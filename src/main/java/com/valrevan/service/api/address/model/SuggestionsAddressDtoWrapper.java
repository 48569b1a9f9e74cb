/*
 * Unwraps the JSON "suggestions" array into a list of address suggestions.
 */
package com.valrevan.service.api.address.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionsAddressDtoWrapper {
  @SerializedName("suggestions")
  public List<SuggestionAddressDto> mSuggestionAddressDtoList;
}
