/*
 * Implements the marketplace operations by building request objects, calling the matching
 * ChannelServicesAPI endpoint and handing the resulting Single or Completable to the inherited
 * snitchToAnalytics together with a request name from the MarketplaceService companion. Redemption
 * and purchase reshape their input first: redemption truncates the value to a whole-number string
 * and may attach a cashback account, while purchase keeps the BigDecimal and adds the token and an
 * id from NavigationController. Both unwrap the response's data, falling back to an empty result
 * object when it is null, but redemption does so before the analytics step and purchase after it.
 */
package com.valrevan.service.api.marketplace

import analytics2.AnalyticsTracker

import analytics.NavigationController

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.marketplace.MarketplaceService.Companion.PARAM_TYPE_PURCHASE
import com.valrevan.service.api.marketplace.model.ArchiveRequestDto
import com.valrevan.service.api.marketplace.model.CashbackAccountDto
import com.valrevan.service.api.marketplace.model.GiftCardDetailsDtoWrapper
import com.valrevan.service.api.marketplace.model.MarketplaceCatalogueDto
import com.valrevan.service.api.marketplace.model.MarketplaceTransactionListDto
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.marketplace.model.PurchaseResultDto
import com.valrevan.service.api.marketplace.model.RecommendedSuppliersDto
import com.valrevan.service.api.marketplace.model.RedemptionRequestDto
import com.valrevan.service.api.marketplace.model.RedemptionRequestDtoWrapper
import com.valrevan.service.api.marketplace.model.RedemptionResultDto

import io.reactivex.Completable
import io.reactivex.Single

import java.math.BigDecimal

/**
 * Both constructor arguments go straight to BaseChannelService, which supplies the
 * channelServicesAPI used by every method here.
 */
class MarketplaceServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker
) : BaseChannelService(channelServicesAPI, analytics), MarketplaceService {

    /**
     * Builds the redemption body, and productValue arrives already converted to a string by the
     * caller.
     */
    private fun createRedemptionRequestDto(
        productCode: String,
        productValue: String,
        supplierCode: String,
        supplierName: String,
        cashbackAccountId: String? = null
    ): RedemptionRequestDtoWrapper =
        RedemptionRequestDtoWrapper().also {
            it.product = RedemptionRequestDto().apply {
                this.productCode = productCode
                this.productValue = productValue
                this.supplierCode = supplierCode
                this.supplierName = supplierName
            }

            // With no cashback account id the wrapper's cashbackAccount is left as created, so the
            // request carries only the product.
            if (cashbackAccountId != null) {
                it.cashbackAccount = CashbackAccountDto().apply {
                    accountId = cashbackAccountId
                }
            }
        }

    override fun archiveCard(
        id: String,
        type: String,
        flag: Boolean,
        accountId: String?
    ): Completable {
        // Only the exact, case-sensitive value "purchase" fills purchaseOrderNumber, while
        // "redemption" or any other type puts the id into orderReferenceNumber instead. For
        // example type "purchase" with id "A1" gives purchaseOrderNumber "A1".
        val archive: ArchiveRequestDto = if(type == PARAM_TYPE_PURCHASE) {
            ArchiveRequestDto(
                purchaseOrderNumber = id,
                isArchived = flag
            )
        } else {
            ArchiveRequestDto(
                orderReferenceNumber = id,
                isArchived = flag
            )
        }
        // accountId may be null and is passed on unchanged.
        val request = channelServicesAPI.archiveCard(
            archive,
            accountId
        )
        // The Completable goes through the single2 parameter of snitchToAnalytics, unlike the
        // Single-returning methods that use single.
        return snitchToAnalytics(
            single2 = request,
            requestName = MarketplaceService.REQUEST_ARCHIVE_CARD
        )
    }

    override fun getGiftCardDetails(orderRefNumList: List<String>): Single<GiftCardDetailsDtoWrapper> {
        val fetchGiftCardDetails =
            channelServicesAPI.getGiftCardDetails(orderRefNumList)

        return snitchToAnalytics(
            single = fetchGiftCardDetails,
            requestName = MarketplaceService.REQUEST_GET_GIFT_CARD_DETAILS
        )
    }

    /**
     * Builds a new MacServiceThrowable from just the status code, error type, message and url of
     * the given one.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable):
            MacServiceThrowable {
        return MacServiceThrowable(
            httpStatusCode = macServiceThrowableOld.httpStatusCode,
            errorType = macServiceThrowableOld.errorType,
            message = macServiceThrowableOld.message,
            url = macServiceThrowableOld.url
        )
    }

    override fun getMarketplaceCatalogue(): Single<MarketplaceCatalogueDto> {
        val getcatalogue = channelServicesAPI.getMarketplaceCatalogue()

        return snitchToAnalytics(
            single = getcatalogue,
            requestName = MarketplaceService.REQUEST_GET_MARKETPLACE_CATALOGUE
        )
    }

    override fun getPurchaseAndRedemptionHistory(accountId: List<String>):
            Single<MarketplaceTransactionListDto> {
        // The whole list of account ids is sent in one call rather than one call per account.
        val getRewards = channelServicesAPI.getPurchaseAndRedemptionHistory(accountId)

        return snitchToAnalytics(
            single = getRewards,
            requestName = MarketplaceService.REQUEST_GET_REWARDS_AND_PURCHASE_HISTORY
        )
    }

    override fun getRecommendedSuppliers(accountId: List<String>):
            Single<RecommendedSuppliersDto> {
        val recommendedSuppliers = channelServicesAPI
            .getRecommendedSuppliers(
                accountId
            )

        return snitchToAnalytics(
            single = recommendedSuppliers,
            requestName = MarketplaceService.REQUEST_GET_RECOMMENDED_AND_FEATURED_SUPPLIERS
        )
    }

    override fun postMarketplaceRedeemRewards(
        accountId: String,
        productCode: String,
        productValue: BigDecimal,
        supplierCode: String,
        supplierName: String,
        cashbackAccountId: String?
    ): Single<RedemptionResultDto> {

        // The value is sent as a whole number, any fraction is dropped
        val trunctatedValue = productValue.toBigInteger().toString()
        // For example 12.99 becomes "12" and -3.7 becomes "-3", since toBigInteger truncates
        // toward zero.
        val redeemRewardsRequestDto = createRedemptionRequestDto(
            productCode, trunctatedValue, supplierCode, supplierName, cashbackAccountId
        )

        val redeemRewards = channelServicesAPI.postMarketplaceRedeemRewards(
            accountId,
            redeemRewardsRequestDto
        )

        // Mapping happens before snitchToAnalytics, so the analytics step sees the already
        // unwrapped RedemptionResultDto, and a missing data or orderResultDto yields an empty
        // RedemptionResultDto rather than an error.
        return snitchToAnalytics(
            // The response wraps the order result in a receipt
            single = redeemRewards.map { it.data?.orderResultDto ?: RedemptionResultDto() },
            requestName = MarketplaceService.REQUEST_POST_REDEEM_REWARDS
        )
    }

    override fun postPurchaseGiftCard(
        accountId: String,
        productCode: String,
        productValue: BigDecimal,
        supplierCode: String,
        rsaToken: String
    ): Single<PurchaseResultDto> {

        // Unlike redemption, the value stays a BigDecimal with its fraction, and the account
        // becomes fromAccountId.
        val purchaseGiftRequest = PurchaseRequestDto().apply {
            fromAccountId = accountId
            this.productCode = productCode
            this.productValue = productValue
            this.supplierCode = supplierCode
        }

        // The token and the id from NavigationController.getCSId() travel beside the body, not
        // inside it.
        val purchaseGiftCard = channelServicesAPI
            .postMarketplacePurchaseGiftCardV2(
                purchaseGiftRequest,
                rsaToken,
                NavigationController.getCSId()
            )

        // Here the raw response passes through analytics first and only then is data unwrapped,
        // and a null data gives an empty PurchaseResultDto.
        return snitchToAnalytics(
            single = purchaseGiftCard,
            requestName = MarketplaceService.REQUEST_POST_PURCHASE_GIFT_CARD_V2
        ).map { it.data ?: PurchaseResultDto() }
    }
}
