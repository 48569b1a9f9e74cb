/*
 * Unwraps a JSON object whose data key holds the list of PaymentRequestDto entries.
 */
package com.valrevan.service.api.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentRequestDtoListWrapper {

  @SerializedName("data")
  public List<PaymentRequestDto> mPaymentRequestDtoList;

}
