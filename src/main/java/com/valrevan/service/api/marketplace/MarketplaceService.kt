/*
 * Declares the marketplace operations: gift card purchase, reward redemption, gift card details,
 * catalogue, purchase and redemption history, recommended suppliers and card archiving, each
 * returning an RxJava Single or, for archiving, a Completable. The companion holds the request
 * names the implementation hands to its analytics step with each call, plus string values for
 * transaction and reward types.
 */
package com.valrevan.service.api.marketplace

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.marketplace.model.GiftCardDetailsDtoWrapper
import com.valrevan.service.api.marketplace.model.MarketplaceCatalogueDto
import com.valrevan.service.api.marketplace.model.MarketplaceTransactionListDto
import com.valrevan.service.api.marketplace.model.PurchaseResultDto
import com.valrevan.service.api.marketplace.model.RecommendedSuppliersDto
import com.valrevan.service.api.marketplace.model.RedemptionResultDto

import io.reactivex.Completable
import io.reactivex.Single

import java.math.BigDecimal

interface MarketplaceService : ValrevanService {
    /**
     * The value is a BigDecimal here, and the implementation sends it with its fraction, together
     * with the token.
     */
    fun postPurchaseGiftCard(
        accountId: String,
        productCode: String,
        productValue: BigDecimal,
        supplierCode: String,
        rsaToken: String
    ): Single<PurchaseResultDto>

    /**
     * Leaving cashbackAccountId null sends the redemption without a cashback account.
     */
    fun postMarketplaceRedeemRewards(
        accountId: String,
        productCode: String,
        productValue: BigDecimal,
        supplierCode: String,
        supplierName: String,
        cashbackAccountId: String? = null
    ): Single<RedemptionResultDto>

    fun getGiftCardDetails(orderRefNumList: List<String>): Single<GiftCardDetailsDtoWrapper>

    fun getMarketplaceCatalogue(): Single<MarketplaceCatalogueDto>

    fun getPurchaseAndRedemptionHistory(accountId: List<String>): Single<MarketplaceTransactionListDto>

    fun getRecommendedSuppliers(accountId: List<String>): Single<RecommendedSuppliersDto>

    /**
     * type selects which order-number field the id fills, "purchase" versus anything else, and
     * accountId may be null.
     */
    fun archiveCard(id: String, type: String, flag: Boolean, accountId: String?): Completable

    companion object {
        const val CATEGORY_TYPE_CASHBACK = "cashback"

        /**
         * Each REQUEST_ name labels one call for the analytics step in the implementation.
         */
        const val REQUEST_POST_REDEEM_REWARDS: String = "postMarketplaceRedeemRewards"
        const val REQUEST_POST_PURCHASE_GIFT_CARD_V2: String = "postMarketplacePurchaseGiftCardV2"
        const val REQUEST_GET_GIFT_CARD_DETAILS: String = "getGiftCardDetails"
        const val REQUEST_GET_MARKETPLACE_CATALOGUE: String = "getMarketplaceCatalogueV2"
        const val REQUEST_GET_REWARDS_AND_PURCHASE_HISTORY: String = "getRewardsAndPurchaseHistory"
        const val REQUEST_GET_RECOMMENDED_AND_FEATURED_SUPPLIERS: String =
            "getRecommendedAndFeaturedSuppliers"
        const val REQUEST_ARCHIVE_CARD: String = "archiveCard"

        const val PARAM_TYPE_PURCHASE = "purchase"
        const val PARAM_TYPE_REDEMPTION = "redemption"
        const val REWARD_TYPE_CASHBACK: String = "cash"
    }
}
