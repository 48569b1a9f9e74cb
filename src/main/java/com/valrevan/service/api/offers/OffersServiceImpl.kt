/*
 * Implements OffersService by forwarding each call to ChannelServicesAPI and passing the resulting
 * Single through snitchToAnalytics, together with that operation's key from OffersService's
 * companion. Two operations reshape the response before tagging: eligibility unwraps the offer
 * list, and public offers pass through toDataOrThrowable. It also overrides getValrevanThrowable
 * to build a new MacServiceThrowable from an existing one.
 */
package com.valrevan.service.api.offers

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.offers.model.EligibleJointAccountHoldersDto
import com.valrevan.service.api.offers.model.OpenProductOfferRequestDto
import com.valrevan.service.api.offers.model.OpenProductOfferResponseDto
import com.valrevan.service.api.offers.model.ProductOfferDto
import com.valrevan.service.api.offers.model.ProductOfferListDtoWrapper

import analytics2.AnalyticsTracker

import io.reactivex.Single
import com.valrevan.service.api.offers.OffersService.Companion.REQUEST_GET_ELIGIBLE_JOINT_ACCOUNT_HOLDERS
import com.valrevan.service.api.offers.OffersService.Companion.REQUEST_OPEN_PRODUCT_OFFER
import com.valrevan.service.api.offers.OffersService.Companion.REQUEST_PRODUCT_OFFERS
import com.valrevan.service.api.offers.OffersService.Companion.REQUEST_PRODUCT_OFFERS_ELIGIBILITY
import com.valrevan.service.api.offers.OffersService.Companion.REQUEST_PUBLIC_PRODUCT_OFFERS

/**
 * The API and tracker are only handed to BaseChannelService, so the channelServicesAPI used below
 * comes from that base class.
 */
class OffersServiceImpl(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker) :
        BaseChannelService(channelServicesAPI, analytics), OffersService {

    override fun getEligibleJointAccountHolders(): Single<EligibleJointAccountHoldersDto> {
        return channelServicesAPI.getEligibleJointHolders().snitchToAnalytics(REQUEST_GET_ELIGIBLE_JOINT_ACCOUNT_HOLDERS)
    }

    /**
     * Returns a new instance built from only these four values of the old throwable: status code,
     * error type, URL and message.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                macServiceThrowableOld.message)
    }

    override fun getOneClickProductOffers(): Single<ProductOfferListDtoWrapper> {
        return channelServicesAPI.getProductOffers().snitchToAnalytics(REQUEST_PRODUCT_OFFERS)
    }

    override fun getOneClickProductOffersEligibility(): Single<java.util.ArrayList<ProductOfferDto>> {
        return channelServicesAPI.getProductOffersEligibility()
                .map { it.productOffers ?: java.util.ArrayList() }
                .snitchToAnalytics(REQUEST_PRODUCT_OFFERS_ELIGIBILITY)
    }

    override fun getPublicProductOffers(): Single<ProductOfferListDtoWrapper> {
        // This is the only operation converted with toDataOrThrowable before tagging. The other
        // operations tag the Single that the API returns, either directly or after a map.
        return channelServicesAPI.getPublicProductOffers().toDataOrThrowable().snitchToAnalytics(REQUEST_PUBLIC_PRODUCT_OFFERS)
    }

    override fun openProductOffer(openProductOfferRequestDto: OpenProductOfferRequestDto): Single<OpenProductOfferResponseDto>{
        return channelServicesAPI.openProductOffer(openProductOfferRequestDto).snitchToAnalytics(REQUEST_OPEN_PRODUCT_OFFER)
    }
}
