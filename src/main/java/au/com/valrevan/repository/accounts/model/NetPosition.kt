/*
 * Carries the net position and total assets and liabilities as nullable decimals, which Gson reads
 * from the m-prefixed JSON keys. When no count is given, the count defaults to zero.
 */
package au.com.valrevan.repository.accounts.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class NetPosition(
    @SerializedName("mNetPosition")
    val netPosition: BigDecimal? = null,

    @SerializedName("mTotalAssets")
    val totalAssets: BigDecimal? = null,

    @SerializedName("mTotalLiabilities")
    val totalLiabilities: BigDecimal? = null,

    @SerializedName("missingAccountBalanceCount")
    val missingAccountBalanceCount: Int = 0
) : Serializable
