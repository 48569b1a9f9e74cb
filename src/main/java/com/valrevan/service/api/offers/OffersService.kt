/*
 * Declares the offers operations available through ValrevanService, each returning a Single that
 * emits one result or an error. The companion holds one string key per operation, and
 * OffersServiceImpl passes the matching key to snitchToAnalytics on each call's Single.
 */
package com.valrevan.service.api.offers

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.offers.model.EligibleJointAccountHoldersDto
import com.valrevan.service.api.offers.model.OpenProductOfferRequestDto
import com.valrevan.service.api.offers.model.OpenProductOfferResponseDto
import com.valrevan.service.api.offers.model.ProductOfferDto
import com.valrevan.service.api.offers.model.ProductOfferListDtoWrapper

import io.reactivex.Single

import java.util.ArrayList

interface OffersService : ValrevanService {

    fun getEligibleJointAccountHolders(): Single<EligibleJointAccountHoldersDto>
    fun getOneClickProductOffers(): Single<ProductOfferListDtoWrapper>
    fun getPublicProductOffers(): Single<ProductOfferListDtoWrapper>
    /**
     * Unlike the other reads, this yields the offer list itself rather than a wrapper DTO, so
     * callers never unwrap it.
     */
    fun getOneClickProductOffersEligibility(): Single<ArrayList<ProductOfferDto>>
    fun openProductOffer(openProductOfferRequestDto: OpenProductOfferRequestDto): Single<OpenProductOfferResponseDto>

    /**
     * Each key must stay matched to its operation, since the implementation looks it up by name on
     * every call.
     */
    companion object {
        const val REQUEST_PRODUCT_OFFERS = "getProductOffers"
        const val REQUEST_PUBLIC_PRODUCT_OFFERS = "getPublicProductOffers"
        const val REQUEST_GET_ELIGIBLE_JOINT_ACCOUNT_HOLDERS = "getEligibleJointAccountHolders"
        const val REQUEST_PRODUCT_OFFERS_ELIGIBILITY = "getProductOffersEligibility"
        const val REQUEST_OPEN_PRODUCT_OFFER = "openProductOffer"
    }
}
