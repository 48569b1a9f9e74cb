/*
 * Pairs source and destination account details with a transfer date, which is bound to the JSON
 * key transferDate and kept as an unparsed string.
 */
package com.valrevan.service.api.payment.model;

import com.google.gson.annotations.SerializedName;

public class TimingPaymentRequestDto {

  @SerializedName("from")
  public TimingAccountDetailsDto from;
  @SerializedName("to")
  public TimingAccountDetailsDto to;
  @SerializedName("transferDate")
  public String date;

}
