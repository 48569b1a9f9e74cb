/*
 * Holds recent search strings under the JSON key recentSearches and compares instances by that
 * list alone.
 */
package com.valrevan.service.api.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentSearchesListDto {

  @SerializedName("recentSearches")
  public List<String> recentSearches;

  @Override public boolean equals(Object obj) {
    if (this == obj) return true;
    if ((obj instanceof RecentSearchesListDto)) {
      RecentSearchesListDto other = (RecentSearchesListDto) obj;
      // List.equals is order-sensitive, so the same searches in another order are unequal; a null
      // list equals only another null list.
      return recentSearches != null ? recentSearches.equals(other.recentSearches)
          : other.recentSearches == null;
    }
    return false;
  }

  @Override public int hashCode() {
    return recentSearches != null ? recentSearches.hashCode() : 0;
  }
}
