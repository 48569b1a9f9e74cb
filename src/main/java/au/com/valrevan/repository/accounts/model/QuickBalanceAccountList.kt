/*
 * Serializable holder for nullable account strings, mapped by Gson to "mAccountList", empty by
 * default.
 */
package au.com.valrevan.repository.accounts.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuickBalanceAccountList @JvmOverloads constructor(
  @SerializedName("mAccountList") var accountList: List<String?> = listOf()
) : Serializable
