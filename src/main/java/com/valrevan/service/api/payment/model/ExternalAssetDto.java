/*
 * A Gson-mapped entry whose JSON key class is bound to assetOrLiability, since class cannot be a
 * Java field name. equals and hashCode use the same four fields with null-aware checks, so
 * instances behave by value in sets and as map keys.
 */
package com.valrevan.service.api.payment.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

import java.math.BigDecimal;

public class ExternalAssetDto extends Dto {

  @SerializedName("name")
  public String name;
  @SerializedName("type")
  public String type;
  @SerializedName("amount")
  public BigDecimal amount;
  @SerializedName("class")
  public String assetOrLiability;

  /**
   * BigDecimal.equals takes scale into account, so entries with amounts 1.0 and 1.00 are unequal.
   */
  @Override public boolean equals(Object obj) {
    if (this == obj) return true;
    if ((obj instanceof ExternalAssetDto)) {
      ExternalAssetDto other = (ExternalAssetDto) obj;
      return (amount != null ? amount.equals(other.amount) : other.amount == null)
          && (assetOrLiability != null ? assetOrLiability.equals(other.assetOrLiability)
          : other.assetOrLiability == null)
          && (name != null ? name.equals(other.name) : other.name == null)
          && (type != null ? type.equals(other.type) : other.type == null);
    }
    return false;
  }

  /**
   * Combines the fields with the usual multiplier of 31, in the same order as equals, so equal
   * objects get equal hash codes.
   */
  @Override public int hashCode() {
    int result = amount != null ? amount.hashCode() : 0;
    result = 31 * result + (assetOrLiability != null ? assetOrLiability.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    return result;
  }
}
