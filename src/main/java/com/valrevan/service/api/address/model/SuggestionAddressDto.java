/*
 * One address suggestion: its label comes from "partialAddress" and its id from "monikerId".
 */
package com.valrevan.service.api.address.model;

import com.google.gson.annotations.SerializedName;

public class SuggestionAddressDto {

  @SerializedName("partialAddress") public String label;

  @SerializedName("monikerId") public String id;

  @SerializedName("isPoBox") public boolean isPoBox;
}
