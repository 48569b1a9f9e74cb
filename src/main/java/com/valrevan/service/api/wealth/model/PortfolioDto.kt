/*
 * Maps a portfolio JSON payload, through Gson, onto mutable fields. It holds nullable headline
 * totals, then for each asset category a total value and a list of AssetHoldingDto holdings. A
 * separate key per category holds a DailyMovementDto. Non-null fields start at zero or an empty
 * list, so a payload that omits their key leaves those defaults. Several fields also carry
 * AutoRandomize bounds.
 */
package com.valrevan.service.api.wealth.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto
import com.valrevan.service.api.mock.randomise.AutoRandomize
import java.math.BigDecimal

class PortfolioDto: Dto() {
    /**
     * JSON key is account rather than the property name, and the field stays null when the payload
     * has no account.
     */
    @SerializedName("account")
    var portfolioAccount: PorfolioAccountDto? = null

    /**
     * Growth is a BigDecimal but its percentage below is a Float, unlike the BigDecimal percentage
     * for Australian listed securities.
     */
    @AutoRandomize(from = 200f, to = 30000f)
    @SerializedName("totalPortfolioGrowth")
    var totalPortfolioGrowth: BigDecimal? = null

    @AutoRandomize(from = 20f, to = 30f)
    @SerializedName("totalPortfolioGrowthAsPercentage")
    var totalPortfolioGrowthAsPercentage: Float? = null

    @SerializedName("totalPortfolioValue")
    var totalPortfolioValue: BigDecimal? = null

    @SerializedName("totalPortfolioCost")
    var totalPortfolioCost: BigDecimal? = null

    /**
     * Only this field in the class passes operation = 3 to AutoRandomize, with a narrow 1 to 1.2
     * range. An explicit JSON null is still stored here by Gson reflection despite the non-null
     * Kotlin type.
     */
    @SerializedName("totalAustralianListedSecuritiesValue")
    @AutoRandomize(from = 1f, to = 1.2f, operation = 3)
    var totalAustralianListedSecuritiesValue: BigDecimal = BigDecimal.ZERO

    /**
     * Each category pairs a total key with a holdings list key. The list defaults to empty, so
     * callers can iterate without a null check when the key is absent.
     */
    @SerializedName("australianListedSecurities")
    var australianListedSecurities: List<AssetHoldingDto> = emptyList()

    @SerializedName("totalInternationalListedSecuritiesValue")
    var totalInternationalListedSecuritiesValue: BigDecimal = BigDecimal.ZERO

    @SerializedName("internationalListedSecurities")
    var internationalListedSecurities: List<AssetHoldingDto> = emptyList()

    @SerializedName("totalManagedFundsValue")
    var totalManagedFundsValue: BigDecimal = BigDecimal.ZERO

    @SerializedName("managedFunds")
    var managedFunds: List<AssetHoldingDto> = emptyList()

    @SerializedName("totalCashValue")
    var totalCashValue: BigDecimal = BigDecimal.ZERO

    @SerializedName("cash")
    var cash: List<AssetHoldingDto> = emptyList()

    @SerializedName("totalOtherAssetsValue")
    var totalOtherAssetsValue: BigDecimal = BigDecimal.ZERO

    @SerializedName("otherAssets")
    var otherAssets: List<AssetHoldingDto> = emptyList()

    @SerializedName("totalETOsValue")
    var totalEtosValue: BigDecimal = BigDecimal.ZERO

    @SerializedName("etos")
    var etos: List<AssetHoldingDto> = emptyList()

    @SerializedName("totalInstalmentWarrantsValue")
    var totalInstalmentWarrantsValue: BigDecimal = BigDecimal.ZERO

    @SerializedName("instalmentWarrants")
    var instalmentWarrants: List<AssetHoldingDto> = emptyList()

    @AutoRandomize(from = 2000000f, to = 3000000f)
    @SerializedName("totalAustralianFixedInterestValue")
    var totalAustralianFixedInterestValue: BigDecimal = BigDecimal.ZERO

    @SerializedName("australianFixedInterest")
    var australianFixedInterest: List<AssetHoldingDto> = emptyList()

    @SerializedName("totalInternationalFixedInterestValue")
    var totalInternationalFixedInterestValue: BigDecimal = BigDecimal.ZERO

    @SerializedName("internationalFixedInterest")
    var internationalFixedInterest: List<AssetHoldingDto> = emptyList()

    /**
     * Australian listed securities carry amount invested, growth and daily movement as flat
     * nullable fields, whereas every other category gets a DailyMovementDto below.
     */
    @SerializedName("totalAustralianListedSecuritiesAmountInvested")
    var totalAustralianListedSecuritiesAmountInvested: BigDecimal? = null

    @SerializedName("totalAustralianListedSecuritiesGrowth")
    var totalAustralianListedSecuritiesGrowth: BigDecimal? = null

    @SerializedName("totalAustralianListedSecuritiesGrowthAsPercentage")
    var totalAustralianListedSecuritiesGrowthAsPercentage: BigDecimal? = null

    /**
     * The key reads totalAustralianListSecurities, without Listed, and must match the payload
     * spelling exactly or the field stays null.
     */
    @SerializedName("totalAustralianListSecuritiesDailyMovementAmount")
    var totalAustralianListSecuritiesDailyMovementAmount: BigDecimal? = null

    @SerializedName("totalAustralianListSecuritiesDailyMovementPercent")
    var totalAustralianListSecuritiesDailyMovementPercent: BigDecimal? = null

    // Daily movement fields
    @SerializedName("totalInternationalListedSecurities")
    var internationalListedSecuritiesDailyMovement: DailyMovementDto? = null

    /**
     * These keys drop the Value suffix of the matching total fields above, so totalManagedFunds
     * and totalManagedFundsValue are distinct entries in the same object.
     */
    @SerializedName("totalManagedFunds")
    var managedFundsDailyMovement: DailyMovementDto? = null

    @SerializedName("totalCash")
    var cashDailyMovement: DailyMovementDto? = null

    @SerializedName("totalOtherAssets")
    var otherAssetsDailyMovement: DailyMovementDto? = null

    @SerializedName("totalETOs")
    var etosDailyMovement: DailyMovementDto? = null

    @SerializedName("totalInstalmentWarrants")
    var instalmentWarrantsDailyMovement: DailyMovementDto? = null

    @SerializedName("totalAustralianFixedInterest")
    var australianFixedInterestDailyMovement: DailyMovementDto? = null

    @SerializedName("totalInternationalFixedInterest")
    var internationalFixedInterestDailyMovement: DailyMovementDto? = null
}
