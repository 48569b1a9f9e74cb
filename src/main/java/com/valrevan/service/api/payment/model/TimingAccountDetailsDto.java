/*
 * Account details used as both from and to in TimingPaymentRequestDto. The reference field is
 * bound to the JSON key billerReference, and all fields are nullable strings.
 */
package com.valrevan.service.api.payment.model;

import com.google.gson.annotations.SerializedName;

public class TimingAccountDetailsDto {

  @SerializedName("bsb")
  public String bsb;
  @SerializedName("accountNumber")
  public String accountNumber;
  @SerializedName("billerCode")
  public String billerCode;
  @SerializedName("billerReference")
  public String reference;
  @SerializedName("accountId")
  public String accountId;

}
