package com.valrevan.service.api.model.error

import com.google.gson.annotations.SerializedName

/**
 * Represent error from server for OAuth request
 */
data class OAuthError(
  @SerializedName("code")
  var code: String? = null,
  @SerializedName("title")
  var title: String? = null,
  @SerializedName("detail")
  var detail: String? = null
)
