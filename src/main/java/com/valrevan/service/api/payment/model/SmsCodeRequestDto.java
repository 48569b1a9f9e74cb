/*
 * A Gson-mapped Dto that carries only an id under the JSON key id.
 */
package com.valrevan.service.api.payment.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

public class SmsCodeRequestDto extends Dto {

  @SerializedName("id")
  public String id;

}
