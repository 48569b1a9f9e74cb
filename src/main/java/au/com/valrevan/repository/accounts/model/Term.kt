/*
 * Holds a term's start and maturity dates, its day counts and formatted text for the current and
 * rollover terms. Gson maps keys such as mTermDays onto these fields, and absent counts stay 0.
 */
package au.com.valrevan.repository.accounts.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Term(
  @SerializedName("mTermDays") var termDays: Int = 0,
  @SerializedName("mStartDate") var startDate: String? = null,
  @SerializedName("mRollOverTermFormatted") var rollOverTermFormatted: String? = null,
  @SerializedName("mTermFormatted") var termFormatted: String? = null,
  @SerializedName("mMaturityDate") var maturityDate: String? = null,
  @SerializedName("mRollOverTermDays") var rollOverTermDays: Int = 0
) : Serializable
