/*
 * Binds the generic offset response wrapper to a product offer list.
 */
package com.valrevan.service.api.offset.model

import com.valrevan.service.api.offers.model.ProductOfferListDtoWrapper

class ProductOfferListDtoWrapperV2V3 :
        OffsetResponseDtoWrapper<ProductOfferListDtoWrapper>()
