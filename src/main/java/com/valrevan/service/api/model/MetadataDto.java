/*
 * A Serializable metadata record that Gson maps to the JSON keys given in SerializedName. Every
 * field is a nullable String except limit, which is a nullable Integer.
 */
package com.valrevan.service.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetadataDto implements Serializable {

  @SerializedName("auditId")
  public String auditId;
  /**
   * The JSON key contains a hyphen, so it could not match a Java field name without this mapping.
   */
  @SerializedName("jwt-token")
  public String jwtToken;
  @SerializedName("row")
  public String row;
  @SerializedName("serverTime")
  public String serverTime;
  @SerializedName("limit")
  public Integer limit;
  @SerializedName("fromDate")
  public String fromDate;
  @SerializedName("toDate")
  public String toDate;
}
