/*
 * Holds the offer list under product_offers, also accepting productOffers. It is null when neither
 * key is present.
 */
package com.valrevan.service.api.offers.model

import com.google.gson.annotations.SerializedName

data class ProductOfferListDtoWrapper(
    @SerializedName(value = "product_offers", alternate = ["productOffers"])
    val productOffers: ProductOfferListDto? = null
)
