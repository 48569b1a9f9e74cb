/*
 * A Gson-mapped authorisation record extending Dto. Its fields are strings except requireDualAuth,
 * a primitive boolean that stays false when the key is absent.
 */
package com.valrevan.service.api.payment.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

public class AuthorizationDto extends Dto {

  @SerializedName("id")
  public String id;
  @SerializedName("type")
  public String type;
  @SerializedName("status")
  public String status;
  @SerializedName("requireDualAuth")
  public boolean requireDualAuth;
  @SerializedName("password")
  public String password;

}
