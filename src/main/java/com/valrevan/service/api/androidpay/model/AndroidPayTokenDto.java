/*
 * Holds the status, scheme, card type and intent strings returned for an Android Pay token.
 */
package com.valrevan.service.api.androidpay.model;

import com.google.gson.annotations.SerializedName;

public class AndroidPayTokenDto {

  @SerializedName("status") public String status;
  @SerializedName("scheme") public String scheme;
  @SerializedName("cardType") public String cardType;

  @SerializedName("intent") public String intent;

}
