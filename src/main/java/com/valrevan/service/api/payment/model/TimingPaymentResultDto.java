/*
 * A Dto holding two dates as unparsed strings, bound to the JSON keys leaving and arriving.
 */
package com.valrevan.service.api.payment.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

public class TimingPaymentResultDto extends Dto {

  @SerializedName("leaving")
  public String datePaymentLeavingAccount;
  @SerializedName("arriving")
  public String datePaymentArrivingInPayeeAccount;

}
