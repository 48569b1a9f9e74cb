/*
 * Serializable nickname record; the JSON keys use the "m"-prefixed field names.
 */
package au.com.valrevan.repository.accounts.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountNickName(
    @SerializedName("mAccountId")
    val accountId: String,
    @SerializedName("mAccountNumber")
    val accountNumber: String,
    @SerializedName("mNickName")
    val nickName: String
) : Serializable
