/*
 * Product ids and family names paired with predicates on ProductOfferDto that decide which offers
 * the app handles. Each check is exact string equality, so a null or differently cased value
 * matches nothing.
 */
@file:JvmName("ProductOfferDtoKt")

package com.valrevan.service.api.offers.model

const val PRODUCT_ID_SAVINGS = "SV001MBLSAV001"
const val PRODUCT_ID_BUSINESS_ONLINE_SAVER = "BS001MBLBSA001"
const val PRODUCT_ID_OFFSET = "OF001MBLOFF001"
const val PRODUCT_ID_CMA = "CM001MBLCMA001"
const val PRODUCT_ID_TERM_DEPOSIT = "TD001MBLTDA001"
const val PRODUCT_ID_TRANSACTION = "TX001MBLPLT001"
const val PRODUCT_FAMILY_CMA = "Cash Management Accounts"
const val PRODUCT_FAMILY_TRANSACTION_SAVINGS = "Transaction/Savings"

/**
 * An offer passes on its family alone or on one of three ids; for example, the term deposit id
 * passes only when its family is one of the two listed.
 */
fun ProductOfferDto.isSupported(): Boolean {
    return productFamily == PRODUCT_FAMILY_CMA ||
            productFamily == PRODUCT_FAMILY_TRANSACTION_SAVINGS ||
            productId == PRODUCT_ID_OFFSET ||
            productId == PRODUCT_ID_BUSINESS_ONLINE_SAVER ||
            productId == PRODUCT_ID_SAVINGS
}

/**
 * Checks productId only, against five ids. The business online saver passes isSupported but not
 * this check.
 */
fun ProductOfferDto.isSupportedForOneClickEligibility(): Boolean {
    return productId == PRODUCT_ID_SAVINGS ||
            productId == PRODUCT_ID_CMA ||
            productId == PRODUCT_ID_OFFSET ||
            productId == PRODUCT_ID_TERM_DEPOSIT ||
            productId == PRODUCT_ID_TRANSACTION
}

/**
 * Accepts the same five ids as isSupportedForOneClickEligibility, so the two checks give the same
 * result for any offer.
 */
fun ProductOfferDto.isSupportedForOneClickProductOffers(): Boolean {
    return productId == PRODUCT_ID_SAVINGS ||
            productId == PRODUCT_ID_CMA ||
            productId == PRODUCT_ID_OFFSET ||
            productId == PRODUCT_ID_TERM_DEPOSIT ||
            productId == PRODUCT_ID_TRANSACTION

}
