/*
 * Error body carrying only a code, whose generic message is always empty.
 */
package com.valrevan.service.api.model.error

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TamUnlockMacErrorResponse(
  @SerializedName("code")
  var code: String? = null
) : Serializable, MacError {
  override val genericError: String
    get() = ""
}
