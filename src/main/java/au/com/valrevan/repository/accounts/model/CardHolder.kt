package au.com.valrevan.repository.accounts.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Object for card holder data.
 */
data class CardHolder(
    @SerializedName("mAccountNumber") var accountNumber: String?,
    @SerializedName("mAccountName") var accountName: String?,
    @SerializedName("mStatusDescription") var statusDescription: String?
) : Serializable
