/*
 * Named list type that gives Gson a concrete class to decode a JSON array of offers into.
 */
package com.valrevan.service.api.offers.model

class ProductOfferListDto : ArrayList<ProductOfferDto>()
