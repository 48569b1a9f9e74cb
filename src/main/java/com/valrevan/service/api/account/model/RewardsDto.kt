/*
 * Holds a rewards programme summary for an account. Gson fills its mutable, nullable properties
 * through the @SerializedName keys, and a property stays null when its key is absent.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class RewardsDto {
    @SerializedName("accountNumber")
    var accountNumber: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("customRewardMemberNumber")
    var customRewardMemberNumber: String? = null

    @SerializedName("memberNumber")
    var memberNumber: String? = null

    /**
     * BigDecimal keeps the balance's decimal digits exact, unlike Double.
     */
    @SerializedName("rewardBalance")
    var rewardBalance: BigDecimal? = null

    @SerializedName("rewardBalanceCard")
    var rewardBalanceCard: BigDecimal? = null

    @SerializedName("name")
    var rewardsName: String? = null

    @SerializedName("tier")
    var tier: String? = null
}
