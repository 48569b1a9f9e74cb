/*
 * Holds an account's superannuation figures as read by Gson: money amounts as BigDecimal, flags as
 * Boolean, plus the externalReferences object, each left null when its key is missing. BigDecimal
 * keeps a value such as 1234.56 exact, where a Double would round it.
 */
package com.valrevan.service.api.wealth.model.superannuation

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto
import java.math.BigDecimal

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use so that absent keys keep their null defaults. As a data class it
 * compares and copies by all fourteen fields.
 */
data class WealthDetailsSuperDto(
        @SerializedName("ukAccount")
        val ukAccount: Boolean? = null,
        @SerializedName("restrictedNonPreserved")
        val restrictedNonPreserved: BigDecimal? = null,
        @SerializedName("disabilityCover")
        val disabilityCover: BigDecimal? = null,
        @SerializedName("unrestrictedNonPreserved")
        val unrestrictedNonPreserved: BigDecimal? = null,
        @SerializedName("disabilityBenefit")
        val disabilityBenefit: BigDecimal? = null,
        @SerializedName("taxFreeComponent")
        val taxFreeComponent: BigDecimal? = null,
        @SerializedName("deathCover")
        val deathCover: BigDecimal? = null,
        @SerializedName("preserved")
        val preserved: BigDecimal? = null,
        @SerializedName("externalReferences")
        val externalReferences: ExternalReferencesDto? = null,
        @SerializedName("deathBenefit")
        val deathBenefit: BigDecimal? = null,
        @SerializedName("accrualForEarningsTax")
        val accrualForEarningsTax: BigDecimal? = null,
        @SerializedName("totalWithdrawalBalance")
        val totalWithdrawalBalance: BigDecimal? = null,
        @SerializedName("transitionToRetirement")
        val transitionToRetirement: Boolean? = null,
        @SerializedName("taxableComponent")
        val taxableComponent: BigDecimal? = null
) : Dto()
