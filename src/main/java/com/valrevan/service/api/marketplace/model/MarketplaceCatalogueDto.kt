/*
 * Catalogue payload extending Dto with the supplier list under "gift_card_catalogue"; it is null
 * when that key is missing.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class MarketplaceCatalogueDto(@SerializedName("gift_card_catalogue")
                              val giftCardCatalogue: List<SupplierDto>? = null) : Dto()
